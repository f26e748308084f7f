/*
 * Writes one access log line per request and response to the System.Logger named
 * com.bellatia.access at INFO level. Whether logging happens and which layout it uses are static
 * settings shared by the whole process, off and COMBINED by default. COMMON writes address,
 * timestamp, request line, status and size; COMBINED adds the Referer and User-Agent headers in
 * quotes.
 */
package com.bellatia.security;

import com.bellatia.BellatiaHttpRequest;
import com.bellatia.BellatiaHttpResponse;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class AccessLogger {

    private static final System.Logger LOGGER = System.getLogger("com.bellatia.access");
    /**
     * The English locale fixes the month abbreviation whatever the default locale is, and Z writes
     * the zone offset as digits.
     */
    private static final DateTimeFormatter CLF_DATE =
            DateTimeFormatter.ofPattern("dd/MMM/yyyy:HH:mm:ss Z", Locale.ENGLISH);

    private static boolean enabled = false;
    private static AccessLogFormat format = AccessLogFormat.COMBINED;

    private AccessLogger() {
    }

    public static void setEnabled(boolean enabled) {
        AccessLogger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setFormat(AccessLogFormat format) {
        AccessLogger.format = format;
    }

    public static AccessLogFormat getFormat() {
        return format;
    }

    public static void log(BellatiaHttpRequest request, BellatiaHttpResponse response) {
        // When disabled, nothing is read from the request or response.
        if (!enabled) {
            return;
        }

        String remoteAddr = request.getRemoteAddr();
        String timestamp = ZonedDateTime.now().format(CLF_DATE);
        String method = request.getMethod();
        String uri = request.getRequestURI();
        // The protocol is written as the fixed text HTTP/1.1, not read from the request.
        String protocol = "HTTP/1.1";
        int status = response.getStatus();
        // The size is that of the response body, as the container sent it.
        String contentLength = response.getHeader("Content-Length");

        if (format == AccessLogFormat.COMMON) {
            // Placeholders follow MessageFormat as used by System.Logger. An unknown length is
            // written as "-", the log-format marker for an unknown value.
            LOGGER.log(System.Logger.Level.INFO, "{0} - - [{1}] \"{2} {3} {4}\" {5} {6}",
                    remoteAddr, timestamp, method, uri, protocol, status,
                    contentLength != null ? contentLength : "-");
        } else {
            // A missing header is written as "-" inside its quotes, the same marker used for an
            // unknown size.
            String referer = request.getHeader("Referer");
            String userAgent = request.getHeader("User-Agent");

            LOGGER.log(System.Logger.Level.INFO, "{0} - - [{1}] \"{2} {3} {4}\" {5} {6} \"{7}\" \"{8}\"",
                    remoteAddr, timestamp, method, uri, protocol, status,
                    contentLength != null ? contentLength : "-",
                    referer != null ? referer : "-",
                    userAgent != null ? userAgent : "-");
        }
    }
}
