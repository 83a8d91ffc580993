package com.zenrino.utils;

/**
 * Compares dotted version strings ("5.6.3") part by part, numerically.
 */
public class VersionComparator {

    /**
     * True when version is strictly older than other. Missing parts count as 0 and non-digits in a
     * part are ignored, so "5.6" equals "5.6.0" and "5.10" is newer than "5.9".
     */
    public static boolean isOlder(String version, String other) {
        return compare(version, other) < 0;
    }

    private static int compare(String v1, String v2) {
        String[] p1 = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] p2 = v2 == null ? new String[0] : v2.trim().split("\\.");
        int n = Math.max(p1.length, p2.length);
        for (int i = 0; i < n; i++) {
            long a = i < p1.length ? number(p1[i]) : 0;
            long b = i < p2.length ? number(p2[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
