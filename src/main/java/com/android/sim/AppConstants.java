/*
 * Routes dual-SIM queries and settings to per-vendor helpers, choosing the helper from the integer
 * adapter type that DualSimSwitch.getAdapterType reports for the context. Most methods are one
 * switch on that type: types 2 and 14 always take the same SimHelper path, type 3 goes to
 * DefaultSimHelper or TelephonyManagerBase, and types 1 and 10 to 13 mostly go to SingleSimHelper.
 * Unlisted types give -1, false, null or no action, except in getSlotId, whose default also uses
 * SingleSimHelper. putCallSlotExtra alone switches on getDualCardAdapterType.
 */
package com.android.sim;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import com.android.sim2.DefaultSimHelper;
import com.android.sim2.SimConstants;
import com.android.sim2.SimHelper;
import com.android.sim2.SingleSimHelper;
import com.android.telephony.dual.SubscriptionTelephonyManager;
import com.baidu.lightos.log.LightLog;
import com.tordarex.lite.sim.ItemInfoNetwork;
import com.tordarex.lite.sim.PhoneNumExtras;
import com.tordarex.lite.sim.PhoneTypeExtras;
import com.tordarex.lite.sim.SlotExtras;
import com.tordarex.lite.sim.SlotLinkExtras;
import com.tordarex.lite.sim.SlotSimIdExtras;
import com.tordarex.lite.sim.SlotSubscriptionExtras;
import com.tordarex.lite.sim.SubscriptionExtras;
import com.tordarex.lite.sim.SubscriptionSlotExtras;

public class AppConstants {
    /**
     * Keys resolved by SimConstants.getCarriersString for the tags TYPE, MMSC, MMSPROXY and
     * MMSPORT, in that order, so index 0 holds the TYPE key and index 3 the MMSPORT key.
     */
    protected static final String[] carrierKeys = new String[]{SimConstants.getCarriersString("TYPE"), SimConstants.getCarriersString("MMSC"), SimConstants.getCarriersString("MMSPROXY"), SimConstants.getCarriersString("MMSPORT")};
    /**
     * Each name is looked up once at class load; the fields are public and not final, so a later
     * assignment changes them for every caller.
     */
    public static String dataSimSetting = SimConstants.getDataSimSetting();
    public static String phbStateAction = SimConstants.getPhbStateAction();
    public static String simIdKeyName = SimConstants.getSimIdKeyName();
    /**
     * The four slot indexes 0 to 3; only the array reference is final, so its entries remain
     * writable.
     */
    public static final int[] slotIds = new int[]{0, 1, 2, 3};
    public static String slotExtraKey = SimConstants.getSlotExtraKey();
    public static String smsSimSetting = SimConstants.getSmsSimSetting();
    /** Slot extras the stock framework puts on its SMS and call intents. */
    public static final String EXTRA_SLOT = "slot";
    /**
     * Taken from SubscriptionManager rather than spelled out, so it always equals the platform's
     * own constant.
     */
    public static final String EXTRA_SLOT_ID = android.telephony.SubscriptionManager.EXTRA_SLOT_INDEX;
    /** Colours of the SIM colour indexes kept in siminfo: blue, orange, green, purple. */
    public static final int[] simColors = new int[]{0xff33b5e5, 0xffffbb33, 0xff99cc00, 0xffaa66cc};

    /**
     * Returns the default voice slot from the adapter's helper: types 2 and 14 use SimHelper, type
     * 3 uses DefaultSimHelper, and every other type uses SingleSimHelper. The helper is asked even
     * on a single-card device, but its answer is then replaced by -1; for example, type 2 without
     * a dual card still calls SimHelper.getDefaultVoiceSim and returns -1.
     */
    public static int getSlotId(Context context) {
        int slotId;
        switch (DualSimSwitch.getAdapterType(context)) {
            case 2:
            case 14:
                slotId = SimHelper.getDefaultVoiceSim(context);
                break;
            case 3:
                slotId = DefaultSimHelper.getUnsetVoiceSlot(context);
                break;
            default:
                slotId = SingleSimHelper.getDefaultVoiceSlot(context);
                break;
        }
        return !DualSimSwitch.isDualCard() ? -1 : slotId;
    }

