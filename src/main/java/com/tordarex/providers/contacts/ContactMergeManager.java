/*
 * Mirrors the device's raw contacts into this app's own contacts provider, recording for each
 * local contact the system raw contact id and version it came from. getInstance builds the manager
 * on the calling thread's Looper and starts a background HandlerThread whose SyncHandler calls
 * syncContacts in answer to messages posted through scheduleSync or postSyncMessage. syncContacts
 * reads the system contacts and the stored origin_info pairs, works out which system contacts
 * changed, then relinks, merges or inserts each one and reports progress to the registered
 * SyncListeners. The static syncStarted flag, retryCount and the shared preferences are shared
 * with SyncHandler and decide whether a run counts as the first one.
 */
package com.tordarex.providers.contacts;

import android.content.ContentValues;
import android.content.Context;
import android.content.Entity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.baidu.lightos.log.LightLog;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.RawContactsUri;
import com.tordarex.lite.utils.SimUtils;
import com.tordarex.providers.res.ResString;
import com.tordarex.providers.data.BatchOperation;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The constructor relies on Handler's no-argument constructor, so the instance binds to the Looper
 * of the thread that first calls getInstance, and that thread must have a Looper.
 */
public class ContactMergeManager extends Handler {

    private static final String TAG = "ContactMergeManager";

    /** contacts sync token */
    static boolean syncStarted = false;

    /** when set, another sync is scheduled once the current one finishes */
    public static boolean pendingSync = false;

    /** save listeners */
    public List<SyncListener> listeners;

    /** handler of this manager */
    private Handler mainHandler;

    /** handler on the sync looper */
    private Handler workHandler;

    /** raw contacts content observer */
    private ContactContentObserver contentObserver;

    private int syncCount = 0;

    /** retry count */
    int retryCount = 0;

    private Looper syncLooper = null;

    /** singleton instance */
    private static ContactMergeManager instance;

    private Context context;

    /** share preferences */
    SharedPreferences prefs;

