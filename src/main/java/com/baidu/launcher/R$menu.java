package com.baidu.launcher;

/**
 * Menu resource IDs for inflating menus. These are compile-time constants copied into callers, so
 * recompile those callers whenever this class changes.
 */
public final class R$menu {
    public static final int antimsg_black_menu = 0x7f120000;
    public static final int antimsg_menu = 0x7f120001;
    public static final int call_details_options = 0x7f120002;
    public static final int call_log_options = 0x7f120003;
    public static final int contact_options = 0x7f120004;
    public static final int contact_picker_options = 0x7f120005;
    public static final int dialpad_del_options = 0x7f120006;
    public static final int dialpad_options = 0x7f120007;
    public static final int dialtacts_options = 0x7f120008;
    public static final int dialtacts_search_options = 0x7f120009;
    public static final int edit_contact = 0x7f12000a;
    public static final int group_add = 0x7f12000b;
    public static final int group_source = 0x7f12000c;
    public static final int notification_conversations_menu = 0x7f12000d;
    public static final int people_options = 0x7f12000e;
    public static final int phone_favorite_options = 0x7f12000f;
    public static final int selection_options = 0x7f120010;
    public static final int sms_options = 0x7f120011;
    public static final int star = 0x7f120012;
    public static final int theme_detail_menu = 0x7f120013;
    public static final int view_contact = 0x7f120014;
    public static final int view_group = 0x7f120015;
    public static final int white_list_menu = 0x7f120016;
}
