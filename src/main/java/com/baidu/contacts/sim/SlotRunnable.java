package com.baidu.contacts.sim;

/**
 * Runs loadSimContacts for a single slot, fixed when the runnable is built.
 */
class SlotRunnable implements Runnable {
    final SIMContactsService service;
    final int slotId;

    SlotRunnable(SIMContactsService sIMContactsService, int i) {
        this.service = sIMContactsService;
        this.slotId = i;
    }

    @Override
    public void run() {
        this.service.loadSimContacts(this.slotId);
     }
}
