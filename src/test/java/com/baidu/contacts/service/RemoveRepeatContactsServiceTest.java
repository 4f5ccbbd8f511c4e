package com.baidu.contacts.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;

import com.android.contacts.activities.PeopleActivity;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** Duplicate removal, started through the declared service's action, merges the app's own contacts. */
@RunWith(RobolectricTestRunner.class)
public class RemoveRepeatContactsServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    private void addContact(String name, String number) {
        long raw = ContentUris.parseId(resolver.insert(ContactsUri.CONTENT_URI, new ContentValues()));
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", raw);
        v.put("mimetype", "vnd.android.cursor.item/name");
        v.put("data1", name);
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        v.put("mimetype", "vnd.android.cursor.item/phone_v2");
        v.put("data1", number);
        resolver.insert(ContactDataUris.CONTENT_URI, v);
    }

    @Test
    public void removeActionMergesTheDuplicatesAndReportsTheCount() {
        addContact("Ann Lee", "5550101");
        addContact("Ann Lee", "5550101");
        addContact("Bo Chen", "5550102");

        // The user asks from the contacts screen, so the app's task is in front.
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(app, PeopleActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(front));

        // The action reaches the service the manifest declares for it.
        Intent intent = new Intent("action_remove_repeat_contacts").setPackage(app.getPackageName());
        ResolveInfo declared = app.getPackageManager().resolveService(intent, 0);
        assertEquals(RemoveRepeatContactsService.class.getName(), declared.serviceInfo.name);
        Robolectric.buildService(RemoveRepeatContactsService.class, intent).create().startCommand(0, 1);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // An earlier test's quit worker thread stays listed.
            if (looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }

        Cursor c = resolver.query(ContactShareUri.CONTENT_URI, null, null, null, null);
        assertEquals(2, c.getCount());
        c.close();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification result = shadowOf(nm).getNotification("remove_repeat_contacts_notification", 1);
        assertEquals("1 duplicate contacts were merged.", shadowOf(result).getContentText().toString());
    }
}
