package com.baidu.contacts.sim;

/**
 * What the SIM layer found on this phone, as the contacts side reads it. SimRegistry sets the flags
 * once DualSimSwitch knows the adapter type; until then they say "single SIM".
 */
public class SimFeatures {
    /** The phone has two SIM slots the layer drives. */
    public static boolean simEnabled = false;
    public static boolean multiSim = false;
    /** SIM phonebook and broadcasts carry the MTK slot extras ("simId", adn1/adn2). */
    public static boolean slotIdExtraEnabled = false;
    /** SIM phonebook and broadcasts carry the Qualcomm "subscription" extra. */
    public static boolean subscriptionExtraEnabled = false;
    public static boolean skipSimCheck = false;
    /** Calls from contact details go out on the slot chosen there. */
    public static boolean USE_SLOT_EXTRA = false;

    public static boolean isSimSupported() {
        return simEnabled;
    }

    public static boolean isMultiSim() {
        return multiSim;
    }

    /** One plain adn phonebook, read without slot or subscription extras. */
    public static boolean isSimCardLegacy() {
        return !slotIdExtraEnabled && !subscriptionExtraEnabled;
    }
}
