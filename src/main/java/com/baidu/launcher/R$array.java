package com.baidu.launcher;

/**
 * Array resource IDs, read through the platform's resource lookup by ID. Constants are inlined
 * into callers, so changing a value without recompiling them leaves stale IDs behind.
 */
public final class R$array {

    /**
     * 2131230720 is 0x7F080000: the same package byte as the other tables, type 0x08, entry 0. The
     * single-letter names are resource names, so they must match the resource entries exactly.
     */
    public static final int A = 2131230720;

    public static final int B = 2131230721;

    public static final int C = 2131230722;

    public static final int D = 2131230723;

    public static final int E = 2131230724;

    public static final int F = 2131230725;

    public static final int G = 2131230726;

    public static final int H = 2131230727;

    /**
     * The letter names skip some letters. Their IDs stay consecutive anyway, because an index
     * comes from an entry's position and not from its name.
     */
    public static final int J = 2131230728;

    public static final int K = 2131230729;

    public static final int L = 2131230730;

    public static final int M = 2131230731;

    public static final int N = 2131230732;

    public static final int P = 2131230733;

    public static final int Q = 2131230734;

    public static final int R = 2131230735;

    public static final int S = 2131230736;

    public static final int T = 2131230737;

    public static final int W = 2131230738;

    public static final int X = 2131230739;

    public static final int Y = 2131230740;

    public static final int Z = 2131230741;

    public static final int animals = 2131230742;

    public static final int blacklist_model = 2131230743;

    public static final int call_record = 2131230744;

    public static final int chineseDay = 2131230745;

    public static final int chineseNumber = 2131230746;

    public static final int chineseTen = 2131230747;

    public static final int chineseTimeSection = 2131230748;

    public static final int chineseYear = 2131230749;

    public static final int classification_labels = 2131230750;

    public static final int classification_tags = 2131230751;

    public static final int classification_types = 2131230752;

    public static final int common_nicknames = 2131230753;

    public static final int config_locationProviderPackageNames = 2131230754;

    public static final int config_statusBarIcons = 2131230755;

    public static final int config_tether_wifi_regexs = 2131230756;

    public static final int config_twoDigitNumberPattern = 2131230757;

    public static final int current_call_intercept_way = 2131230758;

    public static final int current_call_intercept_way_values = 2131230759;

    public static final int current_phone_filter_mode = 2131230760;

    public static final int default_smiley_names = 2131230761;

    public static final int default_smiley_texts = 2131230762;

    public static final int defaultphoto = 2131230763;

    public static final int doubleclick_gesture = 2131230764;

    public static final int emailAddressTypes = 2131230765;

    public static final int gan = 2131230766;

    public static final int icon_sort_list_grid = 2131230767;

    public static final int icon_sort_list_index = 2131230768;

    public static final int imAddressTypes = 2131230769;

    public static final int imProtocols = 2131230770;

    public static final int often_used_city = 2131230771;

    public static final int organizationTypes = 2131230772;

    public static final int phoneTypes = 2131230773;

    public static final int phone_intercept_reasons = 2131230774;

    public static final int popular_cities = 2131230775;

    public static final int postalAddressTypes = 2131230776;

    public static final int prefEntries_mms_textsize = 2131230777;

    public static final int prefEntries_sms_priority = 2131230778;

    public static final int prefValues_mms_textsize = 2131230779;

    public static final int prefValues_sms_priority = 2131230780;

    public static final int pref_entries_mms_expirytime = 2131230781;

    public static final int pref_entries_mms_expirytime_values = 2131230782;

    public static final int pref_sms_save_location_choices = 2131230783;

    public static final int pref_sms_save_location_values = 2131230784;

    public static final int preloaded_drawables = 2131230785;

    public static final int quickboot_info_week_set = 2131230786;

    public static final int scale_icon_list = 2131230787;

    public static final int scroll_effect_list = 2131230788;

    public static final int select_dialog_items = 2131230789;

    public static final int shutdown_reboot_actions = 2131230790;

    public static final int shutdown_reboot_options = 2131230791;

    public static final int solar_terms = 2131230792;

    public static final int stranger_sms_list = 2131230793;

    public static final int uim_pref_sms_save_location_choices = 2131230794;

    public static final int user_feedback_age_selected = 2131230795;

    public static final int user_feedback_gender_selected = 2131230796;

    public static final int whitelist_model = 2131230797;

    /**
     * Last array entry: 2131230798 minus 2131230720 gives index 78.
     */
    public static final int zhi = 2131230798;
}
