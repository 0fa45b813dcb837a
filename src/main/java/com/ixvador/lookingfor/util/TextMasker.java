/*
 * Masks a string for display, keeping its first three and last two characters around a fixed
 * marker.
 */
package com.ixvador.lookingfor.util;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TextMasker {

    private static Map<String, String> cache = new HashMap<>();

    public static String mask = "  ***  ";

    public static void setMaskedText(TextView textView, String text) {
        // Texts shorter than 5 characters are shown in full; text must not be null.
        if (text.length() < 5) {
            textView.setText(text);
        } else {
            String pre3 = text.substring(0, 3);
            String suffix2 = text.substring(text.length() - 2, text.length());
            // For example, "13812345678" is shown as "138  ***  78".
            textView.setText(pre3 + mask + suffix2);
        }
    }
}
