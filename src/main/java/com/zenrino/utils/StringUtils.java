package com.zenrino.utils;

/**
 * String helpers.
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Entry (table or tournament) name as shown to the user: null becomes "", surrounding blanks
     * are dropped.
     */
    public static String getUpdatedEntryName(String name) {
        return name == null ? "" : name.trim();
    }

    /**
     * Upper-cases the first letter of each blank-separated word and lower-cases the rest.
     */
    public static String toTitleCase(String s) {
        if (isNullOrEmpty(s)) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length());
        boolean startOfWord = true;
        for (char c : s.toCharArray()) {
            sb.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            startOfWord = Character.isWhitespace(c);
        }
        return sb.toString();
    }
}
