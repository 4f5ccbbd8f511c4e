/*
 * Parses an int written in decimal, octal (leading 0) or hex (leading 0x, 0X or #), with an
 * optional leading minus sign.
 */
package com.tordarex.lite.utils;

public class NumberDecoder {
    /**
     * defaultValue is returned only for null; text with invalid digits makes Integer.parseInt
     * throw NumberFormatException, which is not caught.
     */
    public static final int decode(CharSequence sequence, int defaultValue) {
        int number = defaultValue;
        if (null != sequence) {
            String string = sequence.toString();
            int sign = 1;
            int indexOfFirst = 0;
            int indexOfLast = string.length();
            if ('-' == string.charAt(indexOfFirst)) {
                sign = -1;
                ++indexOfFirst;
            }
            int radix = 10;
            if ('0' == string.charAt(indexOfFirst)) {
                // A lone 0 or -0 has no digits after the prefix, so it returns 0 here.
                if (indexOfFirst == indexOfLast - 1) {
                    number = 0;
                    return number;
                }
                char ch = string.charAt(indexOfFirst + 1);
                if (('x' == ch) || ('X' == ch)) {
                    radix = 16;
                    indexOfFirst += 2;
                } else {
                    // Example: "017" parses "17" in radix 8 to 15, and "-0x1F" gives -31.
                    radix = 8;
                    indexOfFirst += 1;
                }
            } else if ('#' == string.charAt(indexOfFirst)) {
                radix = 16;
                indexOfFirst += 1;
            }
            number = sign * Integer.parseInt(string.substring(indexOfFirst), radix);
        }
        return number;
    }
}
