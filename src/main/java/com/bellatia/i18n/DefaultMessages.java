package com.bellatia.i18n;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The message resolver used when none is configured.
 * <p>
 * It has no message source, so every key resolves to itself, which keeps missing
 * translations visible.
 * </p>
 */
public class DefaultMessages implements MessageResolver {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d{1,9})\\}");

    @Override
    public String resolve(String key, Object... params) {
        // Like a missing key in Messages, the key comes back as it is and params are ignored.
        return key;
    }

    /**
     * Substitutes parameters into a message template.
     * <p>
     * Each {0}, {1}, ... is replaced by the parameter at that index: "Hello, {0}" with "John"
     * gives "Hello, John". Placeholders without a parameter stay as written, and no other
     * character is special, so apostrophes need no escaping.
     * </p>
     *
     * @param template the message template
     * @param params the parameters
     * @return the message with the parameters substituted
     */
    public static String substituteParams(String template, Object... params) {
        if (template == null || params == null || params.length == 0) {
            return template;
        }
        // One pass over the template, so a parameter value containing "{1}" is not substituted
        // again.
        Matcher matcher = PLACEHOLDER.matcher(template);
        StringBuilder sb = new StringBuilder();
        while (matcher.find()) {
            int index = Integer.parseInt(matcher.group(1));
            String replacement = index < params.length ? String.valueOf(params[index]) : matcher.group();
            matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

}
