package com.bellatia.security;

import java.util.Set;

/**
 * Interface representing an authenticated user.
 * Implemented by the application to wrap its domain user model.
 *
 * <p>Example implementation:</p>
 * <pre>
 * public class MyPrincipal implements UserPrincipal {
 *     private final MyUser user;
 *     public String getId() { return String.valueOf(user.getId()); }
 *     public String getName() { return user.getFullName(); }
 *     public Set&lt;String&gt; getRoles() { return user.getRoleNames(); }
 * }
 * </pre>
 */
public interface UserPrincipal {

    /** Returns the unique, stable user identifier (typically the database ID). */
    String getId();

    /** Returns the user's display name. */
    String getName();

    /** Returns the set of role names assigned to this user. */
    Set<String> getRoles();

    /** Whether this user has the given role. */
    default boolean hasRole(final String role) {
        // A null role set counts as having no roles and returns false. getRoles() is called twice.
        return getRoles() != null && getRoles().contains(role);
    }
}
