/*
 * Fills the context menu for a long-pressed message in the compose conversation, adding only the
 * actions that apply to it. It reads the message type and id from the adapter cursor, loads the
 * MessageItem and attaches one shared MessageMenuItemListener to every item, which tells them
 * apart by the integer item ids. SMS gets edit, copy-text and copy-to-SIM entries depending on SIM
 * setup, and MMS gets edit and attachment entries chosen by attachment type. Both then get lock,
 * details, delivery, delete, batch and failure entries according to their state.
 */
package com.android.mms.ui;

import android.content.Context;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

import com.android.mms.util.SimUtils;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.tordarex.contacts.R;

import java.lang.reflect.Method;

class MessageContextMenuListener implements View.OnCreateContextMenuListener {
    final ComposeMessageFragment fragment;

    MessageContextMenuListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Nothing is added until the fragment reports its message list ready, so the menu stays
        // empty before then.
        if (fragment.isMessageListReady()) {
            Cursor cursor = fragment.adapter.getCursor();
            // Column 0 is read as the message type string and column 1 as its id, at whatever row
            // the cursor is positioned on.
            String type = cursor.getString(0);
            long msgId = cursor.getLong(1);
            // Base items are added before the message is loaded, so they stay in the menu even
            // when loading fails and the method returns early below.
            ComposeMessageFragment.addBaseContextMenuItems(fragment, menu, v, menuInfo);
            MessageItem msgItem = fragment.adapter.getMessageItem(type, msgId, cursor);
            if (msgItem == null) {
                Log.e("ComposeMsgFragment", "Cannot load message item for type = " + type + ", msgId = " + msgId);
                return;
            }
            menu.setHeaderTitle(R.string.message_options);
            MessageMenuItemListener listener = new MessageMenuItemListener(fragment, msgItem);
            if (msgItem.isSms()) {
                int simCount = 0;
                int phoneType = 0;
                // Edit is offered for a single selected SMS whose messageType is 4 or 5.
                if (1 == fragment.getSelectedMessages().size()
                        && (msgItem.messageType == 4 || msgItem.messageType == 5)) {
                    menu.add(0, 14, 0, R.string.menu_edit).setOnMenuItemClickListener(listener);
                }
                menu.add(0, 24, 0, R.string.copy_message_text).setOnMenuItemClickListener(listener);
                // simCount comes from getSimCountAndSlot; the phone type is read only when it is 1.
                if (DualSimSwitch.isDualCard) {
                    // Element 0 of the returned array is the SIM count and element 1 is the slot.
                    int[] sim = SimUtils.getSimCountAndSlot(fragment.context, msgItem.simId);
                    simCount = sim[0];
                    int slot = sim[1];
                    if ( 1 == simCount)
                        phoneType = TelephonyManagerBase.getInstance(fragment.context)
                                .getActivePhoneType(slot);
                } else if (DualSimSwitch.forceDualCard) {
                    // When the reflective call fails, phoneType stays 0, so no copy-to-SIM
                    // item is added.
                    try {
                        // Phone type is read through reflection
                        TelephonyManager tm = (TelephonyManager) fragment.context.getSystemService(Context.TELEPHONY_SERVICE);
                        Method method = tm.getClass().getMethod("getCurrentPhoneType");
                        phoneType = ((Integer) method.invoke(tm)).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The forced dual-card path always counts one SIM, so the GSM check alone
                    // decides the copy item.
                    simCount = 1;
                }
                // Copy-to-SIM items need a GSM phone type; with two SIMs each slot's own phone type
                // gates its item.
                boolean extraSimState = phoneType == TelephonyManager.PHONE_TYPE_GSM;
                // Example: one SIM reporting GSM gets item 32; with phoneType left at 0 or any
                // non-GSM type, nothing is added.
                if (1 == simCount) {
                    if ( extraSimState)
                        menu.add(0, 32, 0, R.string.copy_to_sim).setOnMenuItemClickListener(listener);
                } else if (2 == simCount) {
                    SimInfo simInfo0 = SimInfo.fromSlot(fragment.context, 0);
                    SimInfo simInfo1 = SimInfo.fromSlot(fragment.context, 1);
                    if (simInfo0 != null && TelephonyManager.PHONE_TYPE_GSM == TelephonyManagerBase.getInstance(fragment.context).getActivePhoneType(0))
                        menu.add(0, 33, 0, fragment.getString(R.string.copy_to_sim_name, simInfo0.displayName)).setOnMenuItemClickListener(listener);
                    if (simInfo1 != null && TelephonyManager.PHONE_TYPE_GSM == TelephonyManagerBase.getInstance(fragment.context).getActivePhoneType(1))
                        menu.add(0, 34, 0, fragment.getString(R.string.copy_to_sim_name, simInfo1.displayName)).setOnMenuItemClickListener(listener);
                }
            }
            // Every item uses order 0, so insertion order decides placement: common items follow
            // the SMS-specific ones and come before forward.
            ComposeMessageFragment.addCommonMenuItems(fragment, menu, listener, msgItem);
            // SMS only needs to be forwardable; MMS must also pass canForwardMessage for its id.
            if (msgItem.isForwardable() && (msgItem.isSms() || ComposeMessageFragment.canForwardMessage(fragment, msgId))) {
                menu.add(0, 21, 0, R.string.menu_forward).setOnMenuItemClickListener(listener);
            }
            if (msgItem.isMms()) {
                switch (msgItem.messageType) {
                    case 4:
                        // MMS edit uses the same id 14 as SMS edit and appears for messageType 4
                        // with a single selection.
                        if (1 == fragment.getSelectedMessages().size()) {
                            menu.add(0, 14, 0, R.string.menu_edit).setOnMenuItemClickListener(listener);
                        }
                        break;
                }
                // Attachment type 0 adds nothing. Types 1, 2, 5 and 7 add copy-to-SD only when
                // canCopyToSdcard accepts the path, and type 6 adds save-vCard. Every other value
                // adds slideshow view, plus copy-to-SD and play items when their checks pass.
                switch (msgItem.attachmentType) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                    case 5:
                    case 7:
                        if (ComposeMessageFragment.canCopyToSdcard(fragment, msgItem.attachmentPath)) {
                            menu.add(0, 25, 0, R.string.copy_to_sdcard).setOnMenuItemClickListener(listener);
                            break;
                        }
                        break;
                    case 6:
                        menu.add(0, 60, 0, R.string.save_vcard_to_contacts)
                                .setOnMenuItemClickListener(listener);
                        break;
                    default:
                        menu.add(0, 16, 0, R.string.view_slideshow).setOnMenuItemClickListener(listener);
                        if (ComposeMessageFragment.canCopyToSdcard(fragment, msgItem.attachmentPath)) {
                            menu.add(0, 25, 0, R.string.copy_to_sdcard).setOnMenuItemClickListener(listener);
                        }
                        if (ComposeMessageFragment.canPlayAttachment(fragment, msgItem.attachmentPath)) {
                            menu.add(0, 30, 0, ComposeMessageFragment.getPlayAttachmentTitle(fragment, msgItem.attachmentPath))
                                    .setOnMenuItemClickListener(listener);
                        }
                        break;
                }
            }
            if (msgItem.isFailed() && msgItem.isPending()) {
                menu.add(0, 49, 0, R.string.menu_resend).setOnMenuItemClickListener(listener);
            }
            // Exactly one of unlock (29) or lock (28) is added, matching the current locked flag.
            if (msgItem.locked) {
                menu.add(0, 29, 0, R.string.menu_unlock).setOnMenuItemClickListener(listener);
            } else {
                menu.add(0, 28, 0, R.string.menu_lock).setOnMenuItemClickListener(listener);
            }
            // Timed messages get no details item and get cancel-timing (35) in place of delete.
            if (!msgItem.isTimedSms()) {
                menu.add(0, 17, 0, R.string.view_message_details).setOnMenuItemClickListener(listener);
            }
            // The delivery report item shows when any delivery status is recorded or the report
            // flag is set.
            if ((DeliveryStatus.NONE != msgItem.deliveryStatus || msgItem.hasDeliveryReport)) {
                menu.add(0, 20, 0, R.string.view_delivery_report).setOnMenuItemClickListener(listener);
            }
            if (msgItem.isTimedSms()) {
                menu.add(0, 35, 0, R.string.cancel_timing_sms).setOnMenuItemClickListener(listener);
            } else {
                menu.add(0, 18, 0, R.string.delete_message).setOnMenuItemClickListener(listener);
            }
            // Batch operations appear only when the cursor holds more than one message.
            if (1 < cursor.getCount()) {
                menu.add(0, 51, 0, R.string.multi_operate).setOnMenuItemClickListener(listener);
            }
            // Failure details need a pending or delivery-failed message that also has a send or
            // download error.
            if ((msgItem.isPending() || DeliveryStatus.FAILED == msgItem.deliveryStatus) &&
                    (msgItem.hasSendError() || msgItem.hasDownloadError())) {
                menu.add(0, 50, 0, R.string.view_failure).setOnMenuItemClickListener(listener);
            }
        }
    }
}
