/*
 * Turns a string into a compact lowercase key. Characters up to code 128 are kept as they are, and
 * every other character becomes the first letter of its first toneless pinyin reading from
 * pinyin4j. A null input gives "@".
 */
package com.baidu.antidisturbance.common;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

public class PinyinConverter {
    public static String toPinyin(String public_name) {
        if (public_name == null) {
            return "@";
        }
        String pinyin = "";
        char[] curChars = public_name.toCharArray();
        HanyuPinyinOutputFormat holder = new HanyuPinyinOutputFormat();
        holder.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        holder.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < curChars.length; ++i) {
            if (curChars[i] > 128) {
                // non-ASCII characters are replaced by the first letter of their first reading
                try {
                    // If the lookup yields no reading, indexing the result throws. The exception
                    // is caught, so that character is simply left out of the key.
                    pinyin = pinyin + PinyinHelper.toHanyuPinyinStringArray(curChars[i], holder)[0].charAt(0);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } else {
                pinyin = pinyin + curChars[i];
            }
        }
        return pinyin;
    }
}
