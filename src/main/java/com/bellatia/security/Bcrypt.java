package com.bellatia.security;

import org.mindrot.jbcrypt.BCrypt;

/**
 * BCrypt password hashing, handed on to the jBCrypt library.
 */
public final class Bcrypt {

    private Bcrypt() {
    }

    /**
     * Hashes a password with a fresh random salt.
     *
     * @param password The plaintext password.
     * @param cost The base-2 logarithm of the round count.
     * @return The hash, in the "$2a$" format, salt included.
     */
    public static String hashPassword(String password, int cost) {
        return BCrypt.hashpw(password, BCrypt.gensalt(cost));
    }

    /**
     * Checks a password against a stored hash.
     *
     * @param password The plaintext password.
     * @param hash The stored hash.
     * @return true if the password matches; false also for a malformed hash.
     */
    public static boolean checkPassword(String password, String hash) {
        try {
            return BCrypt.checkpw(password, hash);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return false;
        }
    }
}