    /**
     * Writes the extras that pick slotId for the call into the given intent and returns that same
     * intent. The layout follows getDualCardAdapterType, not the getAdapterType used by the other
     * methods here, so the two can disagree. An unlisted type returns the intent unchanged.
     */
    public static Intent putCallSlotExtra(Context context, Intent intent, int slotId) {
        int nType = DualSimSwitch.getDualCardAdapterType(context);
        LightLog.debug("BaiduTelephonyUtils", "putCallIntentExtra slotId: " + slotId + " nType: " + nType);
        switch (nType) {
            // For type -1 the value is only reported through reportUbcInfo; the intent gets no
            // slot extra.
            case -1:
                DualSimSwitch.reportUbcInfo(-1);
                break;
            case 2:
                SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                break;
            case 3:
                SubscriptionExtras.putSubscriptionExtra(intent, slotId);
                break;
            case 10:
                PhoneNumExtras.putSimExtras(intent, slotId);
                break;
            case 11:
                // Types 11, 13, 15, 16 and 17 share one shape. isDualCardPlatform is tested before
                // the second device check, so it wins when both are true. A device where both are
                // false gets both writers applied one after the other.
                if (DualSimSwitch.isDualCardPlatform()) {
                    SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                    break;
                } else if (DualSimSwitch.isQcomDualCard()) {
                    ItemInfoNetwork.putNetModeExtra(intent, slotId);
                    break;
                } else {
                    Log.d("dualsim", "other yulong intent call");
                    SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                    ItemInfoNetwork.putNetModeExtra(intent, slotId);
                    break;
                }
            case 12:
                PhoneTypeExtras.putPhoneTypeExtra(intent, slotId);
                break;
            case 13:
                if (DualSimSwitch.isDualCardPlatform()) {
                    SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                    break;
                } else if (DualSimSwitch.isQcomDualCard()) {
                    SubscriptionExtras.putSubscriptionExtra(intent, slotId);
                    break;
                } else {
                    SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                    SubscriptionExtras.putSubscriptionExtra(intent, slotId);
                    break;
                }
            case 14:
                SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                break;
            case 15:
                // Example: type 15 with both checks false writes putSlotAndLinkId's extras and
                // then putSlotExtra's into the same intent.
                if (DualSimSwitch.isDualCardPlatform()) {
                    SlotLinkExtras.putSlotAndLinkId(intent, slotId);
                    break;
                } else if (DualSimSwitch.isQcomDualCard()) {
                    SlotExtras.putSlotExtra(intent, slotId);
                    break;
                } else {
                    SlotLinkExtras.putSlotAndLinkId(intent, slotId);
                    SlotExtras.putSlotExtra(intent, slotId);
                    break;
                }
            case 16:
                if (DualSimSwitch.isDualCardPlatform()) {
                    SlotSubscriptionExtras.putSlotSubscriptionExtra(intent, slotId);
                    break;
                } else if (DualSimSwitch.isQcomDualCard()) {
                    SubscriptionSlotExtras.putSubscriptionSlotExtra(intent, slotId);
                    break;
                } else {
                    SlotSubscriptionExtras.putSlotSubscriptionExtra(intent, slotId);
                    SubscriptionSlotExtras.putSubscriptionSlotExtra(intent, slotId);
                    break;
                }
            case 17:
                if (DualSimSwitch.isDualCardPlatform()) {
                    SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                    break;
                } else if (DualSimSwitch.isQcomDualCard()) {
                    SubscriptionExtras.putSubscriptionExtra(intent, slotId);
                    break;
                } else {
                    SlotSimIdExtras.putSlotAndSimId(intent, slotId);
                    SubscriptionExtras.putSubscriptionExtra(intent, slotId);
                    break;
                }
            case 18:
                ((SubscriptionTelephonyManager) TelephonyManagerBase.getInstance(context)).putCallSlotExtra(intent, slotId);
                break;
        }
        return intent;
    }

    /**
     * Returns the cursor the adapter's helper gives for this carrier and slot: types 1 and 10 to
     * 13 use SingleSimHelper.queryNoApns, 2 and 14 use SimHelper.queryApns, and 3 uses
     * DefaultSimHelper.queryNoCarriers. Any other type returns null, so callers must check for
     * null, and a returned cursor is theirs to close.
     */
    public static Cursor queryApnCursor(Context context, String carrier, int slotId) {
        Cursor cursor = null;
        switch (DualSimSwitch.getAdapterType(context)) {
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
                cursor = SingleSimHelper.queryNoApns(context, carrier, slotId);
                break;
            case 2:
                cursor = SimHelper.queryApns(context, carrier, slotId);
                break;
            case 3:
                cursor = DefaultSimHelper.queryNoCarriers(context, carrier, slotId);
                break;
            case 14:
                cursor = SimHelper.queryApns(context, carrier, slotId);
                break;
        }
        return cursor;
    }

    /**
     * Sends the slot and request type as the int extras SLOT_ID and REQUEST_TYPE. sendBroadcast
     * returns at once, so the caller never learns whether a receiver acted.
     */
    public static void sendPinPukUnlockRequest(Context context, int slot, int requestType) {
        Intent intent = new Intent("action.unlock.pinpuk.request");
        intent.putExtra("SLOT_ID", slot);
        intent.putExtra("REQUEST_TYPE", requestType);
        context.sendBroadcast(intent);
    }

