package com.baidu.launcher;

/**
 * Ids of XML resources. Preference screens such as gesture_preference, appearance_preference and
 * baidu_keyguard_preference are loaded by the settings activities with addPreferencesFromResource,
 * so their preference keys must match the strings used in code.
 */
public final class R$xml {
    public static final int appearance_preference = 2131099648;
    public static final int baidu_keyguard_preference = 2131099649;
    public static final int baidu_widget = 2131099650;
    public static final int blesssmscategory = 2131099651;
    public static final int blesssmsmessage = 2131099652;
    public static final int constellation_aquarius = 2131099653;
    public static final int constellation_aries = 2131099654;
    public static final int constellation_cancer = 2131099655;
    public static final int constellation_capricornus = 2131099656;
    public static final int constellation_gemini = 2131099657;
    public static final int constellation_leo = 2131099658;
    public static final int constellation_libra = 2131099659;
    public static final int constellation_pisces = 2131099660;
    public static final int constellation_sagittarius = 2131099661;
    public static final int constellation_scorpio = 2131099662;
    public static final int constellation_taurus = 2131099663;
    public static final int constellation_virgo = 2131099664;
    public static final int contactssettings = 2131099665;
    public static final int default_workspace = 2131099666;
    public static final int default_workspace_no_market = 2131099667;
    public static final int freehome_config = 2131099668;
    public static final int gesture_preference = 2131099669;
    public static final int graph_circle = 2131099670;
    public static final int graph_fivepointstar = 2131099671;
    public static final int graph_heartshaped = 2131099672;
    public static final int graph_hexagram = 2131099673;
    public static final int graph_pentagon = 2131099674;
    public static final int graph_triangle = 2131099675;
    public static final int harass_settings = 2131099676;
    public static final int launcher_preference = 2131099677;
    public static final int lightos_preference = 2131099678;
    public static final int mms_config = 2131099679;
    public static final int preference_display_options = 2131099680;
    public static final int preference_headers = 2131099681;
    public static final int preferences = 2131099682;
    public static final int searchable = 2131099683;
    public static final int sub_preferences = 2131099684;
    public static final int template_sms = 2131099685;
    public static final int theme_icons_config = 2131099686;
}
