/*
 * Turns smiley text sequences into inline images. init loads the smiley strings from a resource
 * array, pairs each by position with an icon resource id, and compiles one alternation regex from
 * the quoted strings; getInstance returns null until init has run. addSmileySpans scans a text
 * with that regex and lays an ImageSpan over every match, leaving the characters themselves in
 * place.
 */
package com.android.mms.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.tordarex.contacts.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {
    public static final int SMILEY_TEXTS_RES = R.array.default_smiley_texts;
    /**
     * Paired by index with the strings from SMILEY_TEXTS_RES, so the i-th string shows the i-th
     * icon. The string array must hold exactly these 20 entries, or construction throws.
     */
    public static final int[] SMILEY_RES_IDS = new int[] {
        SmileyIcon.getResId(SmileyIcon.SMILEY_01),
        SmileyIcon.getResId(SmileyIcon.SMILEY_02),
        SmileyIcon.getResId(SmileyIcon.SMILEY_03),
        SmileyIcon.getResId(SmileyIcon.SMILEY_04),
        SmileyIcon.getResId(SmileyIcon.SMILEY_05),
        SmileyIcon.getResId(SmileyIcon.SMILEY_06),
        SmileyIcon.getResId(SmileyIcon.SMILEY_07),
        SmileyIcon.getResId(SmileyIcon.SMILEY_08),
        SmileyIcon.getResId(SmileyIcon.SMILEY_09),
        SmileyIcon.getResId(SmileyIcon.SMILEY_10),
        SmileyIcon.getResId(SmileyIcon.SMILEY_11),
        SmileyIcon.getResId(SmileyIcon.SMILEY_12),
        SmileyIcon.getResId(SmileyIcon.SMILEY_13),
        SmileyIcon.getResId(SmileyIcon.SMILEY_14),
        SmileyIcon.getResId(SmileyIcon.SMILEY_15),
        SmileyIcon.getResId(SmileyIcon.SMILEY_16),
        SmileyIcon.getResId(SmileyIcon.SMILEY_17),
        SmileyIcon.getResId(SmileyIcon.SMILEY_18),
        SmileyIcon.getResId(SmileyIcon.SMILEY_19),
        SmileyIcon.getResId(SmileyIcon.SMILEY_20)
    };   
    public static final int SMILEY_NAMES_RES = R.array.default_smiley_names;

    
    private static SmileyParser instance;
    
    private final Context context;
    private final String[] smileyTexts;
    private final Pattern smileyPattern;
    private final HashMap<String, Integer> smileyMap;
    
    private SmileyParser(Context context) {
    	this.context = context;
        // The strings must be loaded first, because both builders below read this field.
        smileyTexts = this.context.getResources().getStringArray(SMILEY_TEXTS_RES);
        smileyMap = buildSmileyMap();
        smileyPattern = buildSmileyPattern();
    }
    
    public static SmileyParser getInstance() {
    	return SmileyParser.instance;
    }
    
    public static void init(Context context) {
    	instance = new SmileyParser(context);
    }
    
    private HashMap<String, Integer> buildSmileyMap()
    {
    	final int length = SMILEY_RES_IDS.length;
    	
    	// A count mismatch fails init outright rather than leaving some strings without an icon.
    	// This also means the pattern builder never sees an empty array.
    	if (length != smileyTexts.length) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
    	}
    	
        HashMap<String, Integer> smileyMap = new HashMap<String, Integer>(length);
        for (int i = 0; i < length; i++) {
            // If a string appears twice, the later index overwrites the earlier one's icon.
            smileyMap.put(this.smileyTexts[i], SMILEY_RES_IDS[i]);
        }
    	
        return smileyMap;
    }
    
    private Pattern buildSmileyPattern()
    {
        // Set the StringBuilder capacity with the assumption that the average
        // smiley is 3 characters long.
        StringBuilder patternString = new StringBuilder(this.smileyTexts.length * 3);
        
        // Build a regex that looks like (:-)|:-(|...), but escaping the smilies
        // properly so they will be interpreted literally by the regex matcher.
        patternString.append('(');
        for (String s : this.smileyTexts) {
        	// Quoting makes characters such as ')' or '|' match literally. Alternatives are tried
        	// in array order, so if one string is a prefix of a later one, the earlier, shorter
        	// string wins at that position.
        	patternString.append(Pattern.quote(s));
        	patternString.append('|');
        }
        // Replace the extra '|' with a ')'
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        
        return Pattern.compile(patternString.toString());
    }
    
    public CharSequence addSmileySpans(CharSequence text)
    {
    	// The copy has the same characters as text, so match offsets taken from text line up with
    	// positions in the builder.
    	SpannableStringBuilder builder = new SpannableStringBuilder(text);
    	Matcher matcher = this.smileyPattern.matcher(text);
    	
    	while (matcher.find()) {
    		// Every match equals one of the strings used as map keys, so the lookup finds an entry
    		// and the unboxing has a value.
    		int resId = smileyMap.get(matcher.group());
    		// Exclusive on both ends, so text later inserted at either edge of a smiley is not
    		// drawn as part of the image.
    		builder.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    	}
    	
    	return builder;
    }
}
