/*
 * Static helpers that check the phone's SIM slots and convert SIM contacts between the contacts
 * model and the column names the SIM phonebook provider takes. The readiness checks build on each
 * other: isSimReady reads card presence for slots 0 and 1, isAllSimReadyForLoad uses presence and
 * activity to choose which slots matter, and isSimReadyForLoad, isSimReadyAndUnlocked and
 * isSimUsable combine phonebook readiness, SIM state, lock state and slot activity. Many methods
 * branch on the static SimFeatures flags; with simEnabled off, several of them ask the platform
 * TelephonyManager about its single card and ignore the slot. SIMContact holds one SIM entry and
 * turns it into ContentValues or a selection string.
 */
package com.baidu.contacts.util;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.contacts.SimInfoMgr;
import com.android.contacts.model.DataItem;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.dataitem.BaseDataItem;
import com.android.contacts.model.dataitem.EmailItem;
import com.android.contacts.model.dataitem.PhoneItem;
import com.android.contacts.model.dataitem.StructuredNameItem;
import com.android.sim.AppConstants;
import com.android.sim.PhoneProvider;
import com.android.sim.SimInfo;
import com.android.sim.TelephonyManagerBase;
import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.model.AccountWithDataSetEx;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

import java.lang.reflect.Method;
import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;

public class SimCardUtils {

    public static final String SIM_ACCOUNT_TYPE = AppConstants.phbStateAction;

    /**
     * Matches the three SIM account types exactly and case-sensitively; a null type gives false
     * because equals is called on the literals.
     */
    public static final boolean isSimAccountType(String accountType) {
        return "com.android.contacts.sim".equals(accountType)
                || "com.android.contacts.sim1".equals(accountType)
                || "com.android.contacts.sim2".equals(accountType);
    }

    public static final boolean isDefaultAccountType(String accountType) {
        return "com.android.contacts.default".equals(accountType);
    }

    public static final boolean isSimOrDefaultAccountType(String accountType) {
        return isDefaultAccountType(accountType) || isSimAccountType(accountType);
    }

    public static Account getDefaultAccount() {
        return new Account("default", "com.android.contacts.default");
    }

    public static Account getSimAccount() {
        return new Account("SIM", "com.android.contacts.sim");
    }

    /**
     * With simEnabled, the multi-SIM TelephonyManagerBase answers for the given slot; otherwise
     * the platform TelephonyManager answers for its one card and slotId is ignored.
     */
    public static boolean hasIccCard4(Context context, int slotId) {
        if (SimFeatures.simEnabled) {
            return TelephonyManagerBase.getInstance(context).hasIccCard(slotId);
        } else {
            TelephonyManager telMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return telMgr.hasIccCard();
        }
    }

    /** The radio is on unless the phone is in airplane mode. */
    public static boolean isRadioOn(Context context) {
        // A missing airplane-mode setting reads as the default 0, so it counts as radio on.
        return android.provider.Settings.Global.getInt(context.getContentResolver(),
                android.provider.Settings.Global.AIRPLANE_MODE_ON, 0) == 0;
    }

    /**
     * Reads card presence for slots 0 and 1 and lets isAllSimReadyForLoad decide which of them
     * must be ready.
     */
    public static boolean isSimReady(Context context) {
        boolean hasIccCard1 = hasIccCard4(context, 0);
        boolean hasIccCard2 = hasIccCard4(context, 1);

        LightLog.debug(TAG, "isSimReady hasIccCard1 = " + hasIccCard1);
        LightLog.debug(TAG, "isSimReady hasIccCard2 = " + hasIccCard2);

        return isAllSimReadyForLoad(context, hasIccCard1, hasIccCard2);
    }

    /**
     * True only for SIM_STATE_READY; PIN, PUK, absent and every other state give false. The
     * single-SIM branch ignores slotId.
     */
    public static boolean isSimStateReady(Context context, int slotId) {
        if (SimFeatures.simEnabled) {
            return TelephonyManager.SIM_STATE_READY == TelephonyManagerBase
                    .getInstance(context).getSimState(slotId);
        } else {
            TelephonyManager telMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return TelephonyManager.SIM_STATE_READY == telMgr.getSimState();
        }
    }

