package com.tordarex.contacts;

/**
 * Generated IDs of XML resources in this package. The values are resource IDs used for lookups,
 * not positions.
 */
public final class R$xml
{

    public static final int blesssmscategory = 0x7f060003;
    public static final int blesssmsmessage = 0x7f060004;
    public static final int contactssettings = 0x7f060011;
    public static final int harass_settings = 0x7f06001c;
    /**
     * Resolve this through Resources.getXml() or a similar call. Its numeric value is only a
     * resource ID.
     */
    public static final int mms_config = 0x7f06001f;
    public static final int preference_display_options = 0x7f060020;
    public static final int preference_headers = 0x7f060021;
    public static final int preferences = 0x7f060022;
    public static final int searchable = 0x7f060023;
    public static final int sub_preferences = 0x7f060024;
    public static final int template_sms = 0x7f060025;

}
