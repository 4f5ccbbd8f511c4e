package com.android.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.mms.data.Conversation;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.baidu.antidisturbance.foreground.AntiPhoneFragment;
import com.baidu.antidisturbance.foreground.BlockRecordsFragment;
import com.baidu.antidisturbance.foreground.ImportBlackNumberActivity;
import com.baidu.antidisturbance.foreground.InterceptRecordFragment;
import com.baidu.antidisturbance.receiver.DisturbReceiverService;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.ContactManager;
import com.baidu.antidisturbance.sms.SmsPhoneFilter;
import com.baidu.contacts.smart.ContactChangeNotifier;
import com.baidu.contacts.smart.SmartDataLoader;
import com.baidu.lightos.LightOSApplication;
import com.baidu.mms.blesssms.BlessSmsManager;
import com.daldato.optimizer.engine.EngineManager;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.providers.calllog.CallLogMergeManager;
import com.tordarex.providers.contacts.ContactMergeManager;

import garvorio.AntiSpamReporter;
import garvorio.CallManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import phone.providers.SystemCallLogProvider;
import phone.providers.SimPhonebookProvider;
import phone.providers.SystemContactsProvider;
import phone.providers.SystemTelephonyProvider;
import phone.sim.SimSmsService;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

/**
 * The app as the system starts it in its ":csp" process (LightOSApplication then takes the
 * contacts role), on a phone with two ready SIMs and the phone's own providers. Tests use it with
 * @Config(application = ...).
 */
public class ContactsProcess extends LightOSApplication {
    /** The card ids of the two SIMs. */
    public static final String ICC_ID_1 = "89860000000000000001", ICC_ID_2 = "89860000000000000002";

    @Override
    public void onCreate() {
        // The phone's contacts, call log, SMS/MMS store (where the framework's PduPersister keeps
        // MMS parts), APN table and SIM phonebooks.
        Robolectric.setupContentProvider(SystemContactsProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(SystemCallLogProvider.class, "call_log");
        Robolectric.setupContentProvider(SystemTelephonyProvider.class, "sms;mms;mms-sms;telephony");
        Robolectric.setupContentProvider(SimPhonebookProvider.class, "icc;icc2;iccmsim");
        // The phone's SMS service, which copies messages onto the SIM cards (asked anew by each process).
        ShadowServiceManager.addBinderService("isms", ISms.class, new SimSmsService(this));
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sISms", null);
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setActiveModemCount(2);
        shadowOf(telephony).setSimState(0, TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimState(1, TelephonyManager.SIM_STATE_READY);
        shadowOf(getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setIccId(ICC_ID_1).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).setIccId(ICC_ID_2).buildSubscriptionInfo());
        // The SIM layer is resolved once per process; a new process resolves it again.
        forgetSimLayer();
        DualSimSwitch.getAdapterType(this);
        // The merges' worker threads end with the earlier process.
        quitWorker(ContactMergeManager.class, "syncLooper");
        quitWorker(CallLogMergeManager.class, "looper");
        // So are the blocker's stores, the contacts' smart-search data, the merges of the phone's
        // contacts and calls, and the greetings manager, which keep the context they were made with.
        for (Class<?> store : new Class<?>[] {ContactManager.class, SmsPhoneFilter.class, CallRecordStore.class,
                BlockedMessageStore.class, SmartDataLoader.class, ContactChangeNotifier.class, BlessSmsManager.class,
                ContactMergeManager.class, CallLogMergeManager.class}) {
            ReflectionHelpers.setStaticField(store, "instance", null);
        }
        // So is the engine with its call monitor, which listens to the phone it was made with.
        ReflectionHelpers.setStaticField(EngineManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CallManager.class, "instance", null);
        ReflectionHelpers.setStaticField(CallManager.class, "callStateListener", null);
        // Nor has it a report under way.
        ReflectionHelpers.setStaticField(AntiSpamReporter.class, "reporting", false);
        // Nor has a new process started the merge of the phone's contacts.
        ReflectionHelpers.setStaticField(ContactMergeManager.class, "syncStarted", false);
        ContactMergeManager.pendingSync = false;
        // Messaging keeps the threads it has read in a static cache, which a new process starts without.
        Conversation.cleanup(this);
        // The blocker's screens share their lists and publish their handlers in static fields,
        // which a new process starts without.
        DisturbReceiverService.smsHandler = null;
        DisturbReceiverService.callHandler = null;
        ImportBlackNumberActivity.handler = null;
        AntiPhoneFragment.records.clear();
        BlockRecordsFragment.records.clear();
        InterceptRecordFragment.records.clear();
        // A worker thread that ended with an earlier test's process stays among the loopers Robolectric
        // lists; this process has none of them.
        Set<Looper> loopers = ReflectionHelpers.getStaticField(ShadowPausedLooper.class, "loopingLoopers");
        synchronized (ShadowPausedLooper.class) {
            loopers.removeIf(looper -> !looper.getThread().isAlive());
        }
        // The running process reports the contacts process name, as the system would.
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(getPackageName() + ":csp", android.os.Process.myPid(), null)));
        super.onCreate();
    }

    /** The process ends with the test: the next one starts with its SIM layer unresolved. */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Its merges' worker threads end with it: one still running would, after the test, set up
        // the app's contacts provider again on this process and hand it (and its database) to the next.
        quitWorker(ContactMergeManager.class, "syncLooper");
        quitWorker(CallLogMergeManager.class, "looper");
        forgetSimLayer();
    }

    /** A contact of the app's own contacts provider with a name and one number; its raw contact id. */
    public static long addContact(String name, String number) {
        return addContact(name, number, 0);
    }

    public static long addContact(String name, String number, int starred) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues raw = new ContentValues();
        raw.put("starred", starred);
        long id = ContentUris.parseId(resolver.insert(ContactsUri.CONTENT_URI, raw));
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", id);
        v.put("mimetype", "vnd.android.cursor.item/name");
        v.put("data1", name);
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        v.put("mimetype", "vnd.android.cursor.item/phone_v2");
        v.put("data1", number);
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        return id;
    }

    /**
     * Lets the process's threads work: rounds of a short wait, then each running looper's queue
     * up to half a second ahead.
     */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // A quit worker thread (an earlier test's, a finished IntentService's) stays listed.
                if (looper.getThread().isAlive()) {
                    shadowOf(looper).idleFor(Duration.ofMillis(500));
                }
            }
        }
    }

    /** Quits the worker looper of a merge made by an earlier process and waits for its thread to end. */
    private static void quitWorker(Class<?> merge, String looperField) {
        Object old = ReflectionHelpers.getStaticField(merge, "instance");
        Looper looper = old == null ? null : ReflectionHelpers.getField(old, looperField);
        if (looper != null) {
            looper.quit();
            try {
                looper.getThread().join(1000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void forgetSimLayer() {
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "adapterType", -1);
        ReflectionHelpers.setStaticField(DualSimSwitch.class, "dualCardResolved", false);
        ReflectionHelpers.setStaticField(TelephonyManagerBase.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseSmsManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SimInfoMgr.class, "sInstance", null);
        DualSimSwitch.isDualCard = false;
        DualSimSwitch.mtkDualCard = false;
        DualSimSwitch.qcomDualCard = false;
    }
}
