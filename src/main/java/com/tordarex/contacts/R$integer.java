package com.tordarex.contacts;

/**
 * Integer resource IDs; the actual numbers come from Resources.getInteger and may differ per
 * configuration qualifier.
 */
public final class R$integer {
    public static final int config_activityDefaultDur = 2131623938;
    public static final int config_activityShortDur = 2131623939;
    public static final int config_automatic_rotate_delay = 2131623941;
    public static final int config_longAnimTime = 2131623950;
    /**
     * Distinct from the favorites column count below; a layout that shows both must read both IDs.
     */
    public static final int contact_tile_column_count = 2131623966;
    public static final int contact_tile_column_count_in_favorites = 2131623951;
    public static final int dialpad_btn_sim_name_max_gap = 2131623952;
    public static final int dialpad_btn_sim_name_min_gap = 2131623953;
    public static final int dialpad_dial_area_height = 2131623954;
    public static final int dialpad_digits_move_y = 2131623955;
    /**
     * The min and max length entries are separate resources; code reading both should expect min
     * not to exceed max, which nothing here checks.
     */
    public static final int dialpad_editText_maxlength = 2131623956;
    public static final int dialpad_editText_minlength = 2131623957;
    public static final int dialpad_keypad_area_height = 2131623958;
    /**
     * The three dialpad layout weights work together; changing one shifts the space given to the
     * others.
     */
    public static final int dialpad_layout_weight_additional_buttons = 2131623968;
    public static final int dialpad_layout_weight_dialpad = 2131623959;
    public static final int dialpad_layout_weight_digits = 2131623969;
    public static final int longAnimTime = 2131623960;
    public static final int preference_screen_header_scrollbarStyle = 2131623961;
    public static final int shortAnimTime = 2131623962;
    public static final int updates_tab_snippet_max_lines = 2131623963;

    public R$integer() {
    }

}