    /**
     * make constructor private that implements singleton
     */
    private ContactMergeManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("contact_sp", Context.MODE_PRIVATE);
        if (listeners == null) {
            listeners = new ArrayList<SyncListener>();
        }
        initWorkThread();
    }

    /** get instance */
    public static ContactMergeManager getInstance(Context context) {
        // Only the first Context passed in is kept, since later calls return the existing
        // instance.
        if (instance == null) {
            instance = new ContactMergeManager(context);
        }
        return instance;
    }

    /** create composer get all contacts or originContacts */
    private ArrayList<Contact> queryContacts(EntityComposer composer, Uri uri, String selection,
            String[] selectedArgs, String sortOrder) {

        ArrayList<Contact> contacts = new ArrayList<Contact>();
        Uri contactUri = uri.buildUpon().build();

        // The composer decides how the rows are read; OriginContactComposer returns null when the
        // query has no rows.
        List<Entity> entities = composer.createAllEntry(contactUri, null, selection, selectedArgs,
                sortOrder);

        // Both a null and an empty entity list make the method return null, but if every entity is
        // SIM-related the result is an empty list instead.
        if (entities == null) {
            contacts = null;
        } else if (entities.size() == 0) {
            contacts = null;
        } else {
            for (Entity entity : entities) {
                ContentValues rawContactValues = entity.getEntityValues();
                String accountType = rawContactValues.getAsString(RawContacts.ACCOUNT_TYPE);

                // Raw contacts whose account type is SIM-related are skipped entirely.
                if (!SimUtils.isSimRelatedName(accountType)) {

                    Contact c = new Contact();
                    Long rawContactId = rawContactValues.getAsLong(RawContacts._ID);
                    Long version = rawContactValues.getAsLong(RawContacts.VERSION);
                    Long originId = rawContactValues.getAsLong("origin_id");
                    Long originVersion = rawContactValues.getAsLong("origin_version");
                    c.setId(rawContactId);
                    c.setVersion(version);

                    // Without an origin_id value the contact's own id stands in, and likewise its
                    // version for origin_version; a row with _id 42, version 3 and no origin
                    // columns gets origin 42-3.
                    if (originId == null) {
                        c.setOriginId(rawContactId);
                    } else {
                        c.setOriginId(originId);
                    }

                    if (originVersion == null) {
                        c.setOriginVersion(version);
                    } else {
                        c.setOriginVersion(originVersion);
                    }

                    // The account name and type are set to the same fixed pair for every contact
                    // built here, whatever the row held.
                    c.setAccountName("default");
                    c.setAccountType("com.android.contacts.default");
                    c.setStarred(rawContactValues.getAsInteger(RawContacts.STARRED));

                    Map<String, List<ContentValues>> dataItems = new HashMap<String, List<ContentValues>>();

                    // Data rows are grouped by mimetype into lists; rows with no mimetype are
                    // dropped.
                    for (Entity.NamedContentValues ncv : entity.getSubValues()) {
                        ContentValues dataValues = ncv.values;
                        String mimetype = dataValues.getAsString(ContactsContract.Data.MIMETYPE);
                        if (mimetype != null) {
                            List<ContentValues> list = dataItems.get(mimetype);
                            if (list == null) {
                                list = new ArrayList<ContentValues>();
                                dataItems.put(mimetype, list);
                            }
                            list.add(dataValues);
                        }
                    }

                    c.setData(dataItems);
                    contacts.add(c);
                }
            }
        }
        return contacts;
    }

    /** send message in sync process */
    synchronized void postSyncMessage(int msgId, int delay) {
        // Removing any queued message with the same id first leaves at most one message per id
        // waiting, so a burst of scheduling calls collapses into one run.
        if (workHandler.hasMessages(msgId)) {
            workHandler.removeMessages(msgId);
        }
        workHandler.sendEmptyMessage(msgId);
    }

    /** there is judge target contact is same with old content in db */
    private boolean isSameContact(Contact c, Contact oc) {

        String ca = c.getAccountName();
        String cat = c.getAccountType();

        String oa = oc.getAccountName();
        String oat = oc.getAccountType();

        boolean same = false;

        boolean isAccountSame = false;
        boolean isDateSame = false;

        // compare accountName and accountType is same?
        if ((ca + cat).equals(oa + oat)) {
            isAccountSame = true;
        }

        // compare data is same?
        if (c.getData().equals(oc.getData())) {
            isDateSame = true;
        } else {
            Map<String, List<ContentValues>> cData = c.getData();
            Map<String, List<ContentValues>> oData = oc.getData();

            // The photo_default entries are removed from both maps returned by getData, so they
            // take no part in the size check or the comparison below.
            cData.remove("vnd.android.cursor.item/photo_default");
            oData.remove("vnd.android.cursor.item/photo_default");

            // Maps with different numbers of mimetypes are never the same; with equal sizes only
            // the thirteen kinds below are compared, so data under any other mimetype is not
            // looked at.
            if (cData.size() == oData.size()) {

                List<ContentValues> cPhone = cData
                        .get(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                List<ContentValues> oPhone = oData
                        .get(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);

                List<ContentValues> cPhotoBasic = cData
                        .get(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                List<ContentValues> oPhotoBasic = oData
                        .get(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);

                List<ContentValues> cEmail = cData
                        .get(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                List<ContentValues> oEmail = oData
                        .get(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);

                List<ContentValues> cEvent = cData
                        .get(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);
                List<ContentValues> oEvent = oData
                        .get(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);

                List<ContentValues> cIdentity = cData
                        .get(ContactsContract.CommonDataKinds.Identity.CONTENT_ITEM_TYPE);
                List<ContentValues> oIdentity = oData
                        .get(ContactsContract.CommonDataKinds.Identity.CONTENT_ITEM_TYPE);

                List<ContentValues> cIm = cData
                        .get(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
                List<ContentValues> oIm = oData
                        .get(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);

                List<ContentValues> cGroup = cData
                        .get(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
                List<ContentValues> oGroup = oData
                        .get(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);

                List<ContentValues> cName = cData
                        .get(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                List<ContentValues> oName = oData
                        .get(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);

                List<ContentValues> cNick = cData
                        .get(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
                List<ContentValues> oNick = oData
                        .get(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);

                List<ContentValues> cNote = cData
                        .get(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
                List<ContentValues> oNote = oData
                        .get(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);

                List<ContentValues> cOrg = cData
                        .get(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                List<ContentValues> oOrg = oData
                        .get(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);

                List<ContentValues> cPost = cData
                        .get(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                List<ContentValues> oPost = oData
                        .get(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);

                List<ContentValues> cURL = cData
                        .get(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                List<ContentValues> oURL = oData
                        .get(ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);

                // A kind absent from both maps counts as equal; the && chain stops at the first
                // kind that differs.
                isDateSame = isSameValues(cPhone, oPhone) && isSameValues(cPhotoBasic, oPhotoBasic)
                        && isSameValues(cEmail, oEmail) && isSameValues(cEvent, oEvent)
                        && isSameValues(cIdentity, oIdentity) && isSameValues(cIm, oIm)
                        && isSameValues(cGroup, oGroup) && isSameValues(cName, oName)
                        && isSameValues(cNick, oNick) && isSameValues(cNote, oNote)
                        && isSameValues(cOrg, oOrg) && isSameValues(cPost, oPost)
                        && isSameValues(cURL, oURL);
            }
        }

        // The result needs both the account and the data to match; same is still false at this
        // point.
        same = isAccountSame && (isDateSame || same);

        return same;
    }

    /** check values is equal in the list , list is or not or both null */
    private boolean isSameValues(List<ContentValues> cEventValues,
            List<ContentValues> oEventValues) {

        boolean b = false;

        // Both lists absent counts as equal; one absent or different sizes gives false. Two empty
        // lists also give false, because b starts false and the loop never runs.
        if (cEventValues == null && oEventValues == null) {
            b = true;
        } else if (cEventValues != null && oEventValues != null
                && cEventValues.size() == oEventValues.size()) {
            b = false;
            // b is true only when every outer value finds a matching value in the other list.
            for (ContentValues vc : cEventValues) {
                boolean found = false;

                // Rows are compared only by mimetype and the generic data1 column that Email.DATA
                // names, so other columns such as type or label do not affect the result.
                String cmimetype = (String) vc.get(ContactsContract.CommonDataKinds.Email.MIMETYPE);
                Object cdata = vc.get(ContactsContract.CommonDataKinds.Email.DATA);

                for (ContentValues vo : oEventValues) {

                    String omimetype = (String) vo.get(ContactsContract.CommonDataKinds.Email.MIMETYPE);

                    if (cmimetype.equals(omimetype)) {
                        Object odata = vo.get(ContactsContract.CommonDataKinds.Email.DATA);
                        // Matching is not one-to-one: with c = [A, A] and o = [A, B] each row of c
                        // finds A, so the lists count as equal.
                        found = found || ((cdata != null && cdata.equals(odata)) ? true : cdata == null
                                && odata == null);
                    }
                }
                b = found;
                if (!b) {
                    break;
                }
            }
        }
        return b;
    }

    /**
     * Every listener hears about every item, but the broadcast goes out only when the count is a
     * multiple of 50, for example at items 50 and 100 of 120.
     */
    private void notifyProgress(int totalCount, int syncCount) {
        for (SyncListener listener : listeners) {
            listener.onSyncProgress(totalCount, syncCount);
        }
        if (syncCount % 50 == 0) {
            Intent intent = new Intent("com.baidu.lightos.sync.contact");
            intent.putExtra("pim", "contact");
            context.sendBroadcast(intent);
        }
    }

    /**
     * Quits any earlier sync looper, then starts a background-priority HandlerThread and binds a
     * new SyncHandler to it, so syncs triggered by messages run on that thread; the constructor is
     * its only caller here.
     */
    private void initWorkThread() {
        if (syncLooper != null) {
            syncLooper.quit();
        }
        syncLooper = null;
        synchronized (ContactMergeManager.class) {
            if (syncLooper == null) {
                HandlerThread thread = new HandlerThread("contact-data-observer",
                        Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();
                syncLooper = thread.getLooper();
            }
        }
        mainHandler = this;
        workHandler = new SyncHandler(this, syncLooper);
    }

    /**
     * 1. query all system contacts except WeChat, QQ and WhatsApp accounts
     * 2. query local saved origin info
     * 3. get differences between system contacts and local origin info
     * 4. update, merge or insert the different contacts
     * 5. notify listeners
     *
     * @return count of synced contacts, -1 if there is nothing to sync
     */
    final synchronized int syncContacts() {
        // Synchronized so two runs on the same manager never interleave. The result is
        // diffs.size() only when at least one contact differed; no differences, no system contacts
        // or an error while reading origin info all return -1, which SyncHandler treats as a
        // failure and retries.
        LightLog.info(TAG, "start sync contacts");

        long startTime = System.currentTimeMillis();
        mainHandler.sendEmptyMessage(0);

        int result = -1;
        ArrayList<Contact> originContacts = null;

        // System raw contacts, minus the three messaging account types named in the selection, are
        // read through OriginContactComposer; queryContacts then also drops SIM-related ones.
        originContacts = queryContacts(
                new OriginContactComposer(context),
                ContactsContract.RawContactsEntity.CONTENT_URI,
                "contact_id > 0 and (account_type is null or (account_type <> 'com.tencent.mm.account' and account_type <> 'com.tencent.mobileqq.account' and account_type <> 'com.whatsapp'))",
                null, null);
        LightLog.info(TAG, "originContacts = " + originContacts);

        if (originContacts == null) {
            result = -1;
        } else {
            ContactComposer contactComposer = new ContactComposer(context);
            StringBuffer selection = new StringBuffer();
            selection.append("1==1 AND ");

            Set<Contact> diffs = null;

            Cursor cursor = null;
            try {
                // query localSyncInfo get origin info
                Set<Contact> localSyncInfo = new HashSet<Contact>();
                // Each origin_info value lists the system contacts a local contact came from as
                // id-version pairs separated by semicolons: "12-3;15-1" yields (12,3) and (15,1).
                cursor = this.context.getContentResolver().query(ContactsUri.CONTENT_URI, new String[] {
                    "origin_info"
                },
                        "contact_id > 0 and origin_info is not null", null,
                        null);
                while (cursor != null && cursor.moveToNext()) {
                    String originInfo = cursor.getString(0);
                    if (!TextUtils.isEmpty(originInfo)) {
                        String[] originInfos = originInfo.split(";");
                        for (String str : originInfos) {
                            String[] arrays = str.split("-");
                            // A malformed pair throws; the catch below then leaves diffs null, so
                            // the run returns -1.
                            long id = Long.parseLong(arrays[0]);
                            long version = Long.parseLong(arrays[1]);
                            LightLog.debug(TAG, "ori id = " + id + " ,version = " + version);
                            Contact c = new Contact();
                            c.setOriginId(id);
                            c.setOriginVersion(version);
                            localSyncInfo.add(c);
                        }
                    }
                }
                // if localSyncInfo lager 0, get diffes between all contacts and origin contacts ,otherwise sync all contacts
                if (localSyncInfo.size() > 0) {
                    diffs = new HashSet<Contact>();
                    boolean currentSame = false;
                    for (Contact oc : originContacts) {
                        currentSame = false;
                        for (Contact lc : localSyncInfo) {
                            if (lc.getOriginId() == oc.getId() && lc.getOriginVersion() == oc.getVersion()) {
                                currentSame = true;
                                break;
                            }
                        }
                        if (!currentSame) {
                            diffs.add(oc);
                        }
                    }
                } else {
                    diffs = Sets.newHashSet(originContacts);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            LightLog.info(TAG, "diffes = " + diffs);

            if (diffs != null && diffs.size() != 0) {
                if (diffs != null && diffs.size() > 0) {
                    // Builds for example "1==1 AND origin_id in (12,15) AND contact_id > 0" to
                    // fetch the local contacts already linked to the differing system ids.
                    selection.append("origin_id in (");

                    for (Contact currentC : diffs) {
                        selection.append(currentC.getId() + ",");
                    }

                    selection.deleteCharAt(selection.lastIndexOf(","));
                    selection.append(") AND ");
                }
                selection.append("contact_id > 0");

                List<Contact> tordarexContacts = new ArrayList<Contact>();
                if (!TextUtils.isEmpty(selection)) {
                    ArrayList<Contact> mcontacts = queryContacts(contactComposer, RawContactsUri.CONTENT_URI,
                            TextUtils.isEmpty(selection) ? null : selection.toString(), null, null);
                    if (mcontacts != null) {
                        tordarexContacts.addAll(mcontacts);
                    }
                }

                for (SyncListener l : listeners) {
                    l.onSyncStart();
                }

                LightLog.info(TAG, "tordarexContacts = " + tordarexContacts);
                // Written before any contact is touched, so the next start message sets
                // syncStarted from it and later runs use data matching.
                prefs.edit().putBoolean("sync_start_enable", true).commit();
                boolean m = false;
                int progressCount = 0;
                int totalCount = diffs.size();
                // Only inserts are queued in this batch; relinks and merges are applied at once
                // through ContactOperations.
                BatchOperation batchOperation = new BatchOperation(this.context.getContentResolver(),
                        "com.baidu.lightos.contacts");
                try {
                    for (Contact operContact : diffs) {

                        long id = operContact.getId();
                        long version = operContact.getVersion();

                        for (Contact contactOri : tordarexContacts) {

                            long originId = contactOri.getOriginId();
                            long originVersion = contactOri.getOriginVersion();

                            // oldId equal id , to update or merge
                            if (id == originId) {
                                m = true;
                                // oldVersion less than version or starred changed, update contact
                                if (version > originVersion
                                        || operContact.getStarred() != contactOri.getStarred()) {
                                    boolean isUpdate = false;
                                    // equal size and old data is same with current data, update origin info; otherwise merge
                                    if (syncStarted || diffs.size() == 1) {
                                        if (isSameContact(operContact, contactOri)) {
                                            isUpdate = true;
                                            contactOri.setOriginId(operContact.getId());
                                            // The stored version is operContact's origin version,
                                            // which queryContacts set to its own version when the
                                            // row had no origin_version value.
                                            contactOri.setOriginVersion(operContact.getOriginVersion());
                                            contactOri.setOriginInfo(operContact.getId() + "-"
                                                    + operContact.getOriginVersion());

                                            ContactOperations.buildOriginUpdate(
                                                    ContactMergeManager.this.context, contactOri)
                                                    .applyBatch(ContactMergeManager.this.context);
                                        }
                                    }
                                    // merge
                                    if (!isUpdate) {
                                        ContactOperations.buildMergeOperations(context, operContact,
                                                contactOri).applyBatch(context);
                                    }
                                    m = true;
                                }
                                break;
                            }
                        }

                        // No linked local contact exists: unlinked default-account local contacts
                        // with equal data are linked to this system contact, and only if none
                        // matches is a new contact inserted.
                        if (!m) {
                            boolean isUpdate = false;
                            // try to link the new contact to an existing local contact with the same data
                            if (syncStarted || diffs.size() == 1) {
                                // just update default contact, which account is not a 3rd contact
                                ArrayList<Contact> defaultContatcs = queryContacts(
                                        contactComposer,
                                        RawContactsUri.CONTENT_URI,
                                        "(origin_id is NULL or origin_id = '') and (origin_version is NULL or origin_version = '') and contact_id > 0 and (account_id = 1 or account_name = 'default' or account_type = 'com.android.contacts.default')",
                                        null, null);

                                Log.d(TAG, "baiyis = " + defaultContatcs);

                                if (defaultContatcs != null) {
                                    // The loop does not stop at the first match, so every equal
                                    // unlinked contact receives the same origin info.
                                    for (Contact contact : defaultContatcs) {
                                        if (isSameContact(operContact, contact)) {
                                            isUpdate = true;
                                            contact.setOriginId(operContact.getId());
                                            contact.setOriginVersion(operContact.getOriginVersion());
                                            contact.setOriginInfo(operContact.getId() + "-"
                                                    + operContact.getOriginVersion());

                                            ContactOperations.buildOriginUpdate(
                                                    ContactMergeManager.this.context, contact)
                                                    .applyBatch(ContactMergeManager.this.context);
                                        }
                                    }
                                }
                            }
                            LightLog.debug(TAG, "contact add  = " + operContact + " ,update = " + isUpdate);
                            if (!isUpdate) {
                                ContactOperations.insertContact(batchOperation, context,
                                        operContact);
                            }
                        }

                        // reset m.
                        m = false;

                        // notify listener
                        notifyProgress(totalCount, ++progressCount);

                        Log.d(TAG, "merge contact progress: " + progressCount);

                        // Flushing once the batch holds more than 400 operations bounds each
                        // apply; whatever remains is applied after the loop.
                        if (batchOperation.size() > 400) {
                            batchOperation.apply();
                        }
                    }
                    if (batchOperation.size() > 0) {
                        batchOperation.apply();
                    }
                } finally {
                    // The end flag, onSyncEnd and the broadcast happen only while syncStarted is
                    // false, as on a first run; being in finally they also run when an operation
                    // throws, and the exception still leaves syncContacts.
                    if (!syncStarted) {
                        prefs.edit().putBoolean("sync_end_enable", true).commit();
                        for (SyncListener l : listeners) {
                            l.onSyncEnd();
                        }
                        Intent intent = new Intent("com.baidu.lightos.sync.contact");
                        intent.putExtra("pim", "contact");
                        context.sendBroadcast(intent);
                    }
                }
                // just for calculate time
                long totalTime = (System.currentTimeMillis() - startTime) / 1000;
                if (totalTime > 60) {
                    Toast.makeText(context, context.getString(ResString.sync_contacts_finish), Toast.LENGTH_SHORT).show();
                }
                LightLog.debug(TAG, "total time = " + totalTime);

                result = diffs.size();
            }
        }

        return result;
    }

    /**
     * sync contacts finished
     */
    public void onSyncFinished() {
        // Clearing syncStarted makes the next start message re-read sync_start_enable;
        // scheduleSync(1) posts SyncHandler.SYNC_PIM_START.
        syncStarted = false;
        if (pendingSync) {
            scheduleSync(1);
        }
    }

    /**
     * The token is the message id SyncHandler handles: 1 start, 2 process, 3 retry; a waiting
     * message with the same id is replaced.
     */
    public void scheduleSync(int token) {
        postSyncMessage(token, 0);
    }

    /** register ContentObserver */
    public void registerObserver() {
        // The null check keeps the observer from being registered twice; it watches RawContacts
        // and its descendant URIs.
        if (contentObserver == null) {
            contentObserver = new ContactContentObserver(this);
            this.context.getContentResolver().registerContentObserver(RawContacts.CONTENT_URI, true,
                    contentObserver);
        }
    }

    /** unregister ContentObserver */
    public void unregisterObserver() {
        if (contentObserver != null) {
            this.context.getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
