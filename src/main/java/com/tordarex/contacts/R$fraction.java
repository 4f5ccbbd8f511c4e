package com.tordarex.contacts;

/**
 * Fraction resource IDs; read with Resources.getFraction, giving the base and parent multipliers
 * that scale the percentage.
 */
public final class R$fraction {
    /**
     * Height is measured against the screen width, not the height, so the tab keeps its ratio when
     * rotated.
     */
    public static final int tab_height_screen_width_percentage = 2131492864;
    public static final int tab_width_screen_width_percentage = 2131492865;

    public R$fraction() {
    }

}
