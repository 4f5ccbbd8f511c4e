/*
 * Builds spannable copies of contact names and pinyin strings in which the characters that matched
 * a search are colored. highlightMatch and highlightRemainder turn a ContactMatch into spans,
 * either on the name characters or on its pinyin; the match positions index that '|'-separated
 * pinyin string. highlightDirect and highlightPinyin tokenize the name themselves and locate the
 * typed input in it. Every span goes through applySpan, which uses the shared highlightColor and
 * drops empty or out-of-range ranges.
 */
package com.baidu.contacts.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.baidu.contacts.smart.ContactMatch;
import com.tordarex.lite.utils.NameToken;
import com.tordarex.lite.utils.PinyinToken;
import com.tordarex.lite.utils.StringUtils;
import com.tordarex.lite.utils.T9Encoder;

import java.util.List;

/**
 * Implements highlighting logic for contact name searches. Returned CharSequence will have
 * spans to mark the matching portions of the search input.
 */
public class SmartHighlightUtils {

    /**
     * Shared by every call. setHighlightColor affects only spans created afterwards, because each
     * ForegroundColorSpan keeps the color it was built with.
     */
    private static int highlightColor = 0xFF91BFFF;
    private static boolean debugLogging = false;

    /**
     * Returns null when the name characters form an empty string, and an unstyled copy when
     * matchType is 0. The tokens must be the name's tokens in order. Their source lengths are
     * summed to get each character offset, and each token that accepts pinyin is paired with the
     * next entry of match.initialIndexes.
     */
    public static CharSequence highlightMatch(ContactMatch match, List<PinyinToken> tokens) {
        String string = String.valueOf(match.nameChars);
        CharSequence text = null;
        if (!TextUtils.isEmpty(string)) {
            text = new SpannableStringBuilder(string);
            // Apply highlight only when there is a match.
            if (match.matchType != 0) {
                // Find token bound from pinyin.
                int length = match.pinyin.length();
                int tokenBound = 0;
                // Steps past every '|' that lies before matchEnd, or at or before matchStart, so
                // tokenBound ends as the start of the segment that holds the match. For pinyin
                // "zhangsan|changsan" with a match from 9 to 14, the bar at 8 qualifies and
                // tokenBound is 9.
                for (int index = match.pinyin.indexOf('|');
                        index >= 0 && (index <= match.matchStart || index < match.matchEnd);
                        index = match.pinyin.indexOf('|',
                                index + 1)) {
                    tokenBound = index + 1;
                }

                // Find the last initial at or before the bound.
                int initialIndex = 0;
                // Stops at the first initial beyond the bound, so initialIndexes must be
                // ascending. With initials 0, 5, 9 and 14 and a bound of 9, pairing starts at
                // index 2.
                for (int i = 0; i < match.initialIndexes.length; i ++) {
                    if (match.initialIndexes[i] <= tokenBound) {
                        initialIndex = i;
                    } else {
                        break;
                    }
                }

                int size = tokens.size();
                int start = 0;
                // Apply highlight on the matched name characters.
                for (int i = 0; i < size; i++) {
                    PinyinToken token = tokens.get(i);
                    int sourceLength = token.source.length();
                    int targetLength = token.target.length();
                    int end;
                    if (token.accepts(true)) {
                        int initial = match.initialIndexes[initialIndex];
                        int next = length;
                        if (match.initialIndexes.length > (initialIndex + 1)) {
                            next = match.initialIndexes[initialIndex + 1];
                        }
                        if (initial >= match.matchStart && initial < match.matchEnd) {
                            // Type 1 colors the token's whole source unless the match ends inside
                            // this token's pinyin and within its source length. For example, token
                            // "tom" with initial 0 and matchEnd 2 colors "to". A single Chinese
                            // character with pinyin "zhang" and matchEnd 2 colors that character.
                            if (match.matchType == 1) {
                                end = start + sourceLength;
                                if (match.matchEnd > next
                                        || match.matchEnd - initial > sourceLength) {
                                    // the match reaches beyond this token
                                } else {
                                    end = start + match.matchEnd - initial;
                                }
                            } else if (match.matchType == 2) {
                                end = start + 1;
                                if (match.matchEnd > next
                                        || match.matchEnd - initial > sourceLength) {
                                    // the match reaches beyond this token
                                } else {
                                    end = start + match.matchEnd - initial;
                                }
                            } else if (match.matchType == 3) {
                                // Type 3 colors only the first character of each token whose
                                // initial falls inside the match.
                                end = start + 1;
                            } else {
                                end = start;
                            }

                            applySpan(text, start, end);
                        }
                        initialIndex++;
                    }
                    // Every token advances the offset, accepted or not, so characters that take no
                    // pinyin keep later spans aligned.
                    start += sourceLength;
                }
            }
        }
        return text;
    }

