/*
 * A CarrierProvider that reports the type name "SIM" and no multi-SIM support; it keeps the
 * constructor's Context in a field.
 */
package com.android.siminfo.card;

import android.content.Context;

import com.android.sim.CarrierProvider;

public class SimCardType extends CarrierProvider {

    private Context context;

    public SimCardType(Context context) {
        this.context = context;
    }

    @Override
    public String getTypeName() {
        return "SIM";
    }

    @Override
    public boolean supportsMultiSim() {
        return false;
    }

}
