package com.velterio.message.io.bson;

import java.util.regex.Pattern;

public class BsonKeyEscaper {
    public static final String DOUBLE_UNDERSCORE = "__";
    /**
     * Used both as a regex matching a literal dot and as a replacement producing one.
     */
    public static final String DOT = "\\.";
    /**
     * An underscore followed by an underscore, a dot or "!" is written as this. A dot's "__" never
     * forms it, so such a key reads back as it was, and every other key is written as before.
     */
    private static final String UNDERSCORE = "___!";
    private static final Pattern ESCAPED = Pattern.compile(UNDERSCORE + "|" + DOUBLE_UNDERSCORE);

    public static String unescape(String key) {
        if (key != null) {
            return ESCAPED.matcher(key).replaceAll(m -> m.group().equals(UNDERSCORE) ? "_" : DOT);
        } else {
            return null;
        }
    }

    public static String escape(String key) {
        if (key != null) {
            return key.replaceAll("_(?=[_.!])", UNDERSCORE).replaceAll(DOT, DOUBLE_UNDERSCORE);
        } else {
            return null;
        }
    }
}
