package com.bellatia.security;

import com.bellatia.BellatiaSession;

/**
 * Security audit logging utility. Disabled by default — call {@link #setEnabled(boolean)}
 * to activate. Uses {@link System.Logger} so the application's logging framework
 * handles output routing and configuration.
 *
 * <p>Log format: {@code SECURITY_AUDIT event=<EVENT_TYPE> user=<USER_ID> session=<SESSION_ID> ip=<IP_ADDRESS> detail=<DETAIL>}</p>
 */
public class SecurityAuditLog {

    private static final System.Logger LOGGER = System.getLogger("com.bellatia.security.audit");
    /**
     * The flag is static and off by default. While it is false, log returns before touching the
     * session.
     */
    private static boolean enabled = false;

    private SecurityAuditLog() {
    }

    /** Enables or disables security audit logging. Default is false (disabled). */
    public static void setEnabled(boolean enabled) {
        SecurityAuditLog.enabled = enabled;
    }

    /** Whether security audit logging is active. */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Logs a security event with user, session, and IP context.
     *
     * @param eventType the type of security event
     * @param userId the user identifier, or null if not applicable
     * @param detail additional context for the event
     */
    public static void log(SecurityEventType eventType, String userId, String detail) {
        if (!enabled) return;

        // "-" stays in place when there is no current session or it has no client IP, so the
        // output always has five fields.
        String sessionId = "-";
        String ipAddress = "-";

        final BellatiaSession session = BellatiaSession.get();
        if (session != null) {
            sessionId = session.getId();
            if (session.getClientProfile() != null && session.getClientProfile().getIpAddress() != null) {
                ipAddress = session.getClientProfile().getIpAddress();
            }
        }

        // The {n} placeholders are filled MessageFormat-style. A null userId or detail is written
        // as "-". A null eventType throws.
        LOGGER.log(System.Logger.Level.INFO,
            "SECURITY_AUDIT event={0} user={1} session={2} ip={3} detail={4}",
            eventType.name(), userId != null ? userId : "-", sessionId, ipAddress,
            detail != null ? detail : "-");
    }

    /**
     * Logs a security event without a specific user context.
     *
     * @param eventType the type of security event
     * @param detail additional context for the event
     */
    public static void log(SecurityEventType eventType, String detail) {
        log(eventType, null, detail);
    }
}
