/*
 * Defers a per-slot load: when run, it calls the service's loadSimContacts with the slot fixed at
 * construction.
 */
package com.baidu.contacts.sim;

class SlotRunnable implements Runnable {
    final SIMContactsService service;
    final int slotId;

    SlotRunnable(SIMContactsService service, int slotId) {
        this.service = service;
        this.slotId = slotId;
    }

    @Override
    public void run() {
        this.service.loadSimContacts(this.slotId);
     }
}
