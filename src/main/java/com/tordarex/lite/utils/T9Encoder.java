/*
 * Turns pinyin token lists into keypad search keys. Letters map to phone keypad digits, and other
 * characters pass through. A token may have several candidate readings, so buildAbbreviation and
 * buildNameTokens reset every token and then step through each combination like an odometer,
 * varying the last token fastest, via PinyinToken.nextCandidate. abbreviate and tokenizeName feed
 * them the token list from StringUtils.
 */
package com.tordarex.lite.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class T9Encoder {
    
    /**
     * Indexed by letter minus 'a': 26 entries, one keypad digit per letter.
     */
    private static char[] KEYPAD_DIGITS = new char[] {
    	'2', 	// a
    	'2', 	// b
    	'2', 	// c
    	'3', 	// d
    	'3', 	// e
    	'3', 	// f
    	'4', 	// g
    	'4', 	// h
    	'4', 	// i
    	'5', 	// j
    	'5', 	// k
    	'5', 	// l
    	'6', 	// m
    	'6', 	// n
    	'6', 	// o
    	'7', 	// p
    	'7', 	// q
    	'7',	// r
    	'7',	// s
    	'8',	// t
    	'8',	// u
    	'8',	// v
    	'9', 	// w
    	'9', 	// x
    	'9', 	// y
    	'9'  	// z
    };
    
    /**
     * Upper and lower case share the table, and non-letters return unchanged, e.g. 'Q' gives '7'
     * and '#' gives '#'.
     */
    public static char toDigit(char c) {
    	if (c >= 'a' && c <= 'z') {
    		c = KEYPAD_DIGITS[c - 'a'];
    	} else if (c >= 'A' && c <= 'Z') {
    		c = KEYPAD_DIGITS[c - 'A'];
    	}    	
    	return c;
    }
    
    /**
     * Null or empty text gives ""; "Li3" gives "543".
     */
    public static String toDigits(String text) {
    	StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int i = 0; i < text.length(); i++)
                builder.append(toDigit(text.charAt(i)));
        }
        return builder.toString();
    }

    public static String buildAbbreviation(List<PinyinToken> tokens) {
    	StringBuilder builder = new StringBuilder();
    	if (tokens != null) {
    		int count = tokens.size();
    		for (PinyinToken token : tokens) {
    			token.reset();
    		}
    		// Odometer walk: after each segment, tokens that wrap back to candidate 0 move the
    		// index left, and the first token that advances sends it back to the last token. For
    		// type 2 targets "wang" and "le yue" the result is "WangLe|WangYue". Once every token
    		// wraps, the index drops below 0 and all tokens are left on candidate 0.
    		int index = count - 1;
    		while (index >= 0) {
    			// first, append target to builder.	
    			appendSegment(builder, tokens);
    			// next, choose dynamic token pinyins.
    			while (index >= 0 && !tokens.get(index).nextCandidate()) {
    				index--;
    			}
    			if (index >= 0)
    				index = count - 1;
    		}
    	}
    	return builder.toString();
    }
    
    private static void appendSegment(StringBuilder builder,
                                      List<PinyinToken> tokens) {
        // Combinations are joined with '|'; only accepting tokens contribute, each as its
        // capitalized current target.
        if (builder.length() > 0) {
            builder.append('|');
        }
        int count = tokens.size();
        for (int i = 0; i < count; i++) {
            PinyinToken token = tokens.get(i);
            if (token.isAccepting()) {
                builder.append(capitalize(token.target));
            }
        }
    }
    
    /**
     * Walks one combination from the last token back over accepted tokens, growing suffix strings:
     * target joins full pinyins, first joins initials, and middle keeps the last accepted token
     * whole with only initials before it.
     */
    private static void collectNameTokens(List<NameToken> nameTokens,
                                          List<PinyinToken> tokens) {
        StringBuilder source = new StringBuilder();
        StringBuilder target = new StringBuilder();
    	StringBuilder first = new StringBuilder();
    	StringBuilder middle = new StringBuilder();
    	int accepted = 0;
        int sourceType = -1;
    	int count = tokens.size();
    	// A single snapshot of the current candidate choices, shared by every NameToken built in
    	// this call.
    	int[] indices = new int[count];
    	for (int i = count - 1; i >= 0; i--) {
    		indices[i] = tokens.get(i).candidateIndex;
    	}
    	for (int i = count - 1; i >= 0; i--) {
    		PinyinToken token = tokens.get(i);
    		if (token.accepts(true)) {
    			source.insert(0, token.source);
    			target.insert(0, token.target);
    			first.insert(0, token.target.charAt(0));
    			if (middle.length() == 0)
    				middle.insert(0, token.target);
    			else
    				middle.insert(0, token.target.charAt(0));

    			NameToken nameToken = new NameToken(source.toString(), 
    					target.toString(), 2,
    					i, indices);
    			// Insert positions count from the list start, so each call's block goes ahead of
    			// earlier combinations. For accepted targets "zhang" and "san" the block ends as
    			// [san, zhangsan, zsan, s, zs]: full forms (type 2), then the middle form (type
    			// 1), then initials (type 0).
    			nameTokens.add(accepted, nameToken);

    			NameToken firstToken = new NameToken(source.toString(), 
    					first.toString(), 0,
    					i, indices);
    			nameTokens.add(accepted * 2 + 1, firstToken);

    			accepted++;
                sourceType = i;
    		}
    	}

        // The middle form starts at the leftmost accepted token and is added only if at least one
        // token was accepted.
        if (middle.length() > 0) {
            NameToken firstToken = new NameToken(source.toString(),
                    middle.toString(), 1,
                    sourceType, indices);
            nameTokens.add(accepted, firstToken);
        }
    }

    /**
     * Collects the positions of all characters that are not lower-case ASCII letters,
     * each position appended as a char.
     *
     * @param patternText text to scan
     * @return the positions as a string, empty for empty input
     */
    public static String extractNonLowerIndices(String patternText) {

        if (TextUtils.isEmpty(patternText)) {
            return "";
        }

        StringBuilder nonLowercaseBuilder = new StringBuilder();

        for (int index = 0; index < patternText.length(); index++) {
            char ch = patternText.charAt(index);
            if (ch < 'a' || ch > 'z') {
                // The position itself becomes a char code, so "aB1c" yields the chars with codes 1
                // and 2, not the text "12".
                String indexString = "" + (char) index;
                nonLowercaseBuilder.append(indexString);
            }
        }

        return nonLowercaseBuilder.toString();
    }

    /**
     * Same odometer walk as buildAbbreviation, collecting name tokens for each combination; null
     * input gives an empty list.
     */
    public static List<NameToken> buildNameTokens(List<PinyinToken> tokens) {
    	List<NameToken> nameTokens = new ArrayList<NameToken>();
    	if (tokens != null) {
    		int count = tokens.size();
    		for (PinyinToken token : tokens) {
    			token.reset();
    		}
    		int index = count - 1;
    		while (index >= 0) {
    			collectNameTokens(nameTokens, tokens);
    			while (index >= 0 && !tokens.get(index).nextCandidate()) {
    				index--;
    			}
    			if (index >= 0) {
                    index = count - 1;
                }
    		}
    	}
    	return nameTokens;
    }
    
    public static String abbreviate(String text) {
    	return buildAbbreviation(StringUtils.getInstance().tokenize(text));
    }

    public static List<NameToken> tokenizeName(String name) {
    	return buildNameTokens(StringUtils.getInstance().tokenize(name));
    }
    
	/**
	 * Upper-cases the first char and lower-cases the rest, so "wANG" gives "Wang"; null or empty
	 * gives "".
	 */
	private static String capitalize(String text) {
		return (TextUtils.isEmpty(text) ? "" 
				: (text.length() == 1 ? text.toUpperCase() : 
						text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase()));
	}    
}
