/*
 * Loads one SIM slot's phonebook into the service on a background thread, then either hands over
 * to slot 1 or finishes the whole load. run marks the service with setState(2) and calls
 * deleteSlotContacts. If the slot has a card, it queries a chain of phonebook URIs and imports
 * from the first non-null cursor. Row counts go into the service's shared loadedCount, which is
 * reset only after the last slot, so a slot 0 then slot 1 run sums both. The finally block writes
 * the per-slot flag and, after the last slot, restores state 0, broadcasts completion and posts
 * follow-up work.
 */
package com.baidu.contacts.sim;

import android.database.Cursor;
import android.net.Uri;

import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.contacts.util.SimUris;
import com.baidu.lightos.log.LightLog;

class SimLoadThread extends Thread {
    final SIMContactsService service;
    /**
     * Slot to load; only slot 0 can lead on to a slot 1 thread in the finally block.
     */
    final int slotId;

    SimLoadThread(SIMContactsService service, int slotId) {
        this.service = service;
        this.slotId = slotId;
    }

    @Override
    public void run() {
        // Checked once, up front. When false, no query runs, loaded stays false and the SIM flag
        // is not written, yet deleteSlotContacts and the completion steps still run.
        boolean hasCard = SimCardUtils.hasIccCard4(this.service, this.slotId);
        boolean loaded = false;
        // State 2 stays set across the handoff to slot 1; only the last thread in the chain writes
        // 0 back.
        this.service.setState(2);
        Uri iccUri;
        // Declared outside the try so the finally block can close the cursor it holds at that
        // point.
        Cursor cursor = null;
        Uri uri;
        try {
            LightLog.info("SIMContactsService",
                    "reloadSimContactsImpl");
            // Called before the card check, so it runs even for a slot with no card.
            this.service.deleteSlotContacts(this.slotId);
            if (hasCard) {
                // Each phonebook URI is tried in turn until one yields a cursor
                iccUri = SimUris.getDefaultUri(this.slotId);
                cursor = this.service.getContentResolver()
                        .query(iccUri, SIMContactsService.contactProjection,
                                null, null, null);
                LightLog.debug("SIMContactsService", "iccUri = "
                        + iccUri + " ,cursor = " + cursor);
                // A null cursor sends the else branch to the next URI. A non-null cursor ends the
                // chain, even with zero rows.
                if (cursor != null) {
                    int count = cursor.getCount();
                    // The service's loadedCount field collects the total number of rows across both
                    // slots. For example, 3 rows on slot 0 and 2 on slot 1 give 5, which picks the
                    // finished toast below.
                    this.service.loadedCount += count;
                    LightLog.info("SIMContactsService", "sim1 contacts count=" + count);
                    // An empty cursor still counts as loaded: nothing is imported, but loaded
                    // becomes true.
                    if (count > 0) {
                        this.service.importSimContacts(cursor, this.slotId);
                        LightLog.info("SIMContactsService", "end insert");
                    }
                    loaded = true;
                } else {
                    // Second of five, in order: getDefaultUri, getPbrUri, getIsuSimPhonebookUri,
                    // getIccAdnUri, getAdnUri. Each is tried only when the one before returned a
                    // null cursor.
                    Uri usimUri = SimUris.getPbrUri(this.slotId);
                    cursor = this.service.getContentResolver()
                            .query(usimUri, SIMContactsService.contactProjection,
                                    null, null, null);
                    LightLog.debug("SIMContactsService",
                            "usim iccUri = " + usimUri + " ,cursor = " + cursor);
                    if (cursor != null) {
                        int count2 = cursor.getCount();
                        this.service.loadedCount += count2;
                        LightLog.info("SIMContactsService",
                                "sim1 contacts count=" + count2);
                        if (count2 > 0) {
                            this.service.importSimContacts(cursor, this.slotId);
                            LightLog.info("SIMContactsService",
                                    "end insert");
                        }
                        loaded = true;
                    } else {
                        Uri usimUri2 = SimUris.getIsuSimPhonebookUri(this.slotId);
                        cursor = this.service.getContentResolver()
                                .query(usimUri2, SIMContactsService.contactProjection,
                                        null, null, null);
                        LightLog.debug("SIMContactsService", "usim iccUri = "
                                + usimUri2 + " ,cursor = " + cursor);
                        if (cursor != null) {
                            int count3 = cursor.getCount();
                            this.service.loadedCount += count3;
                            LightLog.info("SIMContactsService",
                                    "getUsimUri2 contacts count=" + count3);
                            if (count3 > 0) {
                                this.service.importSimContacts(cursor, this.slotId);
                                LightLog.info("SIMContactsService",
                                        "end insert");
                            }
                            loaded = true;
                        } else {
                            Uri usimUri3 = SimUris.getIccAdnUri(this.slotId);
                            cursor = this.service.getContentResolver().query(usimUri3, SIMContactsService.contactProjection, null, null, null);
                            LightLog.debug("SIMContactsService",
                                    "getUsimUri3 iccUri = " + usimUri3 + " ,cursor = " + cursor);
                            if (cursor != null) {
                                int count4 = cursor.getCount();
                                this.service.loadedCount += count4;
                                LightLog.info("SIMContactsService",
                                        "sim1 contacts count=" + count4);
                                if (count4 > 0) {
                                    this.service.importSimContacts(cursor, this.slotId);
                                    LightLog.info("SIMContactsService",
                                            "end insert");
                                }
                                loaded = true;
                            } else {
                                 Uri usimUri4 = SimUris.getAdnUri(this.slotId);
                                 cursor = this.service.getContentResolver().query(usimUri4, SIMContactsService.contactProjection, null, null, null);
                                 LightLog.debug("SIMContactsService",
                                         "getUsimUri4 iccUri = " + usimUri4 + " ,cursor = " + cursor);
                                if (cursor != null) {
                                    int count5 = cursor.getCount();
                                    this.service.loadedCount += count5;
                                    LightLog.info("SIMContactsService",
                                            "sim1 contacts count=" + count5);
                                    if (count5 > 0) {
                                        this.service.importSimContacts(cursor, this.slotId);
                                        LightLog.info("SIMContactsService",
                                                "end insert");
                                    }
                                    loaded = true;
                                } else {
                                    // All five URIs returned null, so the card is present but
                                    // nothing loaded, and setSimFlag below records false.
                                    loaded = false;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached from a throwing query or import. loaded is still false here, because each
            // branch sets it only as its last step.
            LightLog.info("SIMContactsService", "exception : " + e.getMessage(), e);
            // On a failing query, fall back to the next URI in the chain
                if (hasCard) {
                try {
                    Uri usimUri5 = SimUris.getPbrUri(this.slotId);
                    cursor = this.service.getContentResolver().query(usimUri5, SIMContactsService.contactProjection, null, null, null);
                    LightLog.debug("SIMContactsService",
                            "usim iccUri = " + usimUri5 + " ,cursor = " + cursor);
                    // In the fallback, only a thrown exception moves on to the next URI. A null
                    // cursor leaves loaded false and ends the chain.
                    if (cursor != null) {
                        int count6 = cursor.getCount();
                        this.service.loadedCount += count6;
                        LightLog.info("SIMContactsService",
                                "sim1 contacts count=" + count6);
                        if (count6 > 0) {
                            this.service.importSimContacts(cursor, this.slotId);
                                 LightLog.info("SIMContactsService",
                                        "end insert");
                        }
                        loaded = true;
                    }
                } catch (Exception e2) {
                    LightLog.info("SIMContactsService", "1 exception : " + e2.getMessage(), e);
                    // The getIsuSimPhonebookUri fallback runs only when the getPbrUri retry itself
                    // throws.
                    if (hasCard) {
                        try {
                            iccUri = SimUris.getIsuSimPhonebookUri(this.slotId);
                            cursor = this.service.getContentResolver()
                                    .query(iccUri, SIMContactsService.contactProjection,
                                            null, null, null);
                            LightLog.debug("SIMContactsService", "usim iccUri = "
                                    + iccUri + " ,cursor = " + cursor);
                            if (cursor != null) {
                                int count7 = cursor.getCount();
                                this.service.loadedCount += count7;
                                LightLog.info("SIMContactsService",
                                        "sim1 contacts count=" + count7);
                                if (count7 > 0) {
                                    this.service.importSimContacts(cursor, this.slotId);
                                    LightLog.info("SIMContactsService",
                                            "end insert");
                                }
                                loaded = true;
                            }
                        } catch (Exception e3) {
                            LightLog.info("SIMContactsService",
                                    "2 exception : " + e3.getMessage(), e);
                        // The getIccAdnUri fallback runs only when the step before it throws.
                        if (hasCard) {
                                try {
                                    uri = SimUris.getIccAdnUri(this.slotId);
                                    cursor = this.service.getContentResolver().query(uri, SIMContactsService.contactProjection, null, null, null);
                                    LightLog.debug("SIMContactsService",
                                            "getUsimUri3 iccUri = " + uri + " ,cursor = " + cursor);
                                    if (cursor != null) {
                                        int count8 = cursor.getCount();
                                        this.service.loadedCount += count8;
                                        LightLog.info("SIMContactsService",
                                                "sim1 contacts count=" + count8);
                                        if (count8 > 0) {
                                            this.service.importSimContacts(cursor, this.slotId);
                                            LightLog.info("SIMContactsService",
                                                    "end insert");
                                        }
                                        loaded = true;
                                    }
                                } catch (Exception e4) {
                                    LightLog.info("SIMContactsService",
                                            "3 exception : " + e4.getMessage(), e);
                               // Last fallback, getAdnUri. An exception here is only logged, and
                               // loaded keeps its current value.
                               if (hasCard) {
                                        try {
                                            uri = SimUris.getAdnUri(this.slotId);
                                            cursor = this.service.getContentResolver().query(uri, SIMContactsService.contactProjection, null, null, null);
                                            LightLog.debug("SIMContactsService",
                                                    "getUsimUri3 iccUri = " + uri + " ,cursor = " + cursor);
                                            if (cursor != null) {
                                                int count9 = cursor.getCount();
                                                this.service.loadedCount += count9;
                                                LightLog.info("SIMContactsService",
                                                        "sim1 contacts count=" + count9);
                                                if (count9 > 0) {
                                                    this.service.importSimContacts(cursor, this.slotId);
                                                    LightLog.info("SIMContactsService", "end insert");
                                                }
                                                loaded = true;
                                            }
                                        } catch (Exception e5) {
                                            LightLog.info("SIMContactsService",
                                            "4 exception : " + e5.getMessage(), e);
                                        }
                                    }
                           }
                        }
                    }
                }
            }
            }
        } finally {
            // Runs on every path, including the return below, so the cursor is closed before any
            // handoff to slot 1.
            if (cursor != null) {
                cursor.close();
            }
            // Written only for a present card: true once any URI gave a cursor, false otherwise.
            // SimReceiver reads this flag through getSimFlag to decide whether to clear the slot
            // before reloading.
            if (hasCard) {
                SubContactsUtils.setSimFlag(this.service.getApplicationContext(), loaded, this.slotId);
            }
            // Loading the second slot takes over; any pending error is dropped
            if (this.slotId == 0 && SimFeatures.simEnabled
                    && SimCardUtils.hasIccCard4(this.service, 1)) {
                // Returning here skips the completion steps and keeps loadedCount, so slot 1's
                // thread adds to it. For example, slot 0 finds 3 rows and hands off, slot 1 finds
                // 0, and the total of 3 still leads to postUpdateRunnable.
                this.service.startLoadThread(1);
                return;
            }
            // Completion for the last slot: state goes back to 0 and the broadcast is sent before
            // the count picks the follow-up.
            this.service.setState(0);
            this.service.sendLoadCompletedBroadcast();
            // The count is rows seen, not rows imported. For example, 0 rows on both slots gives
            // 0, so postIdleCheck runs instead of postUpdateRunnable.
            if (this.service.loadedCount > 0) {
                SIMContactsService.postUpdateRunnable(this.service);
            } else {
                this.service.postIdleCheck(this.service);
            }
            // Reset only here, after the whole chain, so the next load starts counting from zero.
            this.service.loadedCount = 0;
            // Posted on the service's static handler in both branches, after the reset.
            SIMContactsService.handler.post(new RefreshListRunnable(this));
        }
    }
}
