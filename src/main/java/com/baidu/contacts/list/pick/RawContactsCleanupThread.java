package com.baidu.contacts.list.pick;

import android.content.ContentResolver;
import android.provider.ContactsContract.RawContacts;

import java.util.Iterator;

class RawContactsCleanupThread extends Thread {

    final DeleteContactsTask task;
    final ContentResolver resolver;

    RawContactsCleanupThread(DeleteContactsTask deletecontactstask,
            ContentResolver contentresolver) {
        super();
        task = deletecontactstask;
        resolver = contentresolver;
    }

    @Override
    public void run() {
        super.run();
        StringBuilder stringbuilder = new StringBuilder(RawContacts._ID + " IN ( ");
        for (Iterator iterator = task.rawContactIds.iterator(); iterator.hasNext(); ) {
            Long id = (Long) iterator.next();
            stringbuilder.append(id + ", ");
        }

        StringBuilder stringbuilder1 = stringbuilder.delete(stringbuilder
                .lastIndexOf(", "), stringbuilder.length());
        StringBuilder stringbuilder2 = stringbuilder1.append(" )");
        String s = stringbuilder2.toString();
        resolver.delete(RawContacts.CONTENT_URI, s, null);
    }
}