    public static CharSequence highlight(String string, String input) {
        return highlightDirect(string, input, true);
    }

    /**
     * Returns null for a null string, and an unstyled copy when string or input is empty. The
     * search ignores case, and only the first occurrence in the tokens' joined text is colored.
     */
    public static CharSequence highlightDirect(String string, String input, boolean pinyinOnly) {
        CharSequence text = null;
        if (string != null) {
            text = new SpannableStringBuilder(string);
            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(input)) {
                if (debugLogging) {
                    Log.i("SmartHighlightUtils", "highlight direct: string = " + string + ", input = " + input);
                }
                List<PinyinToken> tokens = StringUtils.getInstance().tokenize(string, false);
                int index = StringUtils.joinTokens(tokens, pinyinOnly).toUpperCase().indexOf(input.toUpperCase());
                if (index >= 0) {
                    int size = tokens.size();
                    // The offset into the joined text is counted down once per accepting token, so
                    // an offset of 2 makes the third accepting token the first one colored.
                    for (int i = 0; i < size; i++) {
                        if (tokens.get(i).accepts(pinyinOnly)) {
                            if (--index < 0) {
                                applyDirectHighlight(text, tokens, input, i, pinyinOnly);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return text;
    }

    public static void setHighlightColor(int color) {
        highlightColor = color;
    }

    /**
     * text must be a SpannableStringBuilder. Exclusive-exclusive spans do not grow when text is
     * inserted at their edges.
     */
    private static void applySpan(CharSequence text, int start, int end) {
        if (debugLogging) {
            Log.i("SmartHighlightUtils", "set span in " + text.toString() + " from " + start + " to " + end);
        }
        int length = text.length();
        if (start >= 0 && end <= length && start < end) {
            ((SpannableStringBuilder)text).setSpan(new ForegroundColorSpan(highlightColor), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Colors input.length() units starting at token startIndex. Types 0 and 1 spend one input
     * character per accepting token and color that token's first character. Type 2 colors up to
     * the whole token and spends the length of its target, so "tom" with input length 2 colors
     * "to" and stops. Any other type colors nothing.
     */
    private static void applyNameHighlight(CharSequence text, List<PinyinToken> tokens, String input, int startIndex, int type) {
        if (debugLogging) {
            Log.i("SmartHighlightUtils", "highlight name: input = " + input + ", type = " + type);
        }
        int length = input.length();
        int size = tokens.size();
        int start = 0;
        int secondStart = start;
        // Apply highlight on the matched tokens.
        for (int i = 0; i < size; i++) {
            PinyinToken token = tokens.get(i);
            int sourceLength = token.source.length();
            int end;
            if (token.accepts(true)) {
                if (i >= startIndex && length > 0) {
                    if (type == 0) {
                        // single digit
                        end = start + 1;
                        length--;
                    } else if (type == 1) {
                        // single digit
                        end = start + 1;
                        length--;
                        secondStart = start;
                    } else if (type == 2) {
                        end = start + sourceLength;
                        if (length < sourceLength) {
                            end = start + length;
                        }
                        length -= token.target.length();
                    } else {
                        end = start;
                    }
                    applySpan(text, start, end);
                    if (length <= 0) {
                        break;
                    }
                }
            }
            start += sourceLength;
        }

        // When type 1 runs out of tokens with input still left, the rest is colored as the
        // characters after the first character of the last colored token, clipped by applySpan.
        if (type == 1 && length > 0) {
            applySpan(text, secondStart + 1, secondStart + 1 + length);
        }
    }

    /**
     * Uses the token index as the character offset. It colors one character per accepting token
     * from startIndex until input.length() of them are colored.
     */
    private static void applyDirectHighlight(CharSequence text, List<PinyinToken> tokens, String input, int startIndex, boolean pinyinOnly) {
        if (debugLogging) {
            Log.i("SmartHighlightUtils", "highlight direct: text = " + text + ", input = " + input + ", start = " + startIndex);
        }
        int length = input.length();
        int size = tokens.size();
        // Apply highlight on matched characters.
        for (int i = startIndex; i < size; i++) {
            PinyinToken token = tokens.get(i);
            int sourceLength = token.source.length();
            if (token.accepts(pinyinOnly) && length > 0) {
                applySpan(text, i, i + 1);
                length--;
                if (length <= 0) {
                    break;
                }
            }
        }
    }

    /**
     * Selects a candidate, in place, on each token that has a positive weight at the same index. A
     * null or shorter array leaves the remaining tokens untouched.
     */
    private static void applyTokenWeights(List<PinyinToken> tokens, int[] weights) {
        int size = tokens.size();
        for (int i = 0; i < size; i++) {
            if (weights != null && i < weights.length && weights[i] > 0) {
                tokens.get(i).selectCandidate(weights[i]);
            }
        }
    }

    /**
     * Returns null when matchType is 0, or when every token's target equals its source ignoring
     * case. Otherwise it returns the colored segment of match.pinyin.
     */
    public static CharSequence highlightRemainder(ContactMatch match, List<PinyinToken> tokens) {
        String pinyin = match.pinyin;
        CharSequence text = null;
        // Apply highlight only when there is a match.
        if (match.matchType != 0) {
            // Short-circuit if no token's target differs from its source.
            int size = tokens.size();
            boolean hasHeteronym = false;
            for (int i = 0; i < size; i++) {
                if (!tokens.get(i).target.equalsIgnoreCase(tokens.get(i).source)) {
                    hasHeteronym = true;
                    break;
                }
            }
            if (!hasHeteronym) {
                return null;
            }

            text = new SpannableStringBuilder(pinyin);
            if (match.matchType == 1) {
                applySpan(text, match.matchStart, match.matchEnd);
            } else {
                // Each initial inside the match is colored, then the range from the last such
                // initial to matchEnd is colored when the match runs past that initial. With
                // initials 0 and 5 and a match from 0 to 7, the spans are 0-1, 5-6 and 5-7.
                int lastInitial = 0;
                // Apply highlight on the matched initials.
                for (int i = 0; i < match.initialIndexes.length; i ++) {
                    int initialIndex = match.initialIndexes[i];
                    if (initialIndex >= match.matchStart && initialIndex < match.matchEnd) {
                        applySpan(text, initialIndex, initialIndex + 1);
                        lastInitial = initialIndex;
                    }
                }

                // Apply highlight on the rest of the match.
                if (lastInitial < match.matchEnd - 1) {
                    applySpan(text, lastInitial, match.matchEnd);
                }
            }

            // Keep only the '|'-delimited segment that holds the match.
            int length = pinyin.length();
            int start = 0;
            int end = length;
            // Cuts the result down to the segment that holds the match, and subSequence keeps the
            // spans. For "zhangsan|changsan" with a match from 9 to 14, the result is "changsan"
            // with its colored part shifted down by 9.
            for (int index = pinyin.indexOf('|');
                    index >= 0;
                    index = pinyin.indexOf('|', index + 1)) {
                if (index <= match.matchStart || index < match.matchEnd) {
                    start = index + 1;
                } else {
                    end = index;
                    break;
                }
            }
            text = ((SpannableStringBuilder) text).subSequence(start, end);
        }
        return text;
    }

    /**
     * Returns null for a null string. Name tokens are tried from last to first. The first one
     * whose digits start with the input is colored, or, when pinyinOnly is false, the first whose
     * target does.
     */
    public static CharSequence highlightPinyin(String string, String input, boolean pinyinOnly) {
        CharSequence text = null;
        if (string == null) {
            return text;
        }
        text = new SpannableStringBuilder(string);
        if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(input)) {
            if (debugLogging) {
                Log.i("SmartHighlightUtils", "highlight pinyin: string = " + string + ", input = " + input);
            }
            List<PinyinToken> tokens = StringUtils.getInstance().tokenize(string);
            List<NameToken> nameTokens = T9Encoder.buildNameTokens(tokens);
            int size = nameTokens.size();
            for (int i = size - 1; i >= 0; i--) {
                NameToken nameToken = nameTokens.get(i);
                if (debugLogging) {
                    Log.i("SmartHighlightUtils", "name token " + i + ", " + nameToken.toString());
                }
                int type = nameToken.type;
                int start = nameToken.start;
                if (pinyinOnly) {
                    if (nameToken.digits.startsWith(input)) {
                        applyTokenWeights(tokens, nameToken.indices);
                        applyNameHighlight(text, tokens, input, start, type);
                        break;
                    }
                } else {
                    // A type 2 token whose source starts with the input hands off to highlight,
                    // which colors the input as a case-insensitive substring.
                    if (type == 2 && nameToken.source.startsWith(input)) {
                        return highlight(string, input);
                    }
                    if (nameToken.target.startsWith(input)) {
                        applyTokenWeights(tokens, nameToken.indices);
                        applyNameHighlight(text, tokens, input, start, type);
                        break;
                    }
                }
            }
        }

        return text;
    }
}
