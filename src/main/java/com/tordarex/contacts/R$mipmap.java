package com.tordarex.contacts;

/**
 * Mipmap resource IDs for launcher and shortcut icons; mipmaps keep every density, so the launcher
 * can choose a larger one.
 */
public final class R$mipmap {
    public static final int ic_launcher_contacts = 2130903040;
    public static final int ic_launcher_phone = 2130903041;
    public static final int ic_launcher_shortcut_contact = 2130903042;
    public static final int ic_launcher_shortcut_directdial = 2130903043;
    public static final int ic_launcher_shortcut_directmessage = 2130903044;
    public static final int ic_launcher_smsmms = 2130903045;

    public R$mipmap() {
    }

}
