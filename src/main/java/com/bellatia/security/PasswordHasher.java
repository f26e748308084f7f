package com.bellatia.security;

/**
 * Abstraction for password hashing and verification.
 * Applications should implement this with BCrypt, Argon2, PBKDF2, or any
 * algorithm suited to their security requirements.
 *
 * <p>Example BCrypt implementation:</p>
 * <pre>
 * public class BCryptHasher implements PasswordHasher {
 *     public String hash(String password) {
 *         return BCrypt.hashpw(password, BCrypt.gensalt());
 *     }
 *     public boolean verify(String password, String hash) {
 *         return BCrypt.checkpw(password, hash);
 *     }
 * }
 * </pre>
 */
public interface PasswordHasher {

    /**
     * Hashes a plaintext password. The returned string should be stored in the database.
     * Each call should produce a unique hash (salt included).
     *
     * @param plainPassword the plaintext password
     * @return the hashed password string
     */
    String hash(String plainPassword);

    /**
     * Validates a plaintext password against a stored hash.
     *
     * @param plainPassword the plaintext password to check
     * @param storedHash the previously stored hash
     * @return {@code true} if the password matches the hash
     */
    boolean verify(String plainPassword, String storedHash);
}
