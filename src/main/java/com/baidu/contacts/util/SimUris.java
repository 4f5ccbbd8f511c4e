/*
 * Holds the content URIs of the SIM phonebook providers and picks which one to query for a card
 * slot. getDefaultUri checks the SimFeatures flags in a fixed priority. On slot-id phones it asks
 * SimCardUtils whether the card is a USIM. The other helpers map subscription 0 to the first
 * card's URI and any other value to the second card's URI.
 */
package com.baidu.contacts.util;

import android.net.Uri;

import com.baidu.contacts.sim.SimFeatures;
import com.baidu.lightos.log.LightLog;

public class SimUris {
    public static final Uri adnUri = Uri.parse("content://icc/adn/");
    public static final Uri adnSlot1Uri = Uri.parse("content://icc/adn1");
    public static final Uri adnSlot2Uri = Uri.parse("content://icc/adn2");
    public static final Uri pbrUri = Uri.parse("content://icc/pbr");
    public static final Uri pbrSlot1Uri = Uri.parse("content://icc/pbr1");

    public static final Uri pbrSlot2Uri = Uri.parse("content://icc/pbr2");
    public static final Uri msimAdnUri = Uri.parse("content://iccmsim/adn");
    public static final Uri adnSub2Uri = Uri.parse("content://iccmsim/adn_sub2/");

    public static final Uri iccAdnUri = Uri.parse("content://icc/adn");
    public static final Uri icc2AdnUri = Uri.parse("content://icc2/adn");
    public static final Uri gsmAdnUri = Uri.parse("content://icc/adn/gsm");

    /**
     * Checks simEnabled first, then slotIdExtraEnabled, then subscriptionExtraEnabled, and the
     * first flag that applies decides the result. Any slot other than 0 counts as the second card.
     * For example, with slot ids enabled, a non-USIM card in slot 1 gives adnSlot2Uri, and a USIM
     * card in slot 0 gives pbrSlot1Uri.
     */
    public static Uri getDefaultUri(int slot) {
        LightLog.log("SimCardUtils", "getDefaultUri");
        // With SIM support off the slot is ignored and the generic adn URI is returned.
        if (!SimFeatures.simEnabled) {
            return SimUris.adnUri;
        } else if (SimFeatures.slotIdExtraEnabled) {
            if (SimCardUtils.isUsimCard(slot)) {
                if (slot == 0) {
                    return SimUris.pbrSlot1Uri;
                } else {
                    return SimUris.pbrSlot2Uri;
                }
            } else {
                if (slot == 0) {
                    return SimUris.adnSlot1Uri;
                } else {
                    return SimUris.adnSlot2Uri;
                }
            }
        } else if (SimFeatures.subscriptionExtraEnabled) {
            if (slot == 0) {
                return SimUris.msimAdnUri;
            } else {
                return SimUris.adnSub2Uri;
            }
        }
        // Any other multi-SIM phone keeps each card's phonebook under its own authority.
        return getIccAdnUri(slot);
    }

    public static Uri getPbrUri(int subscription) {
        if (subscription == 0) {
            return pbrSlot1Uri;
        }
        return pbrSlot2Uri;
    }

    /**
     * Unlike the other helpers, this parses a new Uri on every call instead of returning a shared
     * constant.
     */
    public static Uri getIsuSimPhonebookUri(int subscription) {
        if (subscription == 0) {
            return Uri.parse("content://icc/isusimphonebook");
        }
        return Uri.parse("content://icc/isusimphonebook2");
    }

    public static Uri getIccAdnUri(int subscription) {
        if (subscription == 0) {
            return iccAdnUri;
        }
        return icc2AdnUri;
    }

    /**
     * Subscription 0 gets the generic adnUri, and every other value gets gsmAdnUri.
     */
    public static Uri getAdnUri(int subscription) {
        if (subscription == 0) {
            return adnUri;
        }
        return gsmAdnUri;
    }
}
