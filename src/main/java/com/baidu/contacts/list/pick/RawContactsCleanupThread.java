/*
 * Worker thread that deletes the task's collected raw contacts in one provider call after the
 * deletion task finishes.
 */
package com.baidu.contacts.list.pick;

import android.content.ContentResolver;
import android.provider.ContactsContract.RawContacts;

import java.util.Iterator;

class RawContactsCleanupThread extends Thread {

    final DeleteContactsTask task;
    final ContentResolver resolver;

    RawContactsCleanupThread(DeleteContactsTask task,
            ContentResolver resolver) {
        super();
        this.task = task;
        this.resolver = resolver;
    }

    @Override
    public void run() {
        super.run();
        StringBuilder selection = new StringBuilder(RawContacts._ID + " IN ( ");
        for (Iterator iterator = task.rawContactIds.iterator(); iterator.hasNext(); ) {
            Long id = (Long) iterator.next();
            selection.append(id + ", ");
        }

        // Strips the trailing ", ", so with ids 5 and 9 the selection ends as "_id IN ( 5, 9 )".
        // It needs a non-empty id list, since lastIndexOf would otherwise return -1.
        selection.delete(selection
                .lastIndexOf(", "), selection.length());
        selection.append(" )");
        resolver.delete(RawContacts.CONTENT_URI, selection.toString(), null);
    }
}
