/*
 * Counts failed attempts per caller-chosen key in a concurrent map and derives lockout state and a
 * progressive delay from each count. recordFailedAttempt creates or updates a record inside
 * compute, recordSuccessfulAttempt drops it, and the query methods read it against the shared
 * BruteForceConfig. A record expires once the lockout duration has passed since its lockout, or
 * since its first attempt if it was never locked, and an expired record reads as no attempts. An
 * optional process-wide instance is held through setInstance and getInstance.
 */
package com.bellatia.security;

import java.util.concurrent.ConcurrentHashMap;

public class BruteForceProtection {

    private static BruteForceProtection instance;

    private final BruteForceConfig config;
    private final ConcurrentHashMap<String, AttemptRecord> attempts = new ConcurrentHashMap<>();

    /**
     * Once a failed attempt leaves more than 500 keys, expired records are swept from the whole
     * map.
     */
    private static final int CLEANUP_THRESHOLD = 500;

    public BruteForceProtection(BruteForceConfig config) {
        this.config = config;
    }

    public static void setInstance(BruteForceProtection protection) {
        instance = protection;
    }

    public static BruteForceProtection getInstance() {
        return instance;
    }

    public boolean isLockedOut(String key) {
        AttemptRecord record = attempts.get(key);
        if (record == null) {
            return false;
        }

        if (record.isExpired()) {
            // The two-argument remove drops the record only if it is still the one read, so a
            // record that recordFailedAttempt replaced meanwhile is kept.
            attempts.remove(key, record);
            return false;
        }

        return record.getCount() >= config.getMaxAttempts();
    }

    public long getRemainingLockoutMillis(String key) {
        AttemptRecord record = attempts.get(key);
        if (record == null || record.isExpired()) {
            return 0;
        }

        if (record.getCount() < config.getMaxAttempts()) {
            return 0;
        }

        // Example with the default 900000 ms duration: locked at time t and asked at t + 300000,
        // this gives 600000 ms.
        long lockoutEnd = record.getLockedOutAt() + config.getLockoutDurationMillis();
        long remaining = lockoutEnd - System.currentTimeMillis();
        return Math.max(0, remaining);
    }

    // Progressive delay: base * 2^(attempts-1)
    public long getDelayMillis(String key) {
        if (!config.isProgressiveDelay()) {
            return 0;
        }

        AttemptRecord record = attempts.get(key);
        if (record == null || record.getCount() == 0) {
            return 0;
        }

        // The shift is capped at 20; with a 1000 ms base, counts 1, 2 and 3 give 1000, 2000 and
        // 4000 ms, and count 11 gives 1024000, cut to the 900000 ms lockout duration.
        long delay = config.getBaseDelayMillis() * (1L << Math.min(record.getCount() - 1, 20));
        return Math.min(delay, config.getLockoutDurationMillis());
    }

    public void recordFailedAttempt(String key) {
        attempts.compute(key, (k, existing) -> {
            // An expired record is replaced rather than incremented, so a fresh window starts at
            // count 1.
            if (existing == null || existing.isExpired()) {
                return new AttemptRecord(1);
            }

            existing.increment();
            // Reaching the limit stamps the lockout time, and each further failure at or past the
            // limit stamps it again, so the lockout restarts from the latest failure.
            if (existing.getCount() >= config.getMaxAttempts()) {
                existing.lockOut();
            }

            return existing;
        });

        if (attempts.size() > CLEANUP_THRESHOLD) {
            cleanupExpiredEntries();
        }
    }

    public void recordSuccessfulAttempt(String key) {
        attempts.remove(key);
    }

    public int getAttemptCount(String key) {
        AttemptRecord record = attempts.get(key);
        if (record == null || record.isExpired()) {
            return 0;
        }
        return record.getCount();
    }

    public void clear() {
        attempts.clear();
    }

    private void cleanupExpiredEntries() {
        attempts.entrySet().removeIf(entry -> entry.getValue().isExpired());
    }

    private class AttemptRecord {
        private int count;
        private long lockedOutAt;
        private long firstAttemptAt;

        AttemptRecord(int initialCount) {
            this.count = initialCount;
            this.firstAttemptAt = System.currentTimeMillis();
        }

        void increment() {
            count++;
        }

        void lockOut() {
            lockedOutAt = System.currentTimeMillis();
        }

        int getCount() {
            return count;
        }

        long getLockedOutAt() {
            return lockedOutAt;
        }

        boolean isExpired() {
            long now = System.currentTimeMillis();

            if (lockedOutAt > 0) {
                return (now - lockedOutAt) > config.getLockoutDurationMillis();
            }

            return (now - firstAttemptAt) > config.getLockoutDurationMillis();
        }
    }
}
