package com.baidu.launcher;

/**
 * Integer resource IDs. Each field holds a handle, not the configured number, so read the number
 * with Resources.getInteger. The IDs are not in name order: contact_tile_column_count is
 * 0x7f0e001e, while the entry just after it is 0x7f0e000f.
 */
public final class R$integer {
    public static final int apps_customize_maxCellCountX = 0x7f0e0000;
    public static final int apps_customize_maxCellCountY = 0x7f0e0001;
    public static final int config_activityDefaultDur = 0x7f0e0002;
    public static final int config_activityShortDur = 0x7f0e0003;
    public static final int config_appsCustomizeDragSlopeThreshold = 0x7f0e0004;
    public static final int config_automatic_rotate_delay = 0x7f0e0005;
    public static final int config_dragOutlineFadeTime = 0x7f0e0006;
    public static final int config_dragOutlineMaxAlpha = 0x7f0e0007;
    public static final int config_dropAnimMaxDist = 0x7f0e0008;
    public static final int config_dropAnimMaxDuration = 0x7f0e0009;
    public static final int config_flingToDeleteMinVelocity = 0x7f0e000a;
    public static final int config_folderAnimTime = 0x7f0e000b;
    public static final int config_folderDelayAnimTime = 0x7f0e000c;
    public static final int config_launcherZoomTime = 0x7f0e000d;
    public static final int config_longAnimTime = 0x7f0e000e;
    public static final int contact_tile_column_count = 0x7f0e001e;
    public static final int contact_tile_column_count_in_favorites = 0x7f0e000f;
    public static final int dialpad_btn_sim_name_max_gap = 0x7f0e0010;
    public static final int dialpad_btn_sim_name_min_gap = 0x7f0e0011;
    public static final int dialpad_dial_area_height = 0x7f0e0012;
    public static final int dialpad_digits_move_y = 0x7f0e0013;
    public static final int dialpad_editText_maxlength = 0x7f0e0014;
    public static final int dialpad_editText_minlength = 0x7f0e0015;
    public static final int dialpad_keypad_area_height = 0x7f0e0016;
    /**
     * This entry and dialpad_layout_weight_digits are at the top of the range, away from
     * dialpad_layout_weight_dialpad. Do not assume related entries are next to each other.
     */
    public static final int dialpad_layout_weight_additional_buttons = 0x7f0e0020;
    public static final int dialpad_layout_weight_dialpad = 0x7f0e0017;
    public static final int dialpad_layout_weight_digits = 0x7f0e0021;
    public static final int download_icon_offset = 0x7f0e001f;
    public static final int longAnimTime = 0x7f0e0018;
    public static final int preference_screen_header_scrollbarStyle = 0x7f0e0019;
    public static final int shortAnimTime = 0x7f0e001a;
    public static final int updates_tab_snippet_max_lines = 0x7f0e001b;
    public static final int workspace_cellCountX = 0x7f0e001c;
    public static final int workspace_cellCountY = 0x7f0e001d;
}
