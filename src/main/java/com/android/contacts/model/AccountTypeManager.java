/*
 * A lazily created singleton for the whole process. Its private constructor makes getInstance the
 * only way to get it.
 */
package com.android.contacts.model;

import android.content.Context;

/**
 * The account types contacts can be saved under (phone, SIM slots), one per process.
 */
public class AccountTypeManager {
    private static AccountTypeManager sInstance;

    private AccountTypeManager() {
    }

    /**
     * The context is not used. The class lock makes concurrent first calls share one instance.
     */
    public static synchronized AccountTypeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AccountTypeManager();
        }
        return sInstance;
    }
}
