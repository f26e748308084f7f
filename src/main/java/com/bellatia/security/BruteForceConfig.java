/*
 * Mutable settings for BruteForceProtection, made through create and chained setters. Defaults
 * lock a key after 5 failures, keep each lockout and attempt window for 15 minutes, and apply a
 * doubling delay that starts at 1 second.
 */
package com.bellatia.security;

public class BruteForceConfig {

    private int maxAttempts = 5;
    /**
     * 15 * 60 * 1000 = 900000 ms; the int product fits before it is widened to long.
     */
    private long lockoutDurationMillis = 15 * 60 * 1000; // 15 minutes
    private boolean progressiveDelay = true;
    private long baseDelayMillis = 1000; // 1 second base

    private BruteForceConfig() {
    }

    public static BruteForceConfig create() {
        return new BruteForceConfig();
    }

    /**
     * No range check is made; the value is compared with each attempt count, so 0 or less makes
     * any recorded key count as locked out.
     */
    public BruteForceConfig maxAttempts(int maxAttempts) {
        this.maxAttempts = maxAttempts;
        return this;
    }

    public BruteForceConfig lockoutDurationMillis(long millis) {
        this.lockoutDurationMillis = millis;
        return this;
    }

    public BruteForceConfig progressiveDelay(boolean enabled) {
        this.progressiveDelay = enabled;
        return this;
    }

    public BruteForceConfig baseDelayMillis(long millis) {
        this.baseDelayMillis = millis;
        return this;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public long getLockoutDurationMillis() {
        return lockoutDurationMillis;
    }

    public boolean isProgressiveDelay() {
        return progressiveDelay;
    }

    public long getBaseDelayMillis() {
        return baseDelayMillis;
    }
}
