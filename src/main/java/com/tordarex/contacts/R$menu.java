package com.tordarex.contacts;

/**
 * Menu resource IDs for MenuInflater.inflate; each names an XML menu, not a single item.
 */
public final class R$menu {
    public static final int antimsg_black_menu = 2131886080;
    public static final int antimsg_menu = 2131886081;
    public static final int call_details_options = 2131886082;
    public static final int call_log_options = 2131886083;
    public static final int contact_options = 2131886084;
    public static final int contact_picker_options = 2131886085;
    public static final int dialpad_del_options = 2131886086;
    public static final int dialpad_options = 2131886087;
    public static final int dialtacts_options = 2131886088;
    public static final int dialtacts_search_options = 2131886089;
    public static final int edit_contact = 2131886090;
    public static final int group_add = 2131886091;
    public static final int group_source = 2131886092;
    public static final int notification_conversations_menu = 2131886093;
    public static final int people_options = 2131886094;
    public static final int phone_favorite_options = 2131886095;
    public static final int selection_options = 2131886096;
    public static final int sms_options = 2131886097;
    /**
     * Entry index 2131886099 has no field here; do not assume IDs in this class run without gaps.
     */
    public static final int star = 2131886098;
    public static final int view_contact = 2131886100;
    public static final int view_group = 2131886101;
    public static final int white_list_menu = 2131886102;

    public R$menu() {
    }

}
