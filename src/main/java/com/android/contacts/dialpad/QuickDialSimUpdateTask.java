package com.android.contacts.dialpad;

import android.content.Context;
import android.text.TextUtils;

import com.android.contacts.SimInfoMgr;

// Checks the stored SIM id in a background thread and updates the slot number in shared preferences.
class QuickDialSimUpdateTask implements Runnable {
    /**
     * Keeps stored quick dial entries matched to the slot where their SIM now sits.
     */
    final DialpadFragment fragment;
    private Context context;
    
    public QuickDialSimUpdateTask(DialpadFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }; 

    @Override
    public void run() {
        QuickDialEntry[] entries = QuickDialEntry.loadAll(context);
        // Entries with no number are left untouched.
        for (int i = 0; i < 8; i++) {
            String number = entries[i].number;
            int slot = entries[i].slot;
            long simId = entries[i].simId;

            if (!TextUtils.isEmpty(number)) {
                int newSlot = SimInfoMgr.getInstance().getSlotBySimId(simId);
                if (SimInfoMgr.getInstance().isSlotValid(newSlot)) {
                    // SIM is present but in another slot, update slot
                    if (newSlot != slot) {
                        // Only the slot key is rewritten; the name, number and simId stay as
                        // stored.
                        new QuickDialEntry(newSlot, i + 2).saveSlot(context);
                    }
                } else {
                    // SIM is not present, clear the entry
                    QuickDialEntry.clear(context, i + 2);
                }
            }
        }
    }
}