    /**
     * isSimUsable, isAllSimReadyForLoad and putSimIndexExtra all rely on this activity check.
     */
    public static boolean isSimActive(Context context, int slotId) {
        return AppConstants.isSlotActive(context, slotId);
    }

    /**
     * With slotIdExtraEnabled, the SIM phonebook must also report ready before the card counts.
     * Without simEnabled, that phonebook check always asks about slot 0, while the state check
     * still uses slotId.
     */
    public static boolean isSimReadyForLoad(Context context, int slotId) {
        boolean ready = true;
        if (SimFeatures.simEnabled) {
            if (SimFeatures.slotIdExtraEnabled) {
                ready = PhoneProvider.getInstance(context).isPhbReady(slotId)
                        && isSimReadyAndUnlocked(context, slotId);
            } else {
                ready = isSimReadyAndUnlocked(context, slotId);
            }
        } else {
            if (SimFeatures.slotIdExtraEnabled) {
                ready = PhoneProvider.getInstance(context).isPhbReady(0)
                        && isSimReadyAndUnlocked(context, slotId);
            } else {
                ready = isSimReadyAndUnlocked(context, slotId);
            }
        }
        LightLog.debug(TAG, "isSIMReadyForLoad isSimReadyForLoad = " + ready);
        return ready;
    }

    /**
     * Needs a READY state from TelephonyManagerBase for the slot plus isSimUsable (card present,
     * not PIN or PUK locked, slot active); all four flag branches run this same check.
     */
    public static boolean isSimReadyAndUnlocked(Context context, int slotId) {
        if (SimFeatures.simEnabled) {
            if (SimFeatures.slotIdExtraEnabled) {
                return TelephonyManager.SIM_STATE_READY == TelephonyManagerBase
                        .getInstance(context).getSimState(
                                slotId)
                        && isSimUsable(context, slotId);
            } else {
                return TelephonyManager.SIM_STATE_READY == TelephonyManagerBase
                        .getInstance(context).getSimState(
                                slotId)
                        && isSimUsable(context, slotId);
            }
        } else {
            if (SimFeatures.slotIdExtraEnabled) {
                return TelephonyManager.SIM_STATE_READY == TelephonyManagerBase
                        .getInstance(context).getSimState(
                                slotId)
                        && isSimUsable(context, slotId);
            } else {
                return TelephonyManager.SIM_STATE_READY == TelephonyManagerBase
                        .getInstance(context).getSimState(
                                slotId)
                        && isSimUsable(context, slotId);
            }
        }
    }

    /**
     * Decides by which cards exist. A single card decides alone. With two cards, the active one
     * decides, and when both are active both must be ready. Example: both present, slot 0 inactive
     * and slot 1 active returns slot 1's readiness. No card, or two cards with neither active,
     * falls through to false. Without simEnabled, only card 1 counts.
     */
    public static boolean isAllSimReadyForLoad(Context context,
                                               boolean hasIccCard1, boolean hasIccCard2) {
        boolean isSimReadyForLoad = isSimReadyForLoad(context, 0);
        boolean isSimActive = isSimActive(context, 0);
        LightLog.debug(TAG, "isAllSimReadyForLoad sim1Ready = " + isSimReadyForLoad);
        LightLog.debug(TAG, "isAllSimReadyForLoad sim1Active = " + isSimActive);

        if (SimFeatures.simEnabled) {
            boolean isSimReadyForLoad2 = isSimReadyForLoad(context, 1);
            boolean isSimActive2 = isSimActive(context, 1);
            LightLog.debug(TAG, "isAllSimReadyForLoad sim2Ready = "
                    + isSimReadyForLoad2);
            LightLog.debug(TAG, "isAllSimReadyForLoad sim2Active = "
                    + isSimActive2);

            if (hasIccCard1 && !hasIccCard2) {
                return isSimReadyForLoad;
            } else if (!hasIccCard1 && hasIccCard2) {
                return isSimReadyForLoad2;
            } else if (hasIccCard1 && hasIccCard2) {
                if (isSimActive && !isSimActive2) {
                    return isSimReadyForLoad;
                } else if (!isSimActive && isSimActive2) {
                    return isSimReadyForLoad2;
                } else if (isSimActive && isSimActive2) {
                    return (isSimReadyForLoad && isSimReadyForLoad2) ? true
                            : false;
                }
            }
        } else {
            if (hasIccCard1) {
                return isSimReadyForLoad;
            }
        }
        return false;
    }

