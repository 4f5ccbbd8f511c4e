/*
 * Maps the smiley numbers 1 to 20 to drawable resource ids through a 20-entry array; getResId
 * subtracts one to index it.
 */
package com.android.mms.util;

import com.tordarex.contacts.R;

/** The 20 smiley images of the message text, numbered 1 to 20 in the order of their drawables. */
public final class SmileyIcon {
    /**
     * Each constant is its position in RES_IDS plus one, so the constants and the array must keep
     * the same order and length.
     */
    public static final int SMILEY_01 = 1;
    public static final int SMILEY_02 = 2;
    public static final int SMILEY_03 = 3;
    public static final int SMILEY_04 = 4;
    public static final int SMILEY_05 = 5;
    public static final int SMILEY_06 = 6;
    public static final int SMILEY_07 = 7;
    public static final int SMILEY_08 = 8;
    public static final int SMILEY_09 = 9;
    public static final int SMILEY_10 = 10;
    public static final int SMILEY_11 = 11;
    public static final int SMILEY_12 = 12;
    public static final int SMILEY_13 = 13;
    public static final int SMILEY_14 = 14;
    public static final int SMILEY_15 = 15;
    public static final int SMILEY_16 = 16;
    public static final int SMILEY_17 = 17;
    public static final int SMILEY_18 = 18;
    public static final int SMILEY_19 = 19;
    public static final int SMILEY_20 = 20;

    /**
     * To add a smiley, append its drawable here and add a constant with the next number.
     */
    private static final int[] RES_IDS = {
            R.drawable.emo_im_aggrieved,
            R.drawable.emo_im_burnt,
            R.drawable.emo_im_cool,
            R.drawable.emo_im_crying,
            R.drawable.emo_im_embarrassed,
            R.drawable.emo_im_gentleman,
            R.drawable.emo_im_girl,
            R.drawable.emo_im_happy,
            R.drawable.emo_im_heart,
            R.drawable.emo_im_insomnia,
            R.drawable.emo_im_kissing,
            R.drawable.emo_im_lips_are_sealed,
            R.drawable.emo_im_mad,
            R.drawable.emo_im_nosebleed,
            R.drawable.emo_im_pokerface,
            R.drawable.emo_im_sad,
            R.drawable.emo_im_surprised,
            R.drawable.emo_im_sweat,
            R.drawable.emo_im_tongue_sticking_out,
            R.drawable.emo_im_what,
    };

    /**
     * Example: SMILEY_03 is 3, which gives RES_IDS[2], emo_im_cool. Callers must pass 1 to 20; 0,
     * negatives or anything above 20 throw ArrayIndexOutOfBoundsException.
     */
    public static int getResId(int smiley) {
        return RES_IDS[smiley - 1];
    }
}
