package com.bellatia.security;

/**
 * Interface for password-based authentication.
 * Implementations validate user credentials and return a {@link UserPrincipal} on success.
 *
 * <p>Example implementation:</p>
 * <pre>
 * public class DbAuthenticator implements BellatiaAuthenticator {
 *     public UserPrincipal authenticate(String username, String password) {
 *         User user = userDao.findByUsername(username);
 *         if (user != null && passwordHasher.verify(password, user.getPasswordHash())) {
 *             return new MyPrincipal(user);
 *         }
 *         return null; // invalid credentials
 *     }
 * }
 * </pre>
 */
public interface BellatiaAuthenticator {

    /**
     * Authenticates a user by username and password.
     *
     * @param username the username (or email)
     * @param password the plaintext password
     * @return the authenticated user's principal, or {@code null} if credentials are invalid
     */
    UserPrincipal authenticate(String username, String password);
}
