package com.velterio.message.io.bson;

public class BsonKeyEscaper {
    public static final String DOUBLE_UNDERSCORE = "__";
    /**
     * Used both as a regex matching a literal dot and as a replacement producing one.
     */
    public static final String DOT = "\\.";

    public static String unescape(String key) {
        if (key != null) {
            // A key that already contained "__" before escaping also comes back with a dot.
            return key.replaceAll(DOUBLE_UNDERSCORE, DOT);
        } else {
            return null;
        }
    }

    public static String escape(String key) {
        if (key != null) {
            return key.replaceAll(DOT, DOUBLE_UNDERSCORE);
        } else {
            return null;
        }
    }
}
