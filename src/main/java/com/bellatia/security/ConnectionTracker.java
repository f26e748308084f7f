/*
 * Tracks how many connections are open per session id and per IP address in two static maps shared
 * by the whole process, and checks those counts against limits from ApplicationDefaults. A caller
 * asks canConnect before opening, then calls onConnect, and later onDisconnect with the same
 * arguments so the counts stay balanced.
 */
package com.bellatia.security;

import com.bellatia.ApplicationDefaults;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionTracker {

    private static final ConcurrentHashMap<String, AtomicInteger> sessionConnections = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, AtomicInteger> ipConnections = new ConcurrentHashMap<>();

    private ConnectionTracker() {
    }

    public static boolean canConnect(String sessionId, String ipAddress) {
        int maxPerSession = ApplicationDefaults.getMaxConnectionsPerSession();
        // A limit of 0 or less disables that check, a null id skips it, and a missing entry counts
        // as zero. Example: with a limit of 3 per IP and 3 already open, a fourth is refused.
        if (maxPerSession > 0 && sessionId != null) {
            AtomicInteger sessionCount = sessionConnections.get(sessionId);
            if (sessionCount != null && sessionCount.get() >= maxPerSession) {
                return false;
            }
        }

        int maxPerIp = ApplicationDefaults.getMaxConnectionsPerIp();
        if (maxPerIp > 0 && ipAddress != null) {
            AtomicInteger ipCount = ipConnections.get(ipAddress);
            if (ipCount != null && ipCount.get() >= maxPerIp) {
                return false;
            }
        }

        return true;
    }

    public static void onConnect(String sessionId, String ipAddress) {
        if (sessionId != null) {
            // merge stores a counter of 1 for a new key or increments the stored one, in which
            // case the fresh AtomicInteger passed in is discarded.
            sessionConnections.merge(sessionId, new AtomicInteger(1), (old, one) -> { old.incrementAndGet(); return old; });
        }

        if (ipAddress != null) {
            ipConnections.merge(ipAddress, new AtomicInteger(1), (old, one) -> { old.incrementAndGet(); return old; });
        }
    }

    public static void onDisconnect(String sessionId, String ipAddress) {
        decrementAndCleanup(sessionConnections, sessionId);
        decrementAndCleanup(ipConnections, ipAddress);
    }

    public static int getSessionConnectionCount(String sessionId) {
        AtomicInteger count = sessionConnections.get(sessionId);
        return count != null ? count.get() : 0;
    }

    public static int getIpConnectionCount(String ipAddress) {
        AtomicInteger count = ipConnections.get(ipAddress);
        return count != null ? count.get() : 0;
    }

    public static void clear() {
        sessionConnections.clear();
        ipConnections.clear();
    }

    private static void decrementAndCleanup(ConcurrentHashMap<String, AtomicInteger> map, String key) {
        if (key == null) {
            return;
        }

        // Returning null from the remapping removes the key once its count falls to 0 or below, so
        // idle keys do not linger in the map; an unknown or null key is ignored.
        map.computeIfPresent(key, (k, count) -> count.decrementAndGet() <= 0 ? null : count);
    }
}