    /**
     * Answers from the adapter's match helper: types 1 and 10 to 13 use SingleSimHelper, 2 and 14
     * use SimHelper, and 3 uses DefaultSimHelper; any unlisted type reads as not locked.
     */
    public static boolean isSimLocked(Context context, int slot) {
        switch (DualSimSwitch.getAdapterType(context)) {
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
                return SingleSimHelper.isSingleSimMatch(context, slot);
            case 2:
                return SimHelper.isSimModeMatch(context, slot);
            case 3:
                return DefaultSimHelper.isVoiceSimMatch(context, slot);
            case 14:
                return SimHelper.isSimModeMatch(context, slot);
            default:
                return false;
        }
    }

    /**
     * Only types 2 and 14 (SimHelper) and 3 (DefaultSimHelper) can report ready; every other type,
     * including 1 and 10 to 13, returns false.
     */
    public static boolean isSimReady(Context context, long ids) {
        switch (DualSimSwitch.getAdapterType(context)) {
            case 2:
                return SimHelper.isSimReady(context, ids);
            case 3:
                return DefaultSimHelper.isSimReady(context, ids);
            case 14:
                return SimHelper.isSimReady(context, ids);
            default:
                return false;
        }
    }

    /**
     * Types 1, 12 and 13 return SingleSimHelper.getDefaultSimId, which takes no context. Types 2
     * and 14 return SimHelper.getDataSimSlot, and 3, 10 and 11 return the preferred data
     * subscription from the shared TelephonyManagerBase. Any other type gives -1.
     */
    public static int getSubscriptionId(Context context) {
        switch (DualSimSwitch.getAdapterType(context)) {
            case 1:
            case 12:
            case 13:
                return SingleSimHelper.getDefaultSimId();
            case 2:
                return SimHelper.getDataSimSlot(context);
            case 3:
            case 10:
            case 11:
                return TelephonyManagerBase.getInstance(context).getPreferredDataSubscription();
            case 14:
                return SimHelper.getDataSimSlot(context);
            default:
                return -1;
        }
    }

    /**
     * Routes like getSubscriptionId but through other helpers: types 1, 12 and 13 call
     * SingleSimHelper.getUnsetSmsSlot, and 2 and 14 call SimHelper.getDefaultDataSlot. Types 3, 10
     * and 11 return the same preferred data subscription, so for those three both methods agree.
     * Any other type gives -1.
     */
    public static int getSimState(Context context) {
        switch (DualSimSwitch.getAdapterType(context)) {
            case 1:
            case 12:
            case 13:
                return SingleSimHelper.getUnsetSmsSlot(context);
            case 2:
                return SimHelper.getDefaultDataSlot(context);
            case 3:
            case 10:
            case 11:
                return TelephonyManagerBase.getInstance(context).getPreferredDataSubscription();
            case 14:
                return SimHelper.getDefaultDataSlot(context);
            default:
                return -1;
        }
    }

    /**
     * Types 1 and 10 to 13 read SingleSimHelper.getUnsetSimSlot, 2 and 14 read
     * SimHelper.getDefaultSmsSlot, and 3 reads DefaultSimHelper.getZeroSimSlot; unlisted types
     * leave the switch and return -1.
     */
    public static int resetSlot(Context context) {
        switch (DualSimSwitch.getAdapterType(context)) {
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
                return SingleSimHelper.getUnsetSimSlot(context);
            case 2:
                return SimHelper.getDefaultSmsSlot(context);
            case 3:
                return DefaultSimHelper.getZeroSimSlot(context);
            case 14:
                return SimHelper.getDefaultSmsSlot(context);
        }
        return -1;
    }

    /**
     * Hands the slot to the adapter's setter: types 1 and 10 to 13 use
     * SingleSimHelper.setNoDefaultSim, 2 and 14 use SimHelper.setDefaultSmsSim, and 3 uses
     * DefaultSimHelper.setNoVoiceSim. Unlisted types do nothing, and nothing tells the caller
     * which case ran.
     */
    public static void setSmsSlot(Context context, int slot) {
        switch (DualSimSwitch.getAdapterType(context)) {
            case 1:
            case 10:
            case 11:
            case 12:
            case 13:
                SingleSimHelper.setNoDefaultSim(context, slot);
                return;
            case 2:
                SimHelper.setDefaultSmsSim(context, slot);
                return;
            case 3:
                DefaultSimHelper.setNoVoiceSim(context, slot);
                return;
            case 14:
                SimHelper.setDefaultSmsSim(context, slot);
                return;
            default:
                return;
        }
    }

    /** A slot is active when the SIM in it is present and on: neither absent nor of unknown state. */
    public static boolean isSlotActive(Context context, int slot) {
        // getInstance returns null for adapter types it does not map, and this line then throws
        // NullPointerException.
        int state = TelephonyManagerBase.getInstance(context).getSimState(slot);
        // Every other state counts, so a card waiting for its PIN is active too; for example,
        // SIM_STATE_PIN_REQUIRED gives true.
        return state != android.telephony.TelephonyManager.SIM_STATE_ABSENT
                && state != android.telephony.TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
