package com.bellatia.html.js.notification;

/**
 * Options for displaying a browser notification.
 *
 * <p>Example usage:</p>
 * <pre>
 * NotificationOptions opts = new NotificationOptions()
 *     .setIcon("/images/icon.png")
 *     .setTag("my-notification")
 *     .setRequireInteraction(true);
 *
 * NotificationApi.show(myButton, "Title", opts);
 * </pre>
 */
public class NotificationOptions {

    private String icon;
    private String badge;
    private String image;
    private String tag;
    /**
     * Boxed so that null means unset and the key is left out. The setters take primitives, so once
     * set these cannot go back to unset.
     */
    private Boolean requireInteraction;
    private Boolean silent;
    private String dir;  // "ltr", "rtl", "auto"
    private String lang;

    public NotificationOptions() {
    }

    /**
     * Set the URL of an icon to display in the notification.
     */
    public NotificationOptions setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Set the URL of a badge (small icon) for the notification.
     */
    public NotificationOptions setBadge(String badge) {
        this.badge = badge;
        return this;
    }

    /**
     * Set the URL of an image to display in the notification.
     */
    public NotificationOptions setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Set a tag for the notification.
     * Notifications with the same tag replace each other.
     */
    public NotificationOptions setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Set whether the notification requires interaction to be dismissed.
     */
    public NotificationOptions setRequireInteraction(boolean requireInteraction) {
        this.requireInteraction = requireInteraction;
        return this;
    }

    /**
     * Set whether the notification is silent (no sound/vibration).
     */
    public NotificationOptions setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /**
     * Set the text direction: "ltr", "rtl", or "auto".
     */
    public NotificationOptions setDir(String dir) {
        this.dir = dir;
        return this;
    }

    /**
     * Set the language code for the notification text.
     */
    public NotificationOptions setLang(String lang) {
        this.lang = lang;
        return this;
    }

    /**
     * Convert options to JavaScript object string.
     */
    public String toJavaScript() {
        // Keys are written in field order, with a comma only after the first present key. With
        // nothing set the result is {}, which NotificationApi.show tests for. For example, icon
        // a.png and silent true give {icon:'a.png',silent:true}.
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;

        if (icon != null) {
            sb.append("icon:'").append(escapeJs(icon)).append("'");
            first = false;
        }
        if (badge != null) {
            if (!first) sb.append(",");
            sb.append("badge:'").append(escapeJs(badge)).append("'");
            first = false;
        }
        if (image != null) {
            if (!first) sb.append(",");
            sb.append("image:'").append(escapeJs(image)).append("'");
            first = false;
        }
        if (tag != null) {
            if (!first) sb.append(",");
            sb.append("tag:'").append(escapeJs(tag)).append("'");
            first = false;
        }
        if (requireInteraction != null) {
            if (!first) sb.append(",");
            // Booleans are written bare, without quotes, as true or false.
            sb.append("requireInteraction:").append(requireInteraction);
            first = false;
        }
        if (silent != null) {
            if (!first) sb.append(",");
            sb.append("silent:").append(silent);
            first = false;
        }
        if (dir != null) {
            if (!first) sb.append(",");
            sb.append("dir:'").append(escapeJs(dir)).append("'");
            first = false;
        }
        if (lang != null) {
            if (!first) sb.append(",");
            // lang is the last key, so first is not updated after it.
            sb.append("lang:'").append(escapeJs(lang)).append("'");
        }

        sb.append("}");
        return sb.toString();
    }

    private String escapeJs(String str) {
        // Backslashes are escaped before quotes so the backslash added in front of a quote is not
        // doubled.
        return str.replace("\\", "\\\\").replace("'", "\\'");
    }
}
