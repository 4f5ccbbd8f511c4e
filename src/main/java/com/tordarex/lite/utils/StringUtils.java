/*
 * Turns a string into a list of typed tokens for searching names by pinyin, using pinyin4j for the
 * Chinese characters. One shared instance owns the output format that every lookup uses:
 * lowercase, no tone marks, ü written as v. tokenize walks the text once, from left to right. It
 * emits one token per Han character, one per maximal run of ASCII letters or of digits, and one
 * per remaining character. joinTokens then concatenates the targets of the tokens a caller wants,
 * and normalize chains the two using first readings only.
 */
package com.tordarex.lite.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Splits names into PinyinTokens for dialer search: each Chinese character becomes a pinyin token
 * (type 2) whose candidates are its readings, runs of letters a latin token (type 3), runs of
 * digits a digit token (type 1), and every other character a separator (type 0).
 */
public class StringUtils {
    /**
     * Created lazily by getInstance. The format it owns is configured once in the constructor and
     * never changed afterwards.
     */
    private static StringUtils sInstance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private StringUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized StringUtils getInstance() {
        if (sInstance == null) {
            sInstance = new StringUtils();
        }
        return sInstance;
    }

    public List<PinyinToken> tokenize(String text) {
        return tokenize(text, true);
    }

    /**
     * With allReadings false, a character with several readings keeps only its first.
     */
    public List<PinyinToken> tokenize(String text, boolean allReadings) {
        // Null text yields an empty list rather than an exception, and an empty string does too
        // because the loop never runs.
        List<PinyinToken> tokens = new ArrayList<PinyinToken>();
        if (text == null) {
            return tokens;
        }
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            String[] readings = readings(c);
            if (readings != null && readings.length > 0) {
                // Without tones, readings that differ only in tone become equal strings, so hao3
                // and hao4 both give "hao". The LinkedHashSet keeps one copy and keeps the
                // library's order.
                Set<String> distinct = new LinkedHashSet<String>();
                for (String reading : readings) {
                    distinct.add(reading);
                    if (!allReadings) {
                        break;
                    }
                }
                StringBuilder joined = new StringBuilder();
                for (String reading : distinct) {
                    joined.append(joined.length() == 0 ? "" : " ").append(reading);
                }
                // Readings are separated by spaces, e.g. "chang zhang" for a character with two
                // readings.
                tokens.add(new PinyinToken(2, String.valueOf(c), joined.toString()));
                i++;
            } else if (isLatinLetter(c) || Character.isDigit(c)) {
                // A run is all letters or all digits, never mixed: "ab12" gives a type 3 token
                // "ab" and then a type 1 token "12". Character.isDigit also accepts non-ASCII
                // digits, while letters are ASCII only.
                boolean letters = isLatinLetter(c);
                int end = i + 1;
                while (end < text.length() && (letters ? isLatinLetter(text.charAt(end))
                        : Character.isDigit(text.charAt(end)))) {
                    end++;
                }
                tokens.add(new PinyinToken(letters ? 3 : 1, text.substring(i, end)));
                i = end;
            } else {
                // Also reached by a Han character that pinyin4j has no reading for, since readings
                // returns null for it.
                tokens.add(new PinyinToken(0, String.valueOf(c)));
                i++;
            }
        }
        return tokens;
    }

    private String[] readings(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return null;
        }
        try {
            // May return null for a Han character the library does not know. The caller treats
            // null and an empty array alike.
            return PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    private static boolean isLatinLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    /** The selected targets of the tokens that count (see PinyinToken.accepts), run together. */
    public static String joinTokens(List<PinyinToken> tokens, boolean pinyinOnly) {
        StringBuilder builder = new StringBuilder();
        for (PinyinToken token : tokens) {
            if (token.accepts(pinyinOnly)) {
                builder.append(token.target);
            }
        }
        return builder.toString();
    }

    /** The text as search matches it: Chinese as its first pinyin, separators dropped. */
    public static String normalize(String text, boolean pinyinOnly) {
        // Uses the first reading only, so each Chinese character contributes exactly one pinyin to
        // the result.
        return joinTokens(getInstance().tokenize(text, false), pinyinOnly);
    }
}
