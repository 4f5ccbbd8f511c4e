/*
 * Maps view names to integer identifiers that other code looks up by field. Fields with an inline
 * value are compile-time constants copied into each class that reads them. The others are blank
 * finals that only the static block assigns, once, when the class is first initialized, so their
 * values are read from this class at run time. Declarations run alphabetically while the static
 * block groups assignments its own way, so when a field moves from one list to the other, both
 * lists have to be checked.
 */
package com.baidu.drawable;

public final class ViewIds {

    /**
     * Blank final: like every field declared here without an initializer, it gets its value in the
     * static block. Leaving one unassigned there is a compile error, and assigning one twice is
     * also an error.
     */
    public static final int action_bar_button;
    public static final int action_bar_custom_view;
    public static final int action_bar_place_holder;
    public static final int action_bar_title_view;
    /**
     * Set inline, so a changed number reaches other classes only after they are recompiled.
     */
    public static final int action_cancel = 2131558404;
    public static final int action_done = 2131558405;
    public static final int action_menu;
    public static final int action_menu_presenter;
    public static final int action_more_menu = 2131558407;
    public static final int alertTitle = 2131559785;
    /**
     * The nine baidu_ fields receive the consecutive values 2131559120 to 2131559128 in the static
     * block. The run starts with baidu_hybrid_menu and then follows blur mask, dimmed mask, the
     * three panel fields, action container, menu container and more, which is not alphabetical
     * order.
     */
    public static final int baidu_action_container;
    public static final int baidu_blur_mask;
    public static final int baidu_dimmed_mask;
    public static final int baidu_hybrid_menu;
    public static final int baidu_menu_container;
    public static final int baidu_menu_more;
    public static final int baidu_menu_panel;
    public static final int baidu_menu_panel_shadow;
    public static final int baidu_menu_panel_view;
    public static final int both = 2131558478;
    public static final int bottom = 2131558479;
    public static final int button = 2131559805;
    public static final int button1 = 2131558488;
    public static final int button2 = 2131559792;
    public static final int button3 = 2131559791;
    public static final int buttonPanel = 2131558726;
    public static final int calendar_view = 2131559799;
    public static final int cancel_button = 2131559449;
    public static final int cancel_image = 2131558408;
    public static final int cancel_text = 2131558409;
    public static final int contentPanel = 2131559696;
    public static final int content_area_top = 2131558411;
    public static final int custom = 2131559789;
    public static final int customPanel = 2131559788;
    /**
     * The five custom_ blank finals take 2131558666 to 2131558670 in the static block, in the
     * order back icon, title text, spiner open, spiner close and custom_aciton_button. That places
     * them right after the inline custom_title_bar at 2131558665.
     */
    public static final int custom_aciton_button;
    public static final int custom_back_icon;
    public static final int custom_list = 2131559804;
    public static final int custom_title_bar = 2131558665;
    public static final int custom_title_spiner_close;
    public static final int custom_title_spiner_open;
    public static final int custom_title_text;
    /**
     * Month, day and year are inline with 2131558858, 2131558859 and 2131558860, so their numeric
     * order differs from their declaration order.
     */
    public static final int day = 2131558859;
    public static final int done_image;
    public static final int done_text;
    public static final int edittext_container = 2131559803;
    public static final int empty = 2131558684;
    public static final int empty_text = 2131559807;
    public static final int expanded_menu;
    public static final int fps_counter;
    public static final int icon = 2131558785;
    public static final int image1 = 2131558442;
    public static final int image2 = 2131558443;
    public static final int left_icon = 2131559801;
    public static final int left_label = 2131558444;
    public static final int list_menu_presenter;
    public static final int message = 2131558564;
    public static final int month = 2131558858;
    public static final int none = 2131558480;
    public static final int ok_button = 2131559808;
    public static final int parentPanel = 2131559295;
    public static final int pickers = 2131559798;
    public static final int progressbar = 2131558448;
    public static final int radio = 2131558788;
    public static final int ratingbar = 2131558449;
    public static final int right_icon = 2131559802;
    public static final int right_label = 2131558450;
    public static final int scrollView = 2131559787;
    /**
     * The search_ blank finals form two runs in the static block. search_back_icon and
     * search_button take 2131558451 and 2131558452, just below the inline search_layout and
     * search_text. The rest span 2131558674 to 2131558681, after search_bar and search_badge, with
     * submit_area at 2131558679 among them.
     */
    public static final int search_back_icon;
    public static final int search_badge = 2131558673;
    public static final int search_bar = 2131558672;
    public static final int search_button;
    public static final int search_close_btn;
    public static final int search_edit_frame;
    public static final int search_go_btn;
    public static final int search_layout = 2131558453;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int search_src_text;
    public static final int search_text = 2131558454;
    public static final int search_voice_btn;
    public static final int select_dialog_listview = 2131559441;
    public static final int shortcut;
    public static final int spiner_listview;
    public static final int submit_area;
    public static final int switchWidget;
    public static final int switcher;
    public static final int text1 = 2131558455;
    public static final int text2 = 2131558456;
    public static final int text3 = 2131558457;
    public static final int text4 = 2131558458;
    /**
     * Assigned apart from the other title_ fields, at 2131558560. Those others are set in the
     * static block to 2131558459 to 2131558462, in the order button group, corner, root, content.
     */
    public static final int title;
    public static final int titleDivider = 2131559786;
    public static final int titleDividerTop = 2131559796;
    public static final int title_button_group;
    public static final int title_container = 2131559800;
    public static final int title_corner;
    public static final int title_root;
    public static final int title_template = 2131559784;
    public static final int titlecontent;
    public static final int top = 2131558481;
    public static final int topPanel = 2131559783;
    public static final int viewPager;
    public static final int voice_list = 2131559806;
    public static final int year = 2131558860;

