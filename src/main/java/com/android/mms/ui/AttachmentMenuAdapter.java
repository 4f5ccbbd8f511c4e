/*
 * Builds the attachment picker's list of icon rows and maps a row position back to the integer
 * code the row was created with. The constructor hands buildMenuItems' list to IconListAdapter.
 * Each row is an AttachmentMenuItem holding a title string, a drawable and a code, and getItemCode
 * casts the adapter item back to read that code. Which rows appear depends on two MmsConfig
 * switches, the group flag and the type argument.
 */
package com.android.mms.ui;

import android.content.Context;

import com.android.mms.MmsConfig;
import com.tordarex.contacts.R;

import java.util.ArrayList;
import java.util.List;

public class AttachmentMenuAdapter extends IconListAdapter {

    public AttachmentMenuAdapter(Context context, int type, boolean isGroupMms) {
        super(context, buildMenuItems(type, context, isGroupMms));
    }

    /**
     * Rows are added in a fixed order, so a row's position shifts with whichever optional rows
     * were included, and callers should map a clicked position through getItemCode. Example: with
     * contact info disabled, the capture-video row moves from position 5 to position 4.
     */
    protected static List<IconListItem> buildMenuItems(
            int type, Context context, boolean isGroupMms) {
        ArrayList<IconListItem> menuItems = new ArrayList<IconListItem>(8);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_subject), R.drawable.tab_ic_attach_subject, 7);

        addMenuItem(menuItems, context.getString(R.string.attach_template_sms), R.drawable.tab_ic_attach_template, 103);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_add_picture), R.drawable.tab_ic_mess_pic, 0);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_capture_picture), R.drawable.tab_ic_attach_capture_picture, 1);

        // The contact-info row needs the config switch on and is left out for group MMS.
        if (MmsConfig.isContactInfoAttachEnabled()&&!isGroupMms) {
            addMenuItem(menuItems, context.getString(R.string.tab_menu_contact_inf), R.drawable.tab_ic_mess_contact, 102);
        }

        addMenuItem(menuItems, context.getString(R.string.tab_menu_capture_video), R.drawable.tab_ic_attach_capture_video, 3);

        if (MmsConfig.isAttachSoundEnabled()) {
            addMenuItem(menuItems, context.getString(R.string.attach_sound), R.drawable.tab_ic_attach_voice, 4);
        }
        addMenuItem(menuItems, context.getString(R.string.attach_record_sound), R.drawable.tab_ic_attach_recorder, 5);

        // Only type 0 gets the slideshow row; any other value omits it.
        if (type == 0) {
            addMenuItem(menuItems, context.getString(R.string.attach_slideshow), R.drawable.tab_ic_attach_slideshow, 6);
        }

        addMenuItem(menuItems, context.getString(R.string.bless_sms), R.drawable.tab_ic_mess_wish_attach, 100);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_location), R.drawable.tab_ic_mess_attach_location, 101);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_vcard), R.drawable.tab_ic_attach_vcard, 104);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_vcalendar), R.drawable.tab_ic_attach_vcalendar, 105);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_favor), R.drawable.tab_ic_mess_favor, 107);

        addMenuItem(menuItems, context.getString(R.string.title_set_time), R.drawable.tab_ic_timingsms_attach, 108);

        addMenuItem(menuItems, context.getString(R.string.tab_menu_expression), R.drawable.tab_ic_attach_expression, 200);

        return menuItems;
    }

    protected static void addMenuItem(List<IconListItem> menuItems, String title, int iconResId, int code) {
        menuItems.add(new AttachmentMenuItem(title, iconResId, code));
    }

    /**
     * Relies on every item being an AttachmentMenuItem, as buildMenuItems creates them; the cast
     * fails for any other item.
     */
    public int getItemCode(int position) {
        AttachmentMenuItem item = (AttachmentMenuItem) getItem(position);
        return item.getCode();
    }
}
