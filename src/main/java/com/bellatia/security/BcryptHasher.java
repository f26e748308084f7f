/*
 * Hashes and checks passwords with bcrypt at one cost fixed per instance, passing the work to
 * Bcrypt.hashPassword and Bcrypt.checkPassword.
 */
package com.bellatia.security;

public class BcryptHasher implements PasswordHasher {

    public static final int DEFAULT_COST = 12;
    public static final int MIN_COST = 4;
    public static final int MAX_COST = 31;

    private final int cost;

    public BcryptHasher() {
        this.cost = DEFAULT_COST;
    }

    /**
     * Costs from 4 to 31 inclusive are accepted; the no-argument constructor uses 12 without this
     * check.
     */
    public BcryptHasher(int cost) {
        if (cost < MIN_COST || cost > MAX_COST) {
            throw new IllegalArgumentException(String.format(
                    "Cost must be between %d and %d, got %d", MIN_COST, MAX_COST, cost));
        }
        this.cost = cost;
    }

    @Override
    public String hash(String plaintext) {
        if (plaintext == null) {
            throw new IllegalArgumentException("Password must not be null");
        }

        return Bcrypt.hashPassword(plaintext, cost);
    }

    @Override
    public boolean verify(String plaintext, String hash) {
        // Null input yields false instead of an exception, unlike hash, which rejects a null
        // password.
        if (plaintext == null || hash == null) {
            return false;
        }
        return Bcrypt.checkPassword(plaintext, hash);
    }

    public int getCost() {
        return cost;
    }
}
