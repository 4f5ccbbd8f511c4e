/*
 * Holds SIM phonebook constants and hands out one shared phonebook adapter, chosen by
 * DualSimSwitch's adapter type, that reports a slot's ICC card type and whether its phonebook is
 * ready. The ANR file ids, slot bounds and field names are read from AnrFieldNames once at class
 * load.
 */
package com.android.sim;

import android.content.Context;

import com.android.telephony.phonebook.AnrFieldNames;
import com.android.telephony.phonebook.IccPhonebookManager;
import com.android.telephony.phonebook.NullPhonebookManager;
import com.android.telephony.phonebook.StubPhonebookManager;

public abstract class PhoneProvider extends BaseNetworkManager {
    /**
     * These are public and not final, so any later assignment changes them for every user of this
     * class.
     */
    public static int anrFileId = AnrFieldNames.getAnrFileId();
    public static int anrFileType = AnrFieldNames.getAnrFileType();
    public static int anrSlotBase = AnrFieldNames.getAnrSlotBase();
    public static int anrSlotLimit = AnrFieldNames.getAnrSlotLimit();
    public static int newAnrSlotBase = AnrFieldNames.getNewAnrSlotBase();
    public static String anrFieldName = AnrFieldNames.getAnrFieldName();
    public static String newAnrFieldName = AnrFieldNames.getNewAnrFieldName();
    private static PhoneProvider instance = null;
    /** Column positions in the SIM phonebook projection: name, number, emails, anrs, index. */
    public static final int NAME_COLUMN_INDEX = 0;
    public static final int NUMBER_COLUMN_INDEX = 1;
    public static final int EMAILS_COLUMN_INDEX = 2;
    public static final int ANRS_COLUMN_INDEX = 3;
    public static final int INDEX_COLUMN_INDEX = 4;

    public abstract String getIccCardType(int slotId);

    public abstract boolean isPhbReady(int slotId);

    /**
     * Types 2 and 14 get IccPhonebookManager, 3 gets StubPhonebookManager, and 1, 10 to 13 and 18
     * get NullPhonebookManager. Other types return null and are retried on the next call. The
     * first instance created is reused for every later context.
     */
    public static PhoneProvider getInstance(Context context) {
        if (instance == null) {
            switch (DualSimSwitch.getAdapterType(context)) {
                case 1:
                    instance = new NullPhonebookManager(context);
                    break;
                case 2:
                    instance = new IccPhonebookManager(context);
                    break;
                case 3:
                    instance = new StubPhonebookManager(context);
                    break;
                case 10:
                    instance = new NullPhonebookManager(context);
                    break;
                case 11:
                    instance = new NullPhonebookManager(context);
                    break;
                case 12:
                    instance = new NullPhonebookManager(context);
                    break;
                case 13:
                    instance = new NullPhonebookManager(context);
                    break;
                case 14:
                    instance = new IccPhonebookManager(context);
                    break;
                case 18:
                    instance = new NullPhonebookManager(context);
                    break;
            }
        }
        return instance;
    }
}
