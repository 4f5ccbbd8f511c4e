/*
 * Keeps two message stores in step: SmsMessageUris and MmsMessageUris on one side, GroupSourceIds
 * and MmsContentUris on the other. syncAll, driven by SyncHandler, fires onOriginalMmsChanged and
 * rebuilds the per-run sets. It then diffs SMS and MMS, inserts missing SMS and persists missing
 * MMS PDUs through batched ContentProviderOperations, marks everything read and seen, and fires
 * onLosMmsChanged. markLosSynced copies SMS the other way and then clears the los flag on the
 * copied dates. The singleton holds the sets between the diff and insert steps, so each diff must
 * finish before its insert, and progress goes to registered SyncCallbacks.
 */
package com.tordarex.providers.telephony;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import com.android.providers.telephony.SmsProvider;
import com.android.sim.DualSimSwitch;
import com.baidu.lightos.core.util.ErrorTrace;
import com.baidu.lightos.log.LightLog;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import android.database.sqlite.SqliteWrapper;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.provider.MmsDraftsUris;
import com.tordarex.lite.provider.MmsInboxUris;
import com.tordarex.lite.provider.MmsMessageUris;
import com.tordarex.lite.provider.MmsOutboxUris;
import com.tordarex.lite.provider.MmsSentUris;
import com.tordarex.lite.provider.SmsMessageUris;
import com.tordarex.lite.provider.ThreadUris;
import com.tordarex.lite.sim.ItemInfoNetwork;
import com.tordarex.lite.sim.PhoneNumExtras;
import com.tordarex.lite.sim.PhoneTypeExtras;
import com.tordarex.lite.sim.SimExtraKeys;
import com.tordarex.lite.sim.SimIdKeys;
import com.tordarex.lite.sim.SimIdModuleKeys;
import com.tordarex.lite.sim.SimIdSubscriptionKeys;
import com.tordarex.lite.sim.SimKeyConfig;
import com.tordarex.lite.sim.SimModuleKeys;
import com.tordarex.lite.sim.SimSlotKeys;
import com.tordarex.lite.sim.SimSubKeys;
import com.tordarex.lite.sim.SlotExtras;
import com.tordarex.lite.sim.SlotLinkExtras;
import com.tordarex.lite.sim.SlotSimIdExtras;
import com.tordarex.lite.sim.SlotSubscriptionExtras;
import com.tordarex.lite.sim.SubIdKeys;
import com.tordarex.lite.sim.SubscriptionExtras;
import com.tordarex.lite.sim.SubscriptionSlotExtras;
import com.google.common.collect.Sets;
import com.google.common.collect.Sets.SetView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SyncMmsSmsManager {

    /**
     * Created lazily by getInstance and kept for the process, together with the first context
     * passed to it.
     */
    private static SyncMmsSmsManager instance;

    private Context context;
    /**
     * Per-run sets that initSets recreates at the start of every syncAll. The diff methods fill
     * them and the insert methods read them, so they are null until the first syncAll.
     */
    private HashSet<SmsItem> smsToSync;
    private HashSet<SyncMmsItem> mmsToSync;

    /**
     * Recreated only by markLosSynced; diffLosSms fills the SMS set and insertLosSms reads it.
     */
    private HashSet<SmsItem> losSmsToSync;
    private HashSet<SyncMmsItem> losMmsToSync;
    /**
     * Never reset: collectSmsDiff and queryMmsByDates only add to it, so the total passed to
     * callbacks grows across runs.
     */
    private int syncedCount;
    private ArrayList<SyncCallback> listeners;
    /**
     * Filled by diffSms only when the disturbance provider returns a cursor; otherwise the list
     * from an earlier run stays in place.
     */
    private List<Long> disturbanceDates = null;

    protected static int carrierType = -1;
    protected static HashSet<String> providerNames = null;
    protected static String defaultTag = "";
    /**
     * Chooses provider key names by the dual-SIM adapter type. For -1 it reports an error trace
     * and leaves the set empty, and unknown types also leave it empty. providerNames and
     * carrierType are static, so each construction overwrites them.
     */
    private SyncMmsSmsManager(Context context) {
        this.context = context;
        if(listeners == null) {
            listeners = new ArrayList<SyncCallback>();
        }
        providerNames = new HashSet<String>();
        carrierType = DualSimSwitch.getDualCardAdapterType(context);
        switch (carrierType) {
            case -1:
                ErrorTrace.report();
                break;
            case 2:
            case 14:
                providerNames.add(SubscriptionExtras.subIdKey);
                break;
            case 3:
                providerNames.add(SlotSimIdExtras.simIdKey);
                break;
            case 10:
                providerNames.add(SimExtraKeys.simIdKey);
                providerNames.add(ItemInfoNetwork.itemInfoIdKey);
                providerNames.add(SimModuleKeys.simIdKey);
                break;
            case 11:
                providerNames.add(SimIdSubscriptionKeys.simIdKey);
                providerNames.add(PhoneNumExtras.phoneTypeKey);
                providerNames.add(SimSlotKeys.simSlotKey);
                break;
            case 12:
                providerNames.add(SimIdModuleKeys.simIdKey);
                break;
            case 13:
                providerNames.add(PhoneTypeExtras.simSlotKey);
                break;
            case 15:
                providerNames.add(SimIdKeys.simIdKey);
                providerNames.add(SlotExtras.subIdKey);
                providerNames.add(SlotLinkExtras.simIdKey);
                break;
            case 16:
                providerNames.add(SlotSubscriptionExtras.simIdKey);
                providerNames.add(SubscriptionSlotExtras.subIdKey);
                break;
            case 17:
                providerNames.add(SimSubKeys.simIdKey);
                providerNames.add(SubIdKeys.subIdKey);
                providerNames.add(SimKeyConfig.subIdKey);
                break;
            default:
                break;
        }
    }

    /**
     * Later calls get the same instance whatever context they pass, since the first call's context
     * is kept.
     */
    public static SyncMmsSmsManager getInstance(Context context) {
        if (instance == null) {
            instance = new SyncMmsSmsManager(context);
        }
        return instance;
    }

    private void initSets() {
        smsToSync = Sets.newHashSet();
        mmsToSync = Sets.newHashSet();
    }

    /**
     * seq is the item's position within the current run, while syncedCount is the cumulative
     * total. Callers pass moduleIndex 0 for SMS and 1 for MMS.
     */
    private void notifyProgress(int seq, int moduleIndex) {
        for (SyncCallback callback : listeners) {
            if (callback != null) {
                callback.onSyncResult(syncedCount, seq, moduleIndex);
            }
        }
    }

    /**
     * Persists the item's PDU into the box URI chosen by msgBox, falling back to MmsContentUris
     * for values outside 1 to 4. It then returns an update that writes the source date onto the
     * new row. Returns null when pdu is null or when persisting throws or yields no URI.
     */
    private ContentProviderOperation buildMmsUpdate(Context context, SyncMmsItem syncMmsItem) {
        ContentProviderOperation op = null;
        Uri dest = MmsContentUris.CONTENT_URI;
        switch (syncMmsItem.msgBox) {
            case 1:
                dest = MmsInboxUris.CONTENT_URI;
                break;
            case 2:
                dest = MmsSentUris.CONTENT_URI;
                break;
            case 3:
                dest = MmsDraftsUris.CONTENT_URI;
                break;
            case 4:
                dest = MmsOutboxUris.CONTENT_URI;
                break;
        }
        if (syncMmsItem.pdu != null) {
            PduParser parser = new PduParser(syncMmsItem.pdu, true);
            GenericPdu request = parser.parse();
            Uri result = null;
            try {
                result = PduPersister.getPduPersister(context).persist(request, dest, true, false, null);
            } catch (Exception e) {
                LightLog.error("SyncMmsSmsManager", "persist pdu error: ", e);
            }
            if (result == null) {
                return null;
            }
            ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(result);
            ContentValues values = new ContentValues();
            values.put("date", syncMmsItem.date);
            op = builder.withValues(values).build();
        }
        return op;
    }

    private void applyMmsUpdates(Context context) {
        final String AUTHORITY = "com.baidu.lightos.mms";
        LightLog.info("SyncMmsSmsManager", "start sync Mms, Mms count :" + mmsToSync.size());
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // MMS progress continues numbering after the SMS items
        int seq = smsToSync.size() + 1;
        for (SyncMmsItem syncMmsItem : mmsToSync) {
            ContentProviderOperation op = buildMmsUpdate(context, syncMmsItem);
            if (op != null) {
                ops.add(op);
            }
            // Progress is reported for every item, including those whose operation came back null.
            notifyProgress(seq++, 1);

        }
        try {
            // Only the date updates go through this batch. The persist calls in buildMmsUpdate
            // have already written the messages, so a batch failure here leaves those copies with
            // whatever date persisting gave them.
            context.getContentResolver().applyBatch(AUTHORITY, ops);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches MmsMessageUris rows by date alone, built as a literal list: dates 100 and 250 give
     * "date IN ( 100,250)". Every matching row is reloaded with its PDU and added to mmsToSync, so
     * two messages sharing a date are both copied.
     */
    public void queryMmsByDates(Context context, Set<SyncMmsItem> diff) {
        ContentResolver resolver = context.getContentResolver();
        boolean first = true;
        String sql = "";
        for (SyncMmsItem item : diff) {
            if (!first) {
                sql += ",";
            }
            if (first) {
                first = false;
            }
            sql += item.date;
        }
        String selection = "date IN ( " + sql + ")";
        Cursor cursor = SqliteWrapper.query(context, resolver, MmsMessageUris.CONTENT_URI, null, selection, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    SyncMmsItem syncMmsItem = SyncMmsItem.fromCursorWithPdu(context, cursor, false);
                    mmsToSync.add(syncMmsItem);
                }
            } finally {
                cursor.close();
            }

        }
        // Adds the full size of mmsToSync, not just the rows found by this call.
        syncedCount += mmsToSync.size();
    }


    /**
     * Both cursors are rewound to before their first row because diffSms may have left them at the
     * last row. Rows of the first cursor are read with the los column layout and form one set,
     * rows of the second form the other, and set membership relies on SmsItem's equals and
     * hashCode.
     */
    public void collectSmsDiff(Cursor loscursor, Cursor cursor, List<Long> disturbanceDates) {
        loscursor.moveToPosition(-1);
        cursor.moveToPosition(-1);
        HashSet<SmsItem> fullSmsSet = Sets.newHashSet();
        HashSet<SmsItem> losSmsSet = Sets.newHashSet();
        while (loscursor.moveToNext()) {
            ColumnIndexes indexes = new ColumnIndexes(loscursor, true);
            SmsItem losItem = SmsItem.create(context, loscursor, indexes);
            fullSmsSet.add(losItem);
        }
        while (cursor.moveToNext()) {
            ColumnIndexes indexes = new ColumnIndexes(cursor, false);
            SmsItem item = SmsItem.create(context, cursor, indexes);
            // Rows whose date is in the disturbance list are left out of the second set, so they
            // are never copied. A null list skips nothing.
            if (disturbanceDates != null && (disturbanceDates == null || disturbanceDates.contains(item.date))) {
                continue;
            }
            losSmsSet.add(item);
        }
        // Removing the intersection amounts to a plain difference: second set {a,b,c} and first
        // set {b} give {a,c}.
        SetView<SmsItem> diff = Sets.difference(losSmsSet, Sets.intersection(fullSmsSet, losSmsSet));
        // immutableCopy snapshots the live view before it is merged into smsToSync.
        smsToSync.addAll(diff.immutableCopy());
        syncedCount += smsToSync.size();
    }

    public void addListener(SyncCallback callback) {
        listeners.add(callback);
    }

    /**
     * Copies SMS found only in GroupSourceIds back into SmsMessageUris, then sets los to 0 on the
     * GroupSourceIds rows whose dates are in losSmsToSync and on the MmsContentUris rows whose
     * dates are in losMmsToSync. Each update sits in its own try, so one failing does not stop the
     * other.
     */
    public void markLosSynced(Context context) {
        losSmsToSync = Sets.newHashSet();
        losMmsToSync = Sets.newHashSet();
        if (diffLosSms(context)) {
            insertLosSms(context);
        }
        ContentValues values = new ContentValues(1);
        values.put("los", Integer.valueOf(0));
        try {
            StringBuilder selection = new StringBuilder();
            selection.append("date in (");
            for (SmsItem smsItem : losSmsToSync) {
                selection.append(smsItem.date + ",");
            }
            // With an empty set, lastIndexOf returns -1 and deleteCharAt throws. The catch below
            // logs it, so no update is issued.
            selection.deleteCharAt(selection.lastIndexOf(","));
            selection.append(")");
            Log.d("SyncMmsSmsManager", "smsselection = " + selection.toString());
            context.getContentResolver().update(GroupSourceIds.CONTENT_URI, values, selection.toString(), null);
        } catch (Exception e) {
            Log.i("SyncMmsSmsManager", "sms update los " + e.getMessage());
        }
        try {
            StringBuilder selection = new StringBuilder();
            selection.append("date in (");
            for (SyncMmsItem item : losMmsToSync) {
                selection.append(item.date + ",");
            }
            selection.deleteCharAt(selection.lastIndexOf(","));
            selection.append(")");
            Log.d("SyncMmsSmsManager", "mmsselection = " + selection.toString());
            context.getContentResolver().update(MmsContentUris.CONTENT_URI, values, selection.toString(), null);
        } catch (Exception e) {
            Log.e("SyncMmsSmsManager", "mms update los ", e);
        }

    }

    /**
     * The two diffs run before either insert, and the unread cleanup and onLosMmsChanged follow
     * even when nothing was copied.
     */
    public void syncAll(Context context) {
        for (SyncCallback callback : listeners) {
            if (callback != null) {
                callback.onOriginalMmsChanged();
            }
        }
        initSets();
        boolean hasNewSms = diffSms(context);
        // diffMms returns true on every path that returns, so applyMmsUpdates runs each time, even
        // with an empty mmsToSync.
        boolean hasNewMms = diffMms(context);
        if (hasNewSms) {
            insertSms(context);
        }
        if (hasNewMms) {
            applyMmsUpdates(context);
        }
        // Marks every unread or unseen SMS and MMS in the source stores as read and seen, and
        // every unread thread as read. Any exception is dropped, so callbacks still fire.
        try {
            ContentValues values = new ContentValues(2);
            values.put("read", Integer.valueOf(1));
            values.put("seen", Integer.valueOf(1));
            String where = "(read=0 OR seen=0)";
            ContentResolver resolver = context.getContentResolver();
            resolver.update(SmsMessageUris.CONTENT_URI, values, where, null);
            resolver.update(MmsMessageUris.CONTENT_URI, values, where, null);
            // Only read is set on threads, so seen is removed before that update.
            values.remove("seen");
            resolver.update(ThreadUris.CONTENT_URI, values, "(read=0)", null);
        } catch (Exception e) {
        }

        for (SyncCallback callback : listeners) {
            if (callback != null) {
                callback.onLosMmsChanged();
            }
        }
    }

    /**
     * Inserts each item of losSmsToSync into SmsMessageUris, using toContentValues(false), as one
     * batch under the "sms" authority. No progress is reported, and batch errors are only printed.
     */
    public void insertLosSms(Context context) {
        LightLog.info("SyncMmsSmsManager", "LOS start sync sms, sms count :" + losSmsToSync.size());

        ContentProviderOperation.Builder builder;
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        for (SmsItem smsItem : losSmsToSync) {
            builder = ContentProviderOperation.newInsert(SmsMessageUris.CONTENT_URI);
            builder.withValues(smsItem.toContentValues(false));
            ops.add(builder.build());
        }
        try {
            context.getContentResolver().applyBatch("sms", ops);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts each item of smsToSync into GroupSourceIds using toContentValues(true). It reports
     * progress as seq 1 to n with module 0 while building the batch, before the batch is applied.
     * Errors are logged and not rethrown.
     */
    public void insertSms(Context context) {
        LightLog.info("SyncMmsSmsManager", "start sync sms, sms count :" + smsToSync.size());

        ContentProviderOperation.Builder builder;
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        int seq = 1;
        for (SmsItem smsItem : smsToSync) {
            builder = ContentProviderOperation.newInsert(GroupSourceIds.CONTENT_URI);
            builder.withValues(smsItem.toContentValues(true));
            ops.add(builder.build());
            notifyProgress(seq++, 0);
        }
        try {
            context.getContentResolver().applyBatch("com.baidu.lightos.sms", ops);
        } catch (RemoteException e) {
            LightLog.error("SyncMmsSmsManager", "syncSms : ", e);
        } catch (OperationApplicationException e) {
            LightLog.error("SyncMmsSmsManager", "syncSms : ", e);
        } catch (IllegalArgumentException e) {
            LightLog.error("SyncMmsSmsManager", "syncSms : ", e);
        }

    }

    /**
     * Drafts and outbox types (3 and 4) are excluded from both queries, and only los=1 rows with
     * date_to_send 0 are taken from GroupSourceIds. Returns true when some of those rows have no
     * equal item in SmsMessageUris. The finally closes both cursors even if building an item
     * throws.
     */
    public boolean diffLosSms(Context context) {
        boolean needSync = false;
        Cursor fullSmsCursor = null;
        Cursor losSmsCursor = null;
        ContentResolver resolver = context.getContentResolver();
        Uri losSmsUri = GroupSourceIds.CONTENT_URI;
        try {
            fullSmsCursor = SqliteWrapper.query(context, resolver, SmsMessageUris.CONTENT_URI, null, "type!=4 AND type!=3", null, "_id asc");
            losSmsCursor = SqliteWrapper.query(context, resolver, losSmsUri, null, "type!=4 AND type!=3 AND los = 1 AND date_to_send = 0", null, "_id asc");
            HashSet<SmsItem> fullSmsSet = Sets.newHashSet();
            HashSet<SmsItem> losSmsSet = Sets.newHashSet();
            if (fullSmsCursor != null) {
                while (fullSmsCursor.moveToNext()) {
                    SmsItem smsItem = SmsItem.create(context, fullSmsCursor, new ColumnIndexes(fullSmsCursor, false));
                    fullSmsSet.add(smsItem);
                }
            }
            if (losSmsCursor != null) {
                while (losSmsCursor.moveToNext()) {
                    SmsItem losSmsItem = SmsItem.create(context, losSmsCursor, new ColumnIndexes(losSmsCursor, true));
                    losSmsSet.add(losSmsItem);
                }
            }

            SetView<SmsItem> diff = Sets.difference(losSmsSet, Sets.intersection(fullSmsSet, losSmsSet));
            losSmsToSync.addAll(diff.immutableCopy());
            LightLog.info("SyncMmsSmsManager", "los sms sync finish");
            needSync = losSmsToSync.size() != 0;
        } finally {
            if (losSmsCursor != null) {
                losSmsCursor.close();
            }
            if (fullSmsCursor != null) {
                fullSmsCursor.close();
            }

        }
        return needSync;
    }

    /**
     * Reads both SMS stores without types 3 and 4, ordered by _id, plus the disturbance dates. It
     * takes a cheap path that compares counts and last rows, and runs the full collectSmsDiff only
     * when that check fails. Returns false when either SMS query returns null.
     */
    public boolean diffSms(Context context) {
        boolean needSync = false;
        Cursor fullSmsCursor = null;
        Cursor losSmsCursor = null;
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        Uri losSmsUri = GroupSourceIds.CONTENT_URI;
        Uri sourceUri = SmsMessageUris.CONTENT_URI;
        Uri cursor_disturbance = Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms");

        fullSmsCursor = SqliteWrapper.query(context, resolver, sourceUri, null, "type!=4 AND type!=3", null, "_id asc");
        losSmsCursor = SqliteWrapper.query(context, resolver, losSmsUri, null, "type!=4 AND type!=3", null, "_id asc");
        // Only the date column is requested, and the values are stored so collectSmsDiff can leave
        // those messages out.
        cursor = SqliteWrapper.query(context, resolver, cursor_disturbance, new String[]{"date"}, null, null, "date asc");
        if (losSmsCursor == null || fullSmsCursor == null) {
            return needSync;
        }
        if (cursor != null) {
            disturbanceDates = new ArrayList<Long>();
            while (cursor.moveToNext()) {
                long disturbancdate = cursor.getLong(0);
                disturbanceDates.add(disturbancdate);
            }
            cursor.close();
        }
        // The static flag is consumed here: a run that finds it set does no SMS diff and returns
        // false.
        if (SmsProvider.skipNextSync) {// one-time skip request, reset here
            SmsProvider.skipNextSync = false;
        } else {
            try {
                // With equal nonzero counts, only the last rows by _id are compared. If they
                // match, the stores are taken to be in step and no full diff runs.
                if (losSmsCursor.getCount() == fullSmsCursor.getCount() && fullSmsCursor.getCount() != 0) {
                    losSmsCursor.moveToLast();
                    fullSmsCursor.moveToLast();
                    SmsItem losSmsItem = SmsItem.create(context, losSmsCursor, new ColumnIndexes(losSmsCursor, true));
                    SmsItem fullSmsItem = SmsItem.create(context, fullSmsCursor, new ColumnIndexes(fullSmsCursor, false));
                    if (losSmsItem.isSameAs(fullSmsItem)) {
                        LightLog.info("SyncMmsSmsManager", "sms count is same, and last message is same");
                    } else {
                        LightLog.info("SyncMmsSmsManager", "sms count is not same, and last sms is not same");
                        collectSmsDiff(losSmsCursor, fullSmsCursor, disturbanceDates);
                        needSync = true;
                    }
                } else if (losSmsCursor.moveToLast() && fullSmsCursor.moveToLast() && SmsItem.create(context, losSmsCursor, new ColumnIndexes(losSmsCursor, true)).isSameAs(SmsItem.create(context, fullSmsCursor, new ColumnIndexes(fullSmsCursor, false)))) {
                    LightLog.info("SyncMmsSmsManager", "sms count is same, and last message is same");
                } else {
                    LightLog.info("SyncMmsSmsManager", "sms count is not same, and last sms is not same");
                    collectSmsDiff(losSmsCursor, fullSmsCursor, disturbanceDates);
                    needSync = true;
                }
            } finally {
                losSmsCursor.close();
                fullSmsCursor.close();
            }
        }
        return needSync;
    }


    /**
     * Builds date-and-recipient items from both MMS stores. Rows of MmsMessageUris go into
     * fullMmsSet and rows of MmsContentUris into losMmsSet. Items in the first set with no equal
     * item in the second are re-queried by date with their PDUs through queryMmsByDates. needSync
     * starts true and is never changed.
     */
    public boolean diffMms(Context context) {
        boolean needSync = true;
        Cursor fullMmsCursor = null;
        Cursor losMmsCursor = null;

        ContentResolver resolver = context.getContentResolver();
        Uri losMmsUri = MmsContentUris.CONTENT_URI;
        Uri sourceUri = MmsMessageUris.CONTENT_URI;

        fullMmsCursor = SqliteWrapper.query(context, resolver, losMmsUri, null, null, null, null);
        losMmsCursor = SqliteWrapper.query(context, resolver, sourceUri, null, null, null, null);
        Set<SyncMmsItem> fullMmsSet = Sets.newHashSet();
        Set<SyncMmsItem> losMmsSet = Sets.newHashSet();
        try {
            if (losMmsCursor != null) {
                while (losMmsCursor.moveToNext()) {
                    SyncMmsItem item = SyncMmsItem.fromCursorDateOnly(context, losMmsCursor, false);
                    fullMmsSet.add(item);
                }
            }
            if (fullMmsCursor != null) {
                while (fullMmsCursor.moveToNext()) {
                    SyncMmsItem item = SyncMmsItem.fromCursorDateOnly(context, fullMmsCursor, true);
                    losMmsSet.add(item);
                }
            }
            // With fullMmsSet {a,b} and losMmsSet {b}, the diff is {a}, so only a's date goes into
            // the query.
            SetView<SyncMmsItem> diff = Sets.difference(fullMmsSet, Sets.intersection(fullMmsSet, losMmsSet));
            LightLog.info("SyncMmsSmsManager", "ori mms sync finish diff size = " + diff.size());
            queryMmsByDates(context, diff);
        } finally {
            if (fullMmsCursor != null) {
                fullMmsCursor.close();
            }
            if (losMmsCursor != null) {
                losMmsCursor.close();
            }
        }
        return needSync;
    }


}
