/*
 * Reads SIM-stored SMS records, deletes and copies them, and sends multipart texts through the
 * default SmsManager, for the base SMS manager it extends. The read, delete and copy operations
 * each first call a hidden method on the ISms binder obtained from the "isms" service. If that
 * call throws NoSuchMethodError, a private helper looks up the matching SmsManager method by
 * reflection and calls it either statically or on SmsManager.getDefault(). Remote and null-pointer
 * failures are swallowed, so callers get an empty list, null or false instead of an exception. Raw
 * records from the binder become SmsMessage objects in createMessagesFromRawData.
 */
package com.android.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.SmsRawData;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.baidu.lightos.log.LightLog;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IccSmsManager extends BaseSmsManager {
	
    private Context context;
    
    public IccSmsManager(Context context) {
        super();
        // The context is kept only when one is given; with a null argument the field stays null.
        if(context != null) {
            this.context = context;
        }
    }
    
    /**
     * Converts binder raw records into SmsMessage objects through the createFromEfRecord(int,
     * byte[]) factory on SmsMessage. A null input list, or a failed lookup of that factory, yields
     * an empty list rather than null.
     */
    private ArrayList<SmsMessage> createMessagesFromRawData(List<SmsRawData> messages) {
        ArrayList<SmsMessage> ret = new ArrayList<SmsMessage>();        
        if(messages != null) {
            final int count = messages.size();            
            java.lang.reflect.Method method = null;           
            try {
                // The factory is looked up once, before the loop, so every record reuses the same
                // Method.
                method = Class.forName("android.telephony.SmsMessage").getDeclaredMethod("createFromEfRecord", int.class, byte[].class);
            } catch (NoSuchMethodException e) {
                if(DualSimSwitch.debugLog){
                    e.printStackTrace();
                }
            } catch (ClassNotFoundException e) {
                if(DualSimSwitch.debugLog){
                    e.printStackTrace();
                } 
            }           
            if(method != null){
                // The try surrounds the whole loop, so an exception on one record stops the
                // conversion there. Records added before it are still returned.
                try {
                    for (int i = 0; i < count; i++) {
                        SmsRawData data = messages.get(i);
                        if(data != null) {                            
                            // The record index is the 1-based list position. For a list [A, null,
                            // C], A is created with index 1 and C with index 3, because a null
                            // entry is skipped but still uses up its position.
                            Object message = method.invoke(null, i + 1, data.getBytes());                            
                            if(message != null) {
                                ret.add((SmsMessage)message);
                            }
                        }
                    }
                } catch (Exception e) {
                    if(DualSimSwitch.debugLog){
                        e.printStackTrace();
                    }
                }            
            }
        }
        return ret;
    }
    
    /**
     * Fallback for reading all SIM messages: finds getAllMessagesFromIcc() on SmsManager by
     * reflection and returns its result cast to a list. It returns null if the class or method is
     * missing or the call throws.
     */
    private ArrayList<android.telephony.SmsMessage> getAllMessagesViaReflection(int slotId) {        
        LightLog.log("MasterSmsManager", "in getAllMessagesFromIcc_invoke slotId: " + slotId);
        Class<?> SmsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");        
        if(SmsManagerClass != null){
            java.lang.reflect.Method getAllMessagesFromIcc_Method = null;
            try {
                getAllMessagesFromIcc_Method = SmsManagerClass.getDeclaredMethod("getAllMessagesFromIcc");
            } catch (NoSuchMethodException e) {
                if(DualSimSwitch.debugLog){
                    e.printStackTrace();
                }
            }
            if(getAllMessagesFromIcc_Method != null){
                // A static method is invoked with a null receiver; an instance method is invoked
                // on SmsManager.getDefault().
                boolean isStaticMethod = Modifier.isStatic(getAllMessagesFromIcc_Method.getModifiers());               
                try {
                    if(isStaticMethod){
                        return (ArrayList<android.telephony.SmsMessage>)getAllMessagesFromIcc_Method.invoke(null);
                    } else {
                    	SmsManager smsManager = SmsManager.getDefault();
                        return (ArrayList<android.telephony.SmsMessage>)getAllMessagesFromIcc_Method.invoke(smsManager);
                    }
                } catch (Exception e) {
                    if(DualSimSwitch.debugLog){
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Fallback delete: calls SmsManager's deleteMessageFromIcc(int) by reflection with the raw
     * index and returns its Boolean result.
     */
    private boolean deleteMessageViaReflection(int rawIndex, int slotId){
        boolean ret = false;        
        LightLog.log("MasterSmsManager", "in deleteMessageFromIcc_invoke slotId: " + slotId + " messageIndex: " + rawIndex);
        // A negative index returns false without any reflection lookup.
        if(rawIndex >= 0){
            Class<?> SmsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");            
            if(SmsManagerClass != null){
                java.lang.reflect.Method deleteMessageFromIcc_Method = null;
                try {
                    deleteMessageFromIcc_Method = SmsManagerClass.getDeclaredMethod("deleteMessageFromIcc", new Class[]{int.class});
                } catch (NoSuchMethodException e) {
                    if(DualSimSwitch.debugLog){
                        e.printStackTrace();
                    }
                }
                
                if(deleteMessageFromIcc_Method != null){
                    boolean isStaticMethod = Modifier.isStatic(deleteMessageFromIcc_Method.getModifiers());
                    try {
                        if(isStaticMethod){
                            // If the invoked method returns null, unboxing throws inside the try,
                            // and the catch leaves ret false.
                            ret = (Boolean)deleteMessageFromIcc_Method.invoke(null, rawIndex);
                        } else {
                        	SmsManager smsManager = SmsManager.getDefault();
                            ret = (Boolean)deleteMessageFromIcc_Method.invoke(smsManager, rawIndex);
                        }
                    } catch (Exception e) {
                        if(DualSimSwitch.debugLog){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return ret;
    }
    
    /**
     * Fallback copy: calls SmsManager's copyMessageToIcc(int, byte[], byte[]) by reflection and
     * returns its result, or false if lookup or invocation fails.
     */
    private boolean copyMessageViaReflection(final byte[] smsc, final byte[] pdu, int status, int slotId){
        boolean ret = false;        
        Class<?> SmsManagerClass = SmsUtils.classForName("android.telephony.SmsManager");
        if(SmsManagerClass != null){
            java.lang.reflect.Method copyMessageToIcc_Method = null;
            try {
                copyMessageToIcc_Method = SmsManagerClass.getDeclaredMethod("copyMessageToIcc", new Class[]{int.class, byte[].class, byte[].class});
            } catch (NoSuchMethodException e) {
                if(DualSimSwitch.debugLog){
                    e.printStackTrace();
                }
            }            
            if(copyMessageToIcc_Method != null){
                boolean isStaticMethod = Modifier.isStatic(copyMessageToIcc_Method.getModifiers());
                try {
                    if(isStaticMethod){
                        // The arguments are passed as status, pdu, smsc to match the int, byte[],
                        // byte[] parameter order looked up above.
                        ret = (Boolean)copyMessageToIcc_Method.invoke(null, new Object[]{status, pdu, smsc});
                    } else {
                    	SmsManager smsManager = SmsManager.getDefault();
                        ret = (Boolean)copyMessageToIcc_Method.invoke(smsManager, new Object[]{status, pdu, smsc});
                    }
                } catch (Exception e) {
                    if(DualSimSwitch.debugLog){
                        e.printStackTrace();
                    }
                }
            }
        }
        return ret;
    }

    @Override
    public int getSlotIdFromIntent(Intent intent) {
        return -1;
    }

    @Override
    public int copyTextMessageToIccCard(String phone, String content,
            ArrayList<String> divideContents, int slotId, final long timestamp,
            int expectMore) {
        return -1;
    }

    @Override
    public String getOriginatingAddress(SmsMessage sms, int slotId) {
        // A null sms throws NullPointerException here; no guard is applied.
        return sms.getOriginatingAddress();
    }

    @Override
    public ArrayList<SmsMessage> getAllMessagesFromIcc(int slotId) {
        LightLog.log("MasterSmsManager", "in getAllMessagesFromIcc slotId: " +slotId);        
        List<SmsRawData> rawSmsList = null;
        try {        	
        	// The binder call goes through invokeHidden, so a missing hidden method shows up as
        	// NoSuchMethodError and is routed to the reflection fallback below.
        	final ISms iSms = ISms.Stub.asInterface(getService("isms"));            
            if (iSms != null) {            	
                rawSmsList = (java.util.List) invokeHidden(iSms, "getAllMessagesFromIccEf");                
            }
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (NoSuchMethodError e) {
            // This path returns the reflection result directly, which may be null, and skips
            // createMessagesFromRawData.
            return getAllMessagesViaReflection(slotId);
        }
        // If the binder was null or the call threw RemoteException or NullPointerException,
        // rawSmsList is still null here and an empty list is returned.
        return createMessagesFromRawData(rawSmsList);
    }

    @Override
    public void sendMultipartTextMessage(final String phone, final String content,
    		final ArrayList<String> divideContents, ArrayList<PendingIntent> sentIntentList,
            ArrayList<PendingIntent> deliverIntentList, int slotId) {
        LightLog.log("MasterSmsManager", "in sendMultipartTextMessage slotId: " +slotId);
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendMultipartTextMessage(phone, content, divideContents,
        		sentIntentList, deliverIntentList);
    }

    @Override
    public boolean deleteMessageFromIcc(int rawIndex, int slotId) {
        boolean ret = false;        
        LightLog.log("MasterSmsManager", "in deleteMessageFromIcc slotId: " + slotId + " messageIndex: " + rawIndex);
        // An all-0xff record marks the slot as free
        byte[] pdu = new byte[175];
        Arrays.fill(pdu, (byte)0xff);
        try {
            final ISms iSms = ISms.Stub.asInterface(getService("isms"));
            if (iSms != null) {
                // The record is overwritten in place at rawIndex with status STATUS_ON_ICC_FREE
                // and the 0xff-filled pdu. The index is marked free, not removed, so the indexes
                // of other records stay the same.
                ret = (Boolean) invokeHidden(iSms, "updateMessageOnIccEf", rawIndex, 
                        SmsManager.STATUS_ON_ICC_FREE, pdu);                
            }
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (NoSuchMethodError e) {
            // The fallback's own result replaces ret. A negative rawIndex makes it return false
            // without calling anything.
            ret = deleteMessageViaReflection(rawIndex, slotId);
        }
        return ret;
    }

    @Override
    public boolean copyMessageToIcc(byte[] smsc, byte[] pdu, int status, int slotId) {
        boolean ret = false;
        LightLog.log("MasterSmsManager", "in copyMessageToIcc slotId: " + slotId);
        try {
            final ISms iSms = ISms.Stub.asInterface(getService("isms"));            
            if (iSms != null) {
                // The binder method takes status, pdu, smsc, which is the reverse of the order
                // this method receives smsc and pdu in.
                ret = (Boolean) invokeHidden(iSms, "copyMessageToIccEf", status, pdu, smsc);                
            }
        } catch (RemoteException ex) {
        } catch (NullPointerException ex) {
        } catch (NoSuchMethodError e) {
            // Used only when the hidden binder method is missing. RemoteException or
            // NullPointerException leave ret false without trying the fallback.
            ret = copyMessageViaReflection(smsc, pdu, status, slotId);
        }
        return ret;
    }


}