    /**
     * All three must hold; an absent card short-circuits before the lock and activity checks.
     */
    public static boolean isSimUsable(Context context, int slot) {
        return hasIccCard4(context, slot) && !isSimLocked(context, slot)
                && isSimActive(context, slot);
    }

    /**
     * Only PIN_REQUIRED and PUK_REQUIRED count as locked; every other state, READY and ABSENT
     * included, returns false. The single-SIM branch ignores slot.
     */
    public static boolean isSimLocked(Context context, int slot) {
        boolean locked = false;
        if (SimFeatures.simEnabled) {
            int simState = TelephonyManagerBase.getInstance(context).getSimState(slot);
            locked = (TelephonyManager.SIM_STATE_PIN_REQUIRED == simState
                    || TelephonyManager.SIM_STATE_PUK_REQUIRED == simState ? true
                    : false);
        } else {
            TelephonyManager telMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int simState = telMgr.getSimState();
            locked = (TelephonyManager.SIM_STATE_PIN_REQUIRED == simState
                    || TelephonyManager.SIM_STATE_PUK_REQUIRED == simState ? true
                    : false);
        }
        return locked;
    }

    /**
     * Case-insensitive match on the provider's card type; a null type from a failed lookup gives
     * false, so the card is then handled as a plain SIM.
     */
    public static boolean isUsimCard(int slot) {
        String cardType = getIccCardType(slot);
        return "USIM".equalsIgnoreCase(cardType);
    }

    /**
     * With simEnabled this is an ordinary ACTION_CALL marked by a boolean extra; otherwise a
     * separate IP-call action carries the same tel URI.
     */
    public static Intent createIpCallIntent(String number) {
        Intent intent;
        if (SimFeatures.simEnabled) {
            intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
            intent.putExtra("com.android.phone.extra.ip", true);
        } else {
            intent = new Intent("yi.intent.action.IP_CALL_PRIVILEGED", Uri.fromParts("tel", number, null));
        }
        return intent;
    }

    /**
     * Any exception from the provider is logged and swallowed, leaving null. Without simEnabled,
     * the slot argument is ignored and slot 0 is asked.
     */
    private static String getIccCardType(int slot) {
        String cardType = null;
        try {
            if (SimFeatures.simEnabled) {
                cardType = PhoneProvider.getInstance(null).getIccCardType(slot);
            } else {
                cardType = PhoneProvider.getInstance(null).getIccCardType(0);
            }
        } catch (Exception e) {
            LightLog.error(TAG, "getIccCardType error:" + e.getMessage());
            e.printStackTrace();
        }
        LightLog.debug(TAG, "cardType = " + cardType);
        return cardType;
    }

    /**
     * Tries each source in turn until one gives a non-empty name: the SimInfoMgr name, then the
     * SimInfo display name, then the generic account name with a slot number. Example: SimInfoMgr
     * gives "" and SimInfo has "Work", so "Work" is returned. Without simEnabled, none of these
     * run.
     */
    public static String getSimDisplayName(Context context, int slot) {
        String displayName = "";
        if (SimFeatures.simEnabled) {
            final SimInfoMgr mgr = SimInfoMgr.getInstance();
            if (mgr != null) {
                displayName = mgr.getSimName(slot);
            } else {
                LightLog.warn(TAG, "SimInfoMgr=null");
            }
            if (TextUtils.isEmpty(displayName)) {
                SimInfo simInfo = SimInfo.fromSlot(context, slot);
                if (simInfo != null) {
                    displayName = simInfo.displayName;
                }
            }
            if (TextUtils.isEmpty(displayName)) {
                displayName = getSimAccountName(context, slot,
                    true);
            }
        }
        // Reached with simEnabled only if every earlier source was empty; without it, this
        // slotless generic name is always the result.
        return (TextUtils.isEmpty(displayName)) ? getSimAccountName(context, slot,
                    false) : displayName;
    }

