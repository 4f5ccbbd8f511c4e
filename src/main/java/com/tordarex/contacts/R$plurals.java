package com.tordarex.contacts;

/**
 * Plurals resource IDs; read with getQuantityString and pass the count twice when the text also
 * shows the number.
 */
public final class R$plurals {
    public static final int confirm_delete_conversation = 2131689472;
    public static final int confirm_delete_msg = 2131689473;
    public static final int confirm_delete_multi_message = 2131689474;
    public static final int group_list_num_contacts_in_group = 2131689475;
    public static final int num_contacts_in_group = 2131689476;
    public static final int num_contacts_in_group_local = 2131689477;
    public static final int recipient_count = 2131689478;
    public static final int searchFoundContacts = 2131689479;
    public static final int search_results_title = 2131689480;
    public static final int select_delete_num = 2131689481;
    /**
     * The quantity picks the grammatical form, so a count of zero may follow the "other" rule in
     * some languages.
     */
    public static final int slide_duration = 2131689482;

    public R$plurals() {
    }

}
