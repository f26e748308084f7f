package com.bellatia.security;

import com.bellatia.BellatiaSession;

/**
 * Interface for Bellatia's authorization layer.
 * Implemented by the application.
 *
 * <p>Example implementation:</p>
 * <pre>
 * public class MySecurityHandler implements SecurityHandler {
 *     public boolean isAuthenticated(BellatiaSession session) { ... }
 *     public boolean hasRole(BellatiaSession session, String role) { ... }
 *     public boolean hasPermission(BellatiaSession session, String permission) { ... }
 * }
 * </pre>
 */
public interface SecurityHandler {

    /** Whether the user for this session is authenticated. */
    boolean isAuthenticated(BellatiaSession session);

    /** Whether the user for this session has the given role. */
    boolean hasRole(BellatiaSession session, String role);

    /** Whether the user for this session has the given permission. */
    boolean hasPermission(BellatiaSession session, String permission);

    /**
     * Returns the URL path to redirect to when an unauthenticated user needs to log in.
     * Default implementation returns null.
     */
    default String getLoginUrl() {
        // Null means no login URL is configured. Implementations override this to supply a path.
        return null;
    }
}
