/*
 * Null-tolerant string checks: emptiness treats null and "" alike, and the mobile check rejects
 * null before matching.
 */
package com.ixvador.lookingfor.util;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String text) {
        // Whitespace counts as content, so " " is not empty.
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isMobileNumber(String text) {
        // matches() must cover the whole string: "13000000000" passes, while a 12-digit number or
        // one starting with "+86" fails.
        return text != null && MOBILE.matcher(text).matches();
    }
}
