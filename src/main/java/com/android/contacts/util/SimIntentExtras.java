/*
 * Names the intent extra that carries a call's SIM slot.
 */
package com.android.contacts.util;

/**
 * Extras of intents that place a call on a given SIM.
 */
public class SimIntentExtras {
    public static final String SLOT = "slot";
}
