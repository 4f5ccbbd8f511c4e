package com.baidu.launcher;

/**
 * Resource ids for launcher icons. The values come from the resource table, so edits here are
 * overwritten when resources are rebuilt.
 */
public final class R$mipmap {
    public static final int ic_launcher_contacts = 2130903040;
    public static final int ic_launcher_phone = 2130903041;
    public static final int ic_launcher_shortcut_contact = 2130903042;
    public static final int ic_launcher_shortcut_directdial = 2130903043;
    public static final int ic_launcher_shortcut_directmessage = 2130903044;
    public static final int ic_launcher_smsmms = 2130903045;
}