    static {
        // The four action_bar_ fields take the first values, 2131558400 to 2131558403.
        // action_menu, however, gets 2131558493, well away from action_menu_presenter at
        // 2131558406.
        action_bar_button = 2131558400;
        action_bar_custom_view = 2131558401;
        action_bar_place_holder = 2131558402;
        action_bar_title_view = 2131558403;
        action_menu = 2131558493;
        action_menu_presenter = 2131558406;
        baidu_action_container = 2131559126;
        baidu_blur_mask = 2131559121;
        baidu_dimmed_mask = 2131559122;
        baidu_hybrid_menu = 2131559120;
        baidu_menu_container = 2131559127;
        baidu_menu_more = 2131559128;
        baidu_menu_panel = 2131559123;
        baidu_menu_panel_shadow = 2131559124;
        baidu_menu_panel_view = 2131559125;
        // done_image and done_text take 2131558438 and 2131558439. The inline action_cancel and
        // action_done, though similar in role by name, sit at 2131558404 and 2131558405.
        done_image = 2131558438;
        done_text = 2131558439;
        list_menu_presenter = 2131558445;
        viewPager = 2131558464;
        title = 2131558560;
        titlecontent = 2131558462;
        title_root = 2131558461;
        title_corner = 2131558460;
        custom_back_icon = 2131558666;
        custom_title_text = 2131558667;
        custom_title_spiner_open = 2131558668;
        custom_title_spiner_close = 2131558669;
        custom_aciton_button = 2131558670;
        spiner_listview = 2131558682;
        expanded_menu = 2131559005;
        shortcut = 2131559236;
        // The search group is assigned in numeric order except for search_close_btn, which appears
        // last in this run but has the value 2131558678, before submit_area.
        search_edit_frame = 2131558674;
        search_mag_icon = 2131558675;
        search_plate = 2131558676;
        search_src_text = 2131558677;
        submit_area = 2131558679;
        search_go_btn = 2131558680;
        search_voice_btn = 2131558681;
        search_close_btn = 2131558678;
        search_back_icon = 2131558451;
        search_button = 2131558452;
        fps_counter = 2131558440;
        // switchWidget (2131558671) and switcher (2131558730) differ by name by only a few
        // letters. They are separate identifiers, so a lookup that uses the wrong one gets a
        // different number.
        switchWidget = 2131558671;
        switcher = 2131558730;
        title_button_group = 2131558459;
    }
}