    /**
     * Chooses a string resource by phone type, card type and showSlot. CDMA slots get UIM names;
     * other slots get USIM names when the card reports USIM, and SIM names otherwise. With
     * showSlot, slot 0 gets the "1" variant and any other slot the "2" variant.
     */
    public static String getSimAccountName(Context context, int slotId,
                                           boolean showSlot) {
        int strResId = -1;
        boolean simEnabled = SimFeatures.simEnabled;
        if (simEnabled) {
            boolean isCDMAPhone = TelephonyManager.PHONE_TYPE_CDMA == TelephonyManagerBase
                    .getInstance(context).getPhoneType(slotId);
            if (isCDMAPhone) {
                LightLog.debug(TAG, "CDMA PHONE");
                if (showSlot) {
                    strResId = (slotId == 0) ? R.string.uim1_account_name
                            : R.string.uim2_account_name;
                } else {
                    strResId = R.string.uim_account_name;
                }
            } else {
                boolean isUsimCard = isUsimCard(slotId);
                if (showSlot && isUsimCard) {
                    strResId = (slotId == 0) ? R.string.usim1_account_name
                            : R.string.usim2_account_name;
                } else if (showSlot) {
                    strResId = (slotId == 0) ? R.string.sim1_account_name
                            : R.string.sim2_account_name;
                } else {
                    if (isUsimCard) {
                        strResId = R.string.usim_account_name;
                    } else {
                        strResId = R.string.sim_account_name;
                    }
                }
            }
        } else {
            // The phone type is read by reflection. If the method is missing or the call fails,
            // phoneType becomes 0, which is not PHONE_TYPE_CDMA, so the SIM name is chosen.
            int phoneType;
            try {
                TelephonyManager manager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                Method method = manager.getClass().getMethod(
                        "getCurrentPhoneType");
                phoneType = (Integer) method.invoke(manager);
            } catch (Exception e) {
                e.printStackTrace();
                phoneType = 0;
            }
            boolean isCDMAPhone = TelephonyManager.PHONE_TYPE_CDMA == phoneType;
            if (isCDMAPhone) {
                LightLog.debug(TAG, "CDMA PHONE");
                strResId = R.string.uim_account_name;
            } else {
                strResId = R.string.sim_account_name;
            }
        }
        // Resource ids are positive, so the empty string comes back only if strResId kept its
        // initial -1.
        return strResId > 0 ? context.getString(strResId) : "";
    }

    private static final String TAG = "SimCardUtils";

