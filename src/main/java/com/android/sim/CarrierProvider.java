/*
 * Hands out one shared carrier adapter, chosen by DualSimSwitch's adapter type on the first call,
 * that reports a type name and whether multiple SIMs are supported.
 */
package com.android.sim;

import android.content.Context;

import com.android.siminfo.card.SimCardType;
import com.android.siminfo.card.SimCardVariant;

public abstract class CarrierProvider extends BaseNetworkManager {
    private static CarrierProvider instance = null;

    public abstract String getTypeName();

    public abstract boolean supportsMultiSim();

    /**
     * Types 1 and 10 to 13 get SimCardVariant, and types 2, 3, 14 and 18 get SimCardType. Any
     * other type leaves instance null and returns null, and the next call retries. Once set, the
     * instance is kept whatever context later callers pass.
     */
    public static CarrierProvider getInstance(Context context) {
        if (instance == null) {
            switch (DualSimSwitch.getAdapterType(context)) {
                case 1:
                    instance = new SimCardVariant(context);
                    break;
                case 2:
                    instance = new SimCardType(context);
                    break;
                case 3:
                    instance = new SimCardType(context);
                    break;
                case 10:
                    instance = new SimCardVariant(context);
                    break;
                case 11:
                    instance = new SimCardVariant(context);
                    break;
                case 12:
                    instance = new SimCardVariant(context);
                    break;
                case 13:
                    instance = new SimCardVariant(context);
                    break;
                case 14:
                    instance = new SimCardType(context);
                    break;
                case 18:
                    instance = new SimCardType(context);
                    break;
            }
        }
        return instance;
    }
}
