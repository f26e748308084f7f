package com.bellatia.security;

import java.util.ArrayDeque;

/**
 * Sliding-window rate limiter: at most maxRequests acquisitions within any windowMillis span.
 */
public class RateLimiter {

    private final int maxRequests;
    private final long windowMillis;
    /**
     * Times of the acquisitions still inside the window, oldest first.
     */
    private final ArrayDeque<Long> timestamps = new ArrayDeque<>();

    public RateLimiter(int maxRequests, long windowMillis) {
        this.maxRequests = maxRequests;
        this.windowMillis = windowMillis;
    }

    /**
     * Records a request if the limit allows it.
     *
     * @return true if the request is allowed, false if the limit is reached.
     */
    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // Acquisitions older than the window no longer count.
        while (!timestamps.isEmpty() && now - timestamps.peekFirst() >= windowMillis) {
            timestamps.pollFirst();
        }
        if (timestamps.size() >= maxRequests) {
            return false;
        }
        timestamps.addLast(now);
        return true;
    }
}