    // True when the tag exceeds 6 characters if it has Chinese characters, else 14
    public static boolean isValidTagLength(String tag) {
        boolean isChinese = false;

        // One CJK character anywhere switches to the shorter limit. Example: a 7-character tag
        // with one Chinese character returns true (7 > 6), while 7 Latin letters return false (7
        // <= 14). A null tag throws.
        for (int i = 0; i < tag.length(); i++) {
            String substring = tag.substring(i, i + 1);
            if (substring.matches("[\u4e00-\u9fa5]")) {
                isChinese = true;
            }
        }
        if (isChinese) {
            if (tag.length() <= 6) {
                return false;
            }
        } else {
            if (tag.length() <= 14) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the raw string, separators included, so 21 characters returns true; a null number
     * throws.
     */
    public static boolean isNumberTooLong(String number) {
        if (number.length() > 20) {
            return true;
        }
        return false;
    }

    /**
     * The 18-character limit applies whatever the script, unlike the split limits in
     * isValidTagLength.
     */
    public static boolean isTagTooLong(String name) {
        if (name.length() > 18) {
            return true;
        }
        return false;
    }

    /**
     * Needs application-level SIM support, a ready and unlocked SIM in the slot mapped from
     * accountName, and SubContactsUtils.getSimFlag for that slot; unknown names map to slot 0.
     */
    public static boolean isSimImportable(String accountName) {
        if (ContactsApplication.getInstance().isSimSupported()) {
            int slot = getSimSlotFromAccountName(accountName);
            return isSimReadyAndUnlocked(ContactsApplication.getInstance().getContext(), slot)
                    && (SubContactsUtils.getSimFlag(ContactsApplication.getInstance().getContext(),
                            slot));
        }
        return false;
    }

    /**
     * Case-insensitive. With simEnabled, only the sim1 and sim2 types map (to 0 and 1); without
     * it, only the plain sim type maps. Every other name, null included, also gives 0, so the
     * result cannot tell slot 0 from no match.
     */
    public static int getSimSlotFromAccountName(String accountName) {
        boolean simEnabled = SimFeatures.simEnabled;
        if (simEnabled) {
            if ("com.android.contacts.sim1".equalsIgnoreCase(accountName)) {
                return 0;
            } else if ("com.android.contacts.sim2".equalsIgnoreCase(accountName)) {
                return 1;
            }
        } else {
            if ("com.android.contacts.sim".equalsIgnoreCase(accountName)) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean isUsimAccountName(String accountName) {
        return isUsimCard(getSimSlotFromAccountName(accountName));
    }

    public static String getSimAccountNameForNumber(Context context, String account) {
        int simSlotFromAccountName = getSimSlotFromAccountName(account);
        return getSimDisplayName(context, simSlotFromAccountName);
    }

    /**
     * Converts a zero-based slot into a one-based SIM number: 0 gives 1, and with simEnabled 1
     * gives 2. Anything else gives 0, including slot 1 without simEnabled.
     */
    public static int getSlotSimNumber(int simSlotFromAccountName) {
        boolean simEnabled = SimFeatures.simEnabled;
        if (simEnabled) {
            if (simSlotFromAccountName == 0) {
                return 1;
            } else if (simSlotFromAccountName == 1) {
                return 2;
            }
        } else {
            if (simSlotFromAccountName == 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Slots 0 and 1 get per-slot accounts that also carry the slot index; any other value gets the
     * generic SIM account.
     */
    public static Account getAccountForSlot(int slot) {
        if (slot == 0)
            return new AccountWithDataSetEx("SIM1",
                    "com.android.contacts.sim1", 0);
        if (slot == 1)
            return new AccountWithDataSetEx("SIM2",
                    "com.android.contacts.sim2", 1);
        return new Account("SIM", "com.android.contacts.sim");
    }

    /**
     * With simEnabled, 1 maps to -1 and 2 to -2; without it, 1 maps to -3. Every other value, 0
     * included, gives 0.
     */
    public static long getSimIdForSlot(int simSlot) {
        long simId = 0L;
        boolean simEnabled = SimFeatures.simEnabled;
        if (simEnabled) {
            if (simSlot == 1) {
                simId = -1L;
            } else if (simSlot == 2) {
                simId = -2L;
            }
        } else {
            if (simSlot == 1) {
                simId = -3L;
            }
        }
        return simId;
    }

    /**
     * Replaces defaultSlot only when the column is non-null and maps to a negative id. Example:
     * with simEnabled, a column value of 2 returns -2, while a value of 0 maps to 0 and
     * defaultSlot comes back unchanged.
     */
    public static long getSimIdForSlot(long defaultSlot,
                                       Cursor cursor, int simSlotColumn) {
        if (!cursor.isNull(simSlotColumn)) {
            int simSlot = cursor.getInt(simSlotColumn);
            long simId = getSimIdForSlot(simSlot);
            if (simId < 0) {
                defaultSlot = simId;
            }
        }
        return defaultSlot;
    }

    /**
     * The slot comes from the item's account type and the USIM flag from that slot. When several
     * items of one kind exist, the last one wins. Phone type 1 fills anr and every other type
     * fills number. A missing sim_index leaves index at -1.
     */
    public static SIMContact buildSimContactFromEntity(DataItem model) {
        SIMContact simContact = new SIMContact();
        simContact.slot = getSimSlotFromAccountName(model.getAccountType());
        Integer simIndex = model.getValues().getAsInteger("sim_index");
        if (simIndex != null) {
            simContact.index = simIndex.intValue();
        }
        simContact.extended = isUsimCard(simContact.slot);

        final List<BaseDataItem> values = model
                .getDataItems();
        for (BaseDataItem item : values) {
            if (item instanceof StructuredNameItem) {
                final StructuredNameItem structuredname = (StructuredNameItem) item;
                simContact.name = structuredname.getName();
            } else if (item instanceof PhoneItem) {
                PhoneItem phone = (PhoneItem) item;
                if (1 == phone
                        .getPhoneType()) {
                    simContact.anr = phone.getData();
                } else {
                    simContact.number = phone.getData();
                }
            } else if (item instanceof EmailItem) {
                EmailItem email = (EmailItem) item;
                simContact.email = email.getData();
            }
        }

        return simContact;
    }

    /**
     * Same mapping as buildSimContactFromEntity, but read from raw data rows keyed by MIME type,
     * with the slot supplied by the caller. Only GIVEN_NAME is taken as the name, and a phone row
     * without TYPE goes to number.
     */
    public static SIMContact buildSimContact(RawContactDelta entityDelta,
                                             int slot) {
        SIMContact simContact = new SIMContact();
        simContact.slot = slot;
        simContact.extended = isUsimCard(simContact.slot);
        final int count = entityDelta.getContentValues().size();

        Integer simIndex = entityDelta.getValues().getAsInteger("sim_index");
        if (simIndex != null) {
            simContact.index = simIndex.intValue();
        }

        for (int i = 0; i < count; i++) {
            ContentValues values = (ContentValues) entityDelta.getContentValues().get(i);
            // GroupMembership.MIMETYPE is the shared mimetype column of every data row, so this
            // reads each row's kind whatever it is.
            String mimeType = values
                    .getAsString(ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    .equals(mimeType)) {
                simContact.name = values
                        .getAsString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
            } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    .equals(mimeType)) {
                Integer type = values
                        .getAsInteger(ContactsContract.CommonDataKinds.Phone.TYPE);
                if (type != null && 1 == type.intValue()) {
                    simContact.anr = values
                            .getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER);
                } else {
                    simContact.number = values
                            .getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER);
                }
            } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                    .equals(mimeType)) {
                simContact.email = values
                        .getAsString(ContactsContract.CommonDataKinds.Email.DATA);
            }
        }

        return simContact;
    }

    /**
     * Adds a call-slot extra only when both cards are present and exactly one is active. With both
     * active, neither active, one card, or simEnabled off, the intent is left unchanged; a null
     * intent is ignored.
     */
    public static void putSimIndexExtra(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (SimFeatures.simEnabled) {
            boolean hasIccCard1 = hasIccCard4(context, 0);
            boolean hasIccCard2 = hasIccCard4(context, 1);
            if (hasIccCard1 && hasIccCard2) {
                int slot = -1;
                boolean isSimActive1 = isSimActive(context, 0);
                boolean isSimActive2 = isSimActive(context, 1);
                if (isSimActive1 && isSimActive2) {
                    slot = -1;
                } else if (isSimActive1) {
                    slot = 0;
                } else if (isSimActive2) {
                    slot = 1;
                }
                if (slot != -1) {
                    AppConstants.putCallSlotExtra(context, intent, slot);
                }
            }
        }
    }

    /**
     * The view_mode a slot's SIM contacts are stored with: 0 stays for phone contacts, so the
     * first slot is 1 and the second 2.
     */
    public static int getViewMode(int slot) {
        return slot + 1;
    }

    /**
     * Slot 0 and every slot other than 1 share hasImport1; only slot 1 gets hasImport2.
     */
    public static String getHasImportKey(int slotId) {
        String key = "hasImport1";

        switch (slotId) {
            case 0:
                key = "hasImport1";
                break;
            case 1:
                key = "hasImport2";
                break;
            default:
                break;
        }
        return key;
    }

/**
 * SIM contact class definition.
 */
public static final class SIMContact implements Parcelable {
    public static final Parcelable.Creator<SIMContact> CREATOR = new SimContactCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor exactly: four strings, then index,
     * slot, and extended as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(number);
        parcel.writeString(email);
        parcel.writeString(anr);
        parcel.writeInt(index);
        parcel.writeInt(slot);
        parcel.writeInt(extended ? 1 : 0);
    }

    public String name = "";
    public String number = "";
    public String email = "";
    public String anr = "";
    public int index = -1;

    public int slot = 0;
    public boolean extended = false;

    public SIMContact() {
    }

    SIMContact(Parcel in) {
        name = in.readString();
        number = in.readString();
        email = in.readString();
        anr = in.readString();
        index = in.readInt();
        slot = in.readInt();
        extended = in.readInt() == 0 ? false : true;
    }

    /**
     * Starts from this contact's own values, which serve as the match keys, then adds index and
     * the new* keys from newName. newName's fields are normalized in place (trimmed, and numbers
     * also lose separators), and its own extended flag decides whether the new anr and email are
     * added. With a null newName, only the old values come back, without index.
     */
    public ContentValues toUpdateValues(SIMContact newName) {
        final ContentValues values = toContentValues();
        if (newName != null) {
            values.put("index", index);
            if (newName.name == null) {
                newName.name = "";
            } else {
                newName.name = newName.name.trim();
            }
            values.put("newTag", newName.name); // insert new
            // name. "newTag".
            if (newName.number == null) {
                newName.number = "";
            } else {
                newName.number = PhoneNumberUtils.stripSeparators(newName.number.trim());
            }
            values.put("newNumber", newName.number); // insert new
            // number.
            if (newName.extended) {
                if (newName.anr == null) {
                    newName.anr = "";
                } else {
                    newName.anr = PhoneNumberUtils.stripSeparators(newName.anr.trim());
                }
                values.put(PhoneProvider.newAnrFieldName, newName.anr);
                if (newName.email == null) {
                    newName.email = "";
                } else {
                    newName.email = newName.email.trim();
                }
                values.put("newEmails", newName.email);
            }
        }
        return values;
    }

    public boolean hasNumber() {
        return number != null && !TextUtils.isEmpty(number.trim());
    }

    /**
     * Email and anr are ignored, so a contact holding only an email counts as empty.
     */
    public boolean isEmpty() {
        return (name == null || TextUtils.isEmpty(name.trim()))
                && (number == null || TextUtils.isEmpty(number.trim()));
    }

    /**
     * Values go in unquoted, and the email and anr parts appear only when non-empty. Example: name
     * " Ann ", number "555", no email or anr gives "tag=Ann AND number=555". Numbers are trimmed
     * here but keep their separators, unlike in toContentValues.
     */
    public String toQueryString() {
        StringBuffer sb = new StringBuffer();
        sb.append("tag=" + (name == null ? "" : name.trim()));
        sb.append(" AND ");
        sb.append("number=" + (number == null ? "" : number.trim()));
        if (!TextUtils.isEmpty(email)) {
            sb.append(" AND ");
            sb.append("emails=" + email.trim());
        }
        if (!TextUtils.isEmpty(anr)) {
            sb.append(" AND ");
            sb.append(PhoneProvider.anrFieldName + "=" + anr.trim());
        }
        return sb.toString();
    }

    /**
     * Normalizes this object's fields in place while copying them: nulls become "", name and email
     * are trimmed, and number and anr also lose separators, so "555-1234" is stored as "5551234".
     * anr and emails are written only for extended contacts.
     */
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues();
        if (this.name == null) {
            this.name = "";
        } else {
            this.name = this.name.trim();
        }
        values.put("tag", name);
        if (this.number == null) {
            this.number = "";
        } else {
            this.number = PhoneNumberUtils.stripSeparators(this.number.trim());
        }
        values.put("number", number);
        if (this.extended) {
            if (this.anr == null) {
                this.anr = "";
            } else {
                this.anr = PhoneNumberUtils.stripSeparators(this.anr.trim());
            }
            values.put(PhoneProvider.anrFieldName, anr);
            if (this.email == null) {
                this.email = "";
            } else {
                this.email = this.email.trim();
            }
            values.put("emails", email);
        }
        return values;
    }

    /**
     * slot and extended are left out of the text.
     */
    @Override
    public String toString() {
        return "SIMContact [name=" + name + ", number=" + number + ", email=" + email
                + ", anr=" + anr + ", index=" + index + "]";
    }
}

    /** A call to the number; callers add the SIM slot to place it on. */
    public static Intent createSimCallIntent(String number) {
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
    }
}
