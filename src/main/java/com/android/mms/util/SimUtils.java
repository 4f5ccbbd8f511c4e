/*
 * Static helpers that decide which SIM slot to use for SMS and how to show it, built on
 * SimParaCache, SimInfoMgr, TelephonyManagerBase and AppConstants. Most decision methods return a
 * fixed answer when dual-SIM is off. They then branch on the SIM count, whose SimParaCache path
 * rebuilds that cache on every call, and after that on whether slots 0 and 1 are enabled and
 * whether a preferred SMS SIM exists. saveMessageToSim copies received parts to the card, using
 * vendor managers on dual-SIM builds and reflection on the platform managers otherwise. Slots are
 * 0 and 1, with -1 meaning none.
 */
package com.android.mms.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.contacts.SimInfoMgr;
import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimSettings;
import com.android.sim.TelephonyManagerBase;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;
import android.database.sqlite.SqliteWrapper;
import com.tordarex.lite.provider.GroupSourceIds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SimUtils {
	/**
	 * Index 0 is the thread id and index 1 the SIM id column; getThreadLatestId reads index 1.
	 */
	private static final String[] threadProjection = {"thread_id",SimSettings.simIdColumn};

    /**
     * Only slots 0 and 1 get their own colors; -1 or any other value falls back to gray.
     */
    public static int getSlotColor(int slotId) {
        int colorValue = Color.GRAY;

        if (0 == slotId) {
            colorValue = Color.rgb(118, 180, 104); // 0x76b468
        } else if (1 == slotId) {
            colorValue = Color.rgb(78, 135, 199); // 0x4e87c7
        }
        return colorValue;
    }
    
    public static int getSimCount(Context context)
    {
        // Rebuilds the cache on each call and throws NullPointerException if SimParaCache.init has
        // not run.
        return SimParaCache.getInstance().getSimCount(context);
    }

    /** The number of SIMs in the phone, and the slot of the SIM with this row id (-1: none of them). */
    public static int[] getSimCountAndSlot(Context context, long simId)
    {
        // Array elements are evaluated left to right, so the slot lookup runs against the list
        // that the count call has just rebuilt.
        return new int[] { getSimCount(context), SimParaCache.getInstance().getSlotBySimId(context, simId) };
    }
       
    public static int getSimIconRes(Context context, long simId)
    {
        // Reads the list without rebuilding it. Slot -1 (unknown row id) or any slot other than 0
        // or 1 gets the disabled icon.
        int slot = SimParaCache.getInstance().getSlotBySimId(context, simId);
        LightLog.log("SimUtils", "messageListItem sim icon ,slot = " + slot);
        int resId = R.drawable.simcard_disable;
        if (0 == slot) {
            resId = R.drawable.simcard1;
        } else if (1 == slot) {
            resId = R.drawable.simcard2;
        }
        return resId;
    }   

    /**
     * Abbreviates the given phone number if appropriate.
     */
    public static StringBuffer abbreviateAddress(String addr) {
        // Up to 6 characters are kept whole. A longer value keeps its first four and last
        // characters, so "abcdefg" becomes "abcd..g".
        StringBuffer abbrAddr = new StringBuffer();
        if (addr == null) {
                return abbrAddr;
        } else {
            assert(addr != null);
            abbrAddr = new StringBuffer();
            if (addr.length() <= 6) {
                abbrAddr.append(addr);
            } else {
                abbrAddr.append(addr.substring(0, 4) + ".." + addr.charAt(addr.length()-1));
            }
        }
        return abbrAddr;
    }

    /*
     *  save messages to sim card 
     */
    public static void saveMessageToSim(Context context, SmsMessage[] msgs, int slotId) {
        // Only the value "Sim" lets saving go ahead. Dual-SIM builds read a per-SIM key, so row id
        // 3 reads "3_pref_key_sms_save_location", while single-SIM builds read the plain key; both
        // default to "Phone".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String storeLocation;
        if (isDualSimEnabled()) {
            SimInfo simInfo = SimInfo.fromSlot(context, slotId);
            // No SIM record for this slot means no per-SIM key can be built, so nothing is saved.
            if(simInfo==null){
                     Log.d("SimUtils", "updateMessage:SIMInfo is null for slot "+slotId);                                         
                     return;
            }
            long simId=simInfo.rowId;
            Log.d("SimUtils", "Sms update message,\tslot id="+slotId+"\tsim id="+simId);  
            // dual card
            String saveLocationKey=Long.toString(simId)+"_" + "pref_key_sms_save_location";
            Log.d("SimUtils", "saveLocationKey"+':'+saveLocationKey);                    
            storeLocation = prefs.getString(saveLocationKey, "Phone");
            Log.d("SimUtils", "dual storeLocation"+':'+storeLocation);                    
        }else{
        // single card
            storeLocation = prefs.getString("pref_key_sms_save_location", "Phone");
            Log.d("SimUtils", "storeLocation"+':'+storeLocation);            
        }
        // Case-sensitive exact match; any other stored value returns without touching the card.
        boolean mSaveOnSim = storeLocation.equals("Sim");
        if (!mSaveOnSim) {
            return;
        }	        
        
        int type = TelephonyManager.PHONE_TYPE_NONE;
        // At least one part is required, because the first part is read unconditionally.
        int count = msgs.length;
        SmsMessage msg = msgs[0];

        // sc only feeds the log lines, with a null address logged as empty.
        String sc = "";
        if (msg.getServiceCenterAddress() == null) {
            sc = "";
        } else {
            sc = msg.getServiceCenterAddress();
        }          

        if(isDualSimEnabled()){
            type = TelephonyManagerBase.getInstance(context).getActivePhoneType(slotId);
        }else{
            // If the reflective lookup or call fails, type stays PHONE_TYPE_NONE and neither
            // branch below saves anything.
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Method getPhone = telephonyManager.getClass().getMethod("getCurrentPhoneType");
                type = (Integer)getPhone.invoke(telephonyManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each GSM part is copied on its own, with its raw PDU split into the service-center
        // prefix and the remaining TPDU.
        if(type == TelephonyManager.PHONE_TYPE_GSM) {
            for (int j = 0; j < count; j++) {
                msg = msgs[j];
                Object[] params = new Object[3];
                params[0] = getSmscFromPdu(msg.getPdu());
                params[1] = getTpduFromPdu(msg.getPdu());
                params[2] = 1;
                if(isDualSimEnabled()){
                    Log.d("SimUtils", "save sms on SIM. part:"+j+"; result:"
                            +BaseSmsManager.getInstance(context).copyMessageToIcc((byte[])params[0], (byte[])params[1], 1, slotId)
                            +"; sc:"+sc+"; slotId:"+slotId);
                }else{
                    try {
                        // The lookup needs the exact signature (byte[], byte[], int); the boxed 1
                        // in params fills the int argument.
                        Class[] cls = {byte[].class, byte[].class, int.class};
                        SmsManager smsManager = SmsManager.getDefault();
                        Method copyMessageToIcc = smsManager.getClass().getMethod("copyMessageToIcc", cls);
                        boolean copied = ((Boolean) copyMessageToIcc.invoke(smsManager, params)).booleanValue();
                        Log.d("SimUtils", "save sms on SIM. part:"+j+"; result:"+copied+"; sc:"+sc);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }                        
                }
            }
        } else if(type == TelephonyManager.PHONE_TYPE_CDMA) {
            // All part bodies go into one list, while the address, status and timestamp below come
            // from msg, which after the loop holds the last part.
            ArrayList<String> mPduList = new ArrayList<String>();
            for (int j = 0; j < count; j++) {
                msg = msgs[j];
                mPduList.add(msg.getDisplayMessageBody());
            }
            if(isDualSimEnabled()){
                Log.d("SimUtils", "save sms on SIM result:"
                        +BaseSmsManager.getInstance(context).copyTextMessageToIccCard(msg.getServiceCenterAddress(),
                        msg.getDisplayOriginatingAddress(), mPduList, msg.getStatus(),
                        msg.getTimestampMillis(), slotId)
                        +"; sc:"+sc+"; slotId:"+slotId);
            }else{
                try {
                    Class[] cls = {String.class, String.class, ArrayList.class, int.class, long.class};
                    SmsManager smsManager = SmsManager.getDefault();
                    Method copyTextMessageToIccCard = smsManager.getClass().getMethod("copyTextMessageToIccCard", cls);
                    copyTextMessageToIccCard.invoke(smsManager, msg.getServiceCenterAddress(), msg.getDisplayOriginatingAddress(), mPduList,msg.getStatus(),msg.getTimestampMillis());
                    Log.d("SimUtils", "save sms on SIM result:0; sc:"+sc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }            
        }
    }
    
    public static boolean isDualSimEnabled() {
        // Read straight from the switch flag on every call, with no caching here.
        return DualSimSwitch.isDualCard;
    }

    public static boolean isSlotEnabled(Context context, int slotId) {
        // Each "enabled" check in this class comes down to AppConstants.isSimLocked for the slot.
        return AppConstants.isSimLocked(context, slotId);
    }   

    public static byte[] getSmscFromPdu(byte[] pdu) {
        Log.d("SimUtils", "call getSmsc");
        byte[] smsc = null;

        if (null == pdu) {
            Log.d("SimUtils", "pdu is null");
            return smsc;
        }
        // The first byte, read unsigned, is the service-center length L, and L + 1 bytes are
        // returned with that length byte included. For example, pdu[0] = 7 gives 8 bytes; a PDU
        // shorter than that yields null.
        int length = pdu[0] & 255;
        smsc = new byte[length + 1];

        try {
            System.arraycopy(pdu, 0, smsc, 0, smsc.length);        
        }catch (ArrayIndexOutOfBoundsException e) {
            Log.e("SimUtils","Out of boudns");
            smsc = null;
        }
        return smsc;
    }

    /**
     * Prefers slot 1 when only slot 1 has a registered SIM and it is powered on. Otherwise it uses
     * the slot of the first cached SIM, or -1 when the list is empty.
     */
    public static int getFirstSimSlot(Context context)
    {
        boolean hasRegisteredSim0 = SimInfoMgr.getInstance().hasRegisteredSim(0);
        boolean hasRegisteredSim1 = SimInfoMgr.getInstance().hasRegisteredSim(1);
        boolean isPowerOnSim0 = SimInfoMgr.getInstance().isSimPowerOn(0);
        boolean isPowerOnSim1 =  SimInfoMgr.getInstance().isSimPowerOn(1);
        if (!hasRegisteredSim0 && hasRegisteredSim1)
        {
            if (isPowerOnSim1)
            {
                return 1;
            }
        }
        List<SimInfo> list = SimParaCache.getInstance().getSimList(context);
        SimInfo simInfo = list.size() != 0 ? list.get(0) : null;
        return simInfo == null ? -1 : list.get(0).slot;   
    }

    public static long getThreadLatestId(Context context, long thread_id) {
        long mId = -1L;
        Cursor cursor = null;
        // With thread_id 42 the selection reads "(type = 1 AND thread_id = 42)"; "date desc" puts
        // the newest row first.
        String select = String.format("%s = %d", "(type = 1 AND thread_id", thread_id) + ")";
        cursor = SqliteWrapper.query(
                context,
                context.getContentResolver(),
                GroupSourceIds.uri,
                threadProjection, select,
                null, "date desc");
        // The cursor is closed even when reading fails; -1 is returned for a null cursor or no
        // rows.
        try {
            if (null != cursor && cursor.moveToFirst()) {
                mId = cursor.getLong(1);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return mId;
    }

    public static boolean isSlotSimCard(Context context, int slot)
    {
        // Compares the slot's raw state against 2 and 3; isSlotAvailable requires this to be
        // false.
        return (2 == TelephonyManagerBase.getInstance(context).getSimState(slot)) || 
            (3 == TelephonyManagerBase.getInstance(context).getSimState(slot));
    }

    private static byte[] getTpduFromPdu(byte[] pdu) {
        Log.d("SimUtils", "call getTpdu");
        byte[] tpdu = null;

        if (null == pdu) {
            Log.d("SimUtils", "pdu is null");
            return tpdu;
        }
        // Skips the length byte plus the service-center bytes. A 20-byte PDU with pdu[0] = 7 gives
        // scLength 8 and a 12-byte TPDU, so together with getSmscFromPdu the split has no overlap.
        int scLength = (pdu[0] & 255) + 1;
        int tpduLength = pdu.length - scLength;

        tpdu = new byte[tpduLength];

        try {
            System.arraycopy(pdu,scLength, tpdu,0, tpdu.length);
        }catch (ArrayIndexOutOfBoundsException e) {
            Log.e("SimUtils","Out of boudns");
            tpdu = null;
        }

        return tpdu;
    }

    public static int getSlotForSms(Context context, long threadId)
    {
        if (!isDualSimEnabled())
        {
            return -1;
        }

        // This rebuilds the cache, so every SimParaCache read below sees fresh data.
        int numSims = SimParaCache.getInstance().getSimCount(context);
        switch (numSims)
        {
            case 0:
                return -1;
            case 1:
                return SimUtils.getFirstSimSlot(context);
        }
        if (numSims < 0)
        {
            return -1;
        }

        // With no preferred SIM: both slots enabled gives 0, neither gives -1, and exactly one
        // gives that slot.
        if (!SimUtils.hasPreferredSmsSim(context))
        {
            if (SimUtils.areBothSlotsEnabled(context))
            {
                return 0;
            }
            else if (SimUtils.areNoSlotsEnabled(context))
            {
                return -1;
            }
            else if (!SimUtils.isSlot0Enabled(context))
            {
                return 1;
            }
            else
            {
                return 0;
            }
        }
        else
        {
            if (SimUtils.areBothSlotsEnabled(context))
            {
                // The threadId argument is matched against SIM row ids. With no match, the
                // preferred SMS SIM's slot is used instead, which is itself -1 when that id has no
                // cached SIM.
                int slot = SimParaCache.getInstance().getSlotBySimId(context, threadId);
                return slot == -1 ? 
                        SimParaCache.getInstance().getSlotBySimId(context, SimUtils.getPreferredSmsSimId(context)) 
                        : slot;
            }
            else if (SimUtils.areNoSlotsEnabled(context))
            {
                return -1;
            }
            else
            {   
                // Exactly one slot is enabled here. If the preferred slot is the enabled one, its
                // SIM's slot is used; otherwise the other slot is used, so a preferred slot 1
                // gives 0 and a preferred slot 0 gives 1.
                int slot = SimUtils.isPreferredSlotEnabled(context) ?
                        SimParaCache.getInstance().getSlotBySimId(context, SimUtils.getPreferredSmsSimId(context)) :
                            ((0 != SimParaCache.getInstance().getPreferredSmsSlot(context)) ?
                                0 : 1);
                return slot;
            }
        }
    }

    /**
     * Reads the list without rebuilding it; -1 when the list is empty.
     */
    public static long getFirstSimId(Context context)
    {
        List<SimInfo> soonerSimList = SimParaCache.getInstance().getSimList(context);
        SimInfo insertSim = soonerSimList.size() != 0 ? soonerSimList.get(0) : null;
        return insertSim == null ? -1 : soonerSimList.get(0).rowId;
    }

    public static void setPreferredSmsSlot(Context context, int slot) {
        // Nothing is stored here; the slot is handed to AppConstants.sendPinPukUnlockRequest.
        AppConstants.sendPinPukUnlockRequest(context, slot, 302);
    }

    /**
     * Returns -1 only when the cached preferred SMS slot is -1. Otherwise it returns 0 when no
     * cached SIM sits in that slot, or that SIM's row id. If the row id is not found in the list,
     * it falls back to the first listed SIM and writes that SIM's slot back as the SMS slot.
     */
    public static long getPreferredSmsSimId(Context context) {
        int sms_slot = SimParaCache.getInstance().getPreferredSmsSlot(context);
        long inSetId = -1;
        if(-1 != sms_slot)
        {
            SimInfo insertSim = SimParaCache.getInstance().getSimBySlot(context, sms_slot);
            inSetId = 0;
            List<SimInfo> soonerSimList = SimParaCache.getInstance().getSimList(context);
            if(soonerSimList.size() > 0 && insertSim != null) {
                inSetId = insertSim.rowId;
                int index = -1;
                for(SimInfo soonInsert : soonerSimList)
                    index = inSetId == soonInsert.rowId ? soonerSimList.indexOf(soonInsert) : index;
                if(-1 == index) {
                    inSetId = soonerSimList.get(0).rowId;
                    AppConstants.setSmsSlot(context, SimInfo.getSlotByRowId(context,inSetId));
                }
            }
        }
        return inSetId;
    }

    private static boolean isSlotAvailable(Context context, int slot) {
        // A slot counts as available when isSlotEnabled holds and isSlotSimCard does not.
        return isSlotEnabled(context, slot) && !isSlotSimCard(context, slot);
    }

    /**
     * Element 0 is 0 when no slot can be used, 1 when element 1 names the slot, and 2 when dest
     * maps to no slot and both slots are available; in cases 0 and 2, element 1 is -1. dest is
     * treated as a SIM row id.
     */
    public static int[] getSendRoute(Context context, long dest) {
        int simId = 0;
        int slot = -1;

        int[] sendRoute = {simId, slot};

        // Single-SIM builds and airplane mode both return {0, -1} before the SIM count is read.
        if (!isDualSimEnabled()
                || android.provider.Settings.System.getInt(context.getContentResolver(), android.provider.Settings.System.AIRPLANE_MODE_ON, 0) != 0) {
            return sendRoute;
        }

        int numSims = SimUtils.getSimCount(context);
        switch (numSims) {
            case 0:
                break;
            case 1: {
                simId = 1;
                slot = SimUtils.getFirstSimSlot(context);
                // A single SIM whose slot is not available yields {0, -1}.
                if (!isSlotAvailable(context, slot)) {
                    simId = 0;
                    slot = -1;
                }
                break;
            }
            default: {
                // Negative counts keep the {0, -1} default.
                if (numSims < 0) {
                    break;
                }
                slot = SimInfo.getSlotByRowId(context, dest);
                if (-1 == slot) {
                    if (SimUtils.areBothSlotsSmsCapable(context)) {
                        simId = 2;
                        slot = -1;
                    } else if (SimUtils.areNoSlotsSmsCapable(context)) {
                        simId = 0;
                        slot = -1;
                    } else {
                        simId = 1;
                        slot = SimUtils.isSlotAvailable(context, 0) ? 0 : 1;
                    }
                } else {
                    // For example, if dest is on slot 1, slot 1 is not available and slot 0 is
                    // available, the result is {1, 0}.
                    if (SimUtils.isSlotAvailable(context, slot)) {
                        simId = 1;
                    } else if (SimUtils.areNoSlotsSmsCapable(context)) {
                        simId = 0;
                        slot = -1;
                    } else {
                        simId = 1;
                        slot = SimUtils.isSlotAvailable(context, 0) ? 0 : 1;
                    }
                }
            }
        }

        sendRoute[0] = simId;
        sendRoute[1] = slot;
        return sendRoute;
    }

    public static void resetPreferredSmsSlot(Context context) {
        // The count is read, and the cache rebuilt, even on single-SIM builds, which then return
        // without changes.
        int numSims = SimUtils.getSimCount(context);
        if (!isDualSimEnabled())
        {
            return;
        }
        // Zero or two SIMs clear the SMS slot to -1, and one SIM pins it to that SIM's slot; any
        // other count leaves it as is.
        switch (numSims) {
            case 0:
            case 2:
                AppConstants.setSmsSlot(context, -1);
                break;
            case 1: {
                AppConstants.setSmsSlot(context, SimParaCache.getInstance().getSimList(context).get(0).slot);
            }
        }
    }

    /**
     * True only on a dual-SIM build with at least two SIMs, no preferred SMS SIM and both slots
     * enabled.
     */
    public static boolean isSimSelectionNeeded(Context context)
    {
        if (!isDualSimEnabled())
        {
            return false;
        }
        
        int numSims = SimParaCache.getInstance().getSimCount(context);
        switch (numSims)
        {
            case 0:
                return false;
            case 1:
                return false;
        }
        if (numSims < 0)
        {
            return false;
        }
        
        if (!hasPreferredSmsSim(context))
        {
            return areBothSlotsEnabled(context);
        }
        return false;
    }
    
    public static boolean isSlot0Enabled(Context context){
        return isSlotEnabled(context, 0);        
    }
    
    public static boolean isSlot1Enabled(Context context){
        return isSlotEnabled(context, 1);           
    }

    public static boolean areBothSlotsEnabled(Context context){
        return isSlot0Enabled(context) && isSlot1Enabled(context);
    }    

    public static boolean areNoSlotsEnabled(Context context){
        return !isSlot0Enabled(context) && !isSlot1Enabled(context);
    }
    
    public static boolean isSlot0SmsCapable(Context context){
        return isSlotSimCard(context, 0); 
    }  
    
    public static boolean isSlot1SmsCapable(Context context){
        return isSlotSimCard(context, 1); 
    }
    
    /**
     * Unlike isSimSelectionNeeded, this ignores the preferred SMS SIM: two or more SIMs with both
     * slots enabled are enough.
     */
    public static boolean isDualSimSmsChoice(Context context)
    {
        if (!isDualSimEnabled())
        {
            return false;
        }
        int numSims = getSimCount(context);
        switch (numSims)
        {
            case 0:
                return false;
            case 1:
                return false;
        }
        if (numSims < 0)
        {
            return false;
        }

        return areBothSlotsEnabled(context);
    }
    
    public static boolean isSmsSimAvailable(Context context)
    {
        // The cache is rebuilt before the dual-SIM check, and single-SIM builds report true
        // regardless of the count.
        int numSims = SimParaCache.getInstance().getSimCount(context);
        if (!isDualSimEnabled())
        {
            return true;
        }
        switch (numSims)
        {
            case 0:
                return false;
            case 1: {
                boolean hasRegisteredSim0 = SimInfoMgr.getInstance().hasRegisteredSim(0);
                boolean hasRegisteredSim1 = SimInfoMgr.getInstance().hasRegisteredSim(1);
                boolean isPowerOnSim0 = SimInfoMgr.getInstance().isSimPowerOn(0);
                boolean isPowerOnSim1 =  SimInfoMgr.getInstance().isSimPowerOn(1);
                // With one SIM this is true only when a slot has a registered SIM that is powered
                // on.
                if (!(hasRegisteredSim0 && isPowerOnSim0) && !(hasRegisteredSim1 && isPowerOnSim1))
                {
                    return false;
                }
                return true;
            }
            // With two SIMs, both branches come down to one test: false only when neither slot is
            // enabled, whatever the preferred SIM.
            case 2: {
                if (!hasPreferredSmsSim(context))
                {
                    if (!areBothSlotsEnabled(context) && areNoSlotsEnabled(context))
                    {
                        return false;
                    }
                }
                else
                {
                    if (!areBothSlotsEnabled(context))
                    {
                        if (areNoSlotsEnabled(context))
                        {
                            return false;
                        }
                        else if (!isPreferredSlotEnabled(context))
                        {
                        }
                    }
                }
                return true;
            }
            // Negative counts and counts above two report true.
            default:
                return true;
        }
    }

    /**
     * Negative counts and counts above two fall through to the default and report true.
     */
    public static boolean canPickSim(Context context)
    {
        int numSims = SimParaCache.getInstance().getSimCount(context);
        if (!isDualSimEnabled())
        {
            return false;
        }
        
        switch (numSims)
        {
            case 0:
                return false;
            case 1: {
                boolean hasRegisteredSim0 = SimInfoMgr.getInstance().hasRegisteredSim(0);
                boolean hasRegisteredSim1 = SimInfoMgr.getInstance().hasRegisteredSim(1);
                boolean isPowerOnSim0 = SimInfoMgr.getInstance().isSimPowerOn(0);
                boolean isPowerOnSim1 =  SimInfoMgr.getInstance().isSimPowerOn(1);
                // With one SIM, picking is offered only when slot 0 has no registered SIM and slot
                // 1 has a powered-on registered SIM.
                if (!hasRegisteredSim0 && hasRegisteredSim1 &&isPowerOnSim1)
                {
                    return true;
                }
                return false;
            }
            case 2: {
                // With two SIMs, picking is offered only when no preferred SIM exists and both
                // slots are enabled.
                if (!hasPreferredSmsSim(context))
                {
                    if (areBothSlotsEnabled(context))
                    {
                        return true;
                    }
                }
                return false;
            }
            default:
                return true;
        }
    }

    public static int getPreferredSlot(Context context)
    {
        if (!isDualSimEnabled())
        {
            return -1;
        }
        int numSims = SimUtils.getSimCount(context);
        switch (numSims)
        {
            case 0:
                return -1;
            case 1:
                return SimUtils.getFirstSimSlot(context);
        }
        // Two or more SIMs always give slot 0, while zero or a negative count gives -1.
        if (numSims > 1)
        {
            return 0;
        }
        return -1;
    }

    public static int getSlot1Background(Context context)
    {
        // Single-SIM builds share one selector for both slots.
        return !isDualSimEnabled() ? R.drawable.ss_sms_selector : R.drawable.bg_slot1_selector;

    }

    public static int getSlot2Background(Context context)
    {
        return !isDualSimEnabled() ? R.drawable.ss_sms_selector : R.drawable.bg_slot2_selector;
    }

    public static int getSlot1LockIcon(Context context){
        // A return of 0 means no lock icon. The icon appears only on dual-SIM builds where the
        // slot is both enabled and passes isSlotSimCard.
        if (isDualSimEnabled() && isSlot0Enabled(context) && isSlot0SmsCapable(context))
        {
            return R.drawable.ic_lock_selector;
        }
        return 0;
    }
    
    public static int getSlot2LockIcon(Context context){
        if (isDualSimEnabled() && isSlot1Enabled(context) && isSlot1SmsCapable(context))
        {
            return R.drawable.ic_lock_selector;
        }
        return 0;
    }
    
    private static boolean isPreferredSlotEnabled(Context context){
        int preferredSlot = SimParaCache.getInstance().getPreferredSmsSlot(context);
        // No preferred slot (-1) counts as not enabled, without querying AppConstants.
        return -1 != preferredSlot ? isSlotEnabled(context, preferredSlot) : false;
    }
    
    private static boolean hasPreferredSmsSim(Context context){
        // Since getPreferredSmsSimId returns -1 only for a -1 preferred slot, this is true
        // whenever a preferred slot is set, even if no cached SIM sits there.
        long preferredSmsSimId = getPreferredSmsSimId(context);
        return -1 != preferredSmsSimId;
    }
    
    private static boolean areBothSlotsSmsCapable(Context context){
        // Both use isSlotAvailable, unlike the areBoth/areNo "Enabled" checks, which only test
        // isSlotEnabled.
        return isSlotAvailable(context, 0) && isSlotAvailable(context, 1);
    }    

    private static boolean areNoSlotsSmsCapable(Context context){
        return !isSlotAvailable(context, 0) && !isSlotAvailable(context, 1);
    }
}
