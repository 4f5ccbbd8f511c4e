package com.baidu.launcher;

/**
 * Fraction resource IDs. Resolve them with Resources.getFraction; the int is only a handle, not
 * the percentage.
 */
public final class R$fraction {
    public static final int tab_height_screen_width_percentage = 0x7f0c0000;
    public static final int tab_width_screen_width_percentage = 0x7f0c0001;
}
