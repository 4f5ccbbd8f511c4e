/*
 * Copies new rows from the system call log into a merged-calls table, running each copy on a
 * dedicated background thread. A content observer reports call-log changes, scheduleSync queues a
 * message for the SyncHandler on that thread, and syncCalls does the copy inside one transaction
 * on the contacts database. The copy resumes after the newest date found in the merged table or in
 * the anti-disturbance table. The instance holds the resume point (lastCallId, lastCallDate), the
 * initialized flag and the retry counters, which syncCalls and the handler update. Each copied row
 * gets a SIM row id, read from whichever SIM column the device's call log carries; the dual-SIM
 * adapter type decides which columns are tried.
 */
package com.tordarex.providers.calllog;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;

import com.android.sim.SimInfo;
import com.android.sim.DualSimSwitch;
import com.android.providers.contacts.ContactsDatabaseHelper;
import com.baidu.lightos.log.LightLog;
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
import com.tordarex.lite.sim.SlotIdResolver;
import com.tordarex.lite.sim.SlotLinkExtras;
import com.tordarex.lite.sim.SlotSimIdExtras;
import com.tordarex.lite.sim.SlotSubscriptionExtras;
import com.tordarex.lite.sim.SubIdKeys;
import com.tordarex.lite.sim.SubscriptionExtras;
import com.tordarex.lite.sim.SubscriptionKeys;
import com.tordarex.lite.sim.SubscriptionSlotExtras;
import com.tordarex.lite.utils.AntiDisturbanceContract;
import com.tordarex.lite.utils.PhoneUtils;
import com.tordarex.lite.provider.MergedCalls;
import com.tordarex.providers.res.ResString;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Extends Handler, but its own handleMessage only defers to the base class; syncs run through
 * workHandler. getInstance keeps one instance in a static field.
 */
public class CallLogMergeManager extends Handler {

    private static final String TAG = "CalllogMergeManager";
    /**
     * Set by the constructor from the dual-SIM adapter type; -1 means the type is unknown, and
     * resolveSimId compares it with 12.
     */
    private static int dualAdapterType = -1;
    /**
     * Name of the call-log column that held the SIM id. It is empty until getSimIdFromCursor finds
     * a matching column, then reused for every later row and checked in resolveSimId; being
     * static, it is shared across instances.
     */
    private static String simIdKey = "";
    private static CallLogMergeManager instance;

    private CallLogObserver contentObserver;
    final static int MSG_NORMAL_SYNC = 2;
    final static int MSG_INIT_SYNC = 1;
    private Context context;

    /**
     * Candidate SIM column names. It always holds the default subscription key plus the
     * adapter-specific ones; HashSet order is unspecified, so with several present columns, the
     * first one hit in hash order wins.
     */
    private HashSet<String> simKeys = null;

    private static final String ANDTIDISTURABCE_AUTHORITY = "com.baidu.lightos.antidisturbance/disturbancecall";
    private Handler workHandler, mainHandler;
    /**
     * Package-visible so SyncHandler can read and set them; initWorkerThread resets initialized to
     * false.
     */
    boolean initialized = false;
    int initRetries = 0;
    int syncRetries = 0;
    /**
     * A value of zero or less makes syncCalls re-read the resume point from the tables.
     */
    private long lastCallId = -1;//通话记录表当前的最高_id（即最新一条通话记录）
    private long lastCallDate = -1;//通话记录表当前最新通话记录的通话日期
    /**
     * Notified when a sync starts, with the row total, after each copied row, and when it ends.
     */
    private List<SyncCallback> listeners;

    private Looper looper = null;

    /**
     * Private, so getInstance is its only caller; it fixes the candidate SIM columns and starts
     * the worker thread.
     */
    private CallLogMergeManager(final Context context) {
        this.context = context;
        if (listeners == null) {
            listeners = new ArrayList<SyncCallback>();
        }
        simKeys = new HashSet<String>();
        simKeys.add(SubscriptionKeys.subscriptionAltKey);
        dualAdapterType = DualSimSwitch.getAdapterType(this.context);
        LightLog.i(TAG, "mDualAdapterType = " + dualAdapterType);
        // Adapter types not listed here, and -1 after it is reported, keep only the default
        // subscription key.
        switch (dualAdapterType) {
        case -1:
            DualSimSwitch.reportUbcInfo(-1);
            break;
        case 2:
        case 14:
            simKeys.add(SlotSimIdExtras.simIdAltKey);
            break;
        case 3:
            simKeys.add(SubscriptionExtras.subscriptionKey);
            break;
        case 10:
            simKeys.add(PhoneNumExtras.simNumKey);
            simKeys.add(SimIdSubscriptionKeys.subscriptionKey);
            simKeys.add(SimSlotKeys.simNumKey);
            break;
        case 11:
            simKeys.add(SimExtraKeys.moduleTypeKey);
            simKeys.add(ItemInfoNetwork.moduleTypeKey);
            simKeys.add(SimModuleKeys.moduleTypeKey);
            break;
        case 12:
            simKeys.add(PhoneTypeExtras.phoneTypeKey);
            break;
        case 13:
            simKeys.add(SimIdModuleKeys.simIdAltKey);
            break;
        case 15:
            simKeys.add(SlotExtras.subIdAltKey);
            simKeys.add(SlotLinkExtras.simIdAltKey);
            simKeys.add(SimIdKeys.simIdAltKey);
            break;
        case 16:
            simKeys.add(SlotSubscriptionExtras.simIdAltKey);
            simKeys.add(SubscriptionSlotExtras.subscriptionKey);
            break;
        case 17:
            simKeys.add(SubIdKeys.subscriptionKey);
            simKeys.add(SimKeyConfig.subscriptionKey);
            simKeys.add(SimSubKeys.subscriptionKey);
            break;
        }
        initWorkerThread();
    }

    // 将通话记录中的卡标识转换为 SIM 信息表中的 id,无法转换时返回 -1
    private int resolveSimId(Context context, int simId) {
        int id = 0;
        int slotId = SlotIdResolver.resolveSlotId(context, simId);
        Log.d(TAG, "calls simId = " + simId + ", slotId = " + slotId);
        // Only when the slot lookup failed and the raw value is 0, 1 or 2 is the raw value mapped
        // by column kind. For simnum and moduletype, 1 becomes slot 0 and 2 becomes slot 1 (simId
        // 2 gives id 1); for adapter 12, the main and sub phone types map to 0 and 1.
        if (isSimIdInvalid(simId, slotId)) {
            if ("simnum".equals(simIdKey)) {
                id = simId;
                if (id == 1) {
                    id = 0;
                } else if (id == 2) {
                    id = 1;
                }
            } else if ("moduletype".equals(simIdKey)) {
                id = slotId != -1 ? slotId : simId;
                if (id == 1) {
                    id = 0;
                } else if (id == 2) {
                    id = 1;
                }
            } else if (dualAdapterType == 12) {
                id = simId;
                if (id == PhoneTypeExtras.getDefMainPhoneType()) {
                    id = 0;
                } else if (id == PhoneTypeExtras.getDefSubPhoneType()) {
                    id = 1;
                }
            } else {
                // slotId is always -1 in this branch, so id is simId.
                id = slotId != -1 ? slotId : simId;
            }
        } else {
            // Otherwise the slot lookup result is used, which is -1 when the raw value is outside
            // 0..2 and no slot was found.
            id = slotId;
        }
        // Turns a slot into the SIM table row id; -1 passes through, and a slot without SimInfo
        // also yields -1.
        if (id != -1) {
            SimInfo simInfo = SimInfo.fromSlot(context, id);
            id = simInfo != null? (int)simInfo.rowId: - 1;
        }
        return id;
    }

    /**
     * Needs a non-empty cursor, since syncCalls calls it only when getCount() > 0. It walks from
     * the last row to the first, so _id-descending input is inserted oldest first, and it returns
     * how many rows were visited.
     */
    private int insertNewData(Cursor calls) {
        int ret = 0;
        LightLog.d(TAG, "calls sync. insertNewData.");
        if (listeners != null) {
            for (SyncCallback callback : listeners) {
                callback.onSyncTotal(calls.getCount());
            }
        }
        int currentIndex = 0;
        calls.moveToLast();
        do {
            currentIndex ++;
            ContentResolver resolver = context.getContentResolver();
            String number = calls.getString(calls.getColumnIndex(CallLog.Calls.NUMBER));
            String name = calls.getString(calls.getColumnIndex(CallLog.Calls.CACHED_NAME));
            // A call without a number is stored as "-2" with the private-number label as its name.
            if (TextUtils.isEmpty(number)) {
                number = "-2";
                name = context.getString(ResString.private_num);
            }
            int callType = calls.getInt(calls.getColumnIndex(CallLog.Calls.TYPE));
            // Numbers the prevention check marks with result 1 are skipped unless the call was
            // outgoing. continue jumps to the moveToPrevious test, so skipped rows still count in
            // currentIndex and in the return value.
            if (PhoneUtils.fetchPreventResult(context, number).result == 1
                    && callType != CallLog.Calls.OUTGOING_TYPE) {
                continue;
            }
            ContentValues cv = new ContentValues();
            cv.put(CallLog.Calls.NUMBER, number);
            cv.put(CallLog.Calls.CACHED_NAME, name);
            cv.put(CallLog.Calls.DATE,calls.getLong(calls.getColumnIndex(CallLog.Calls.DATE)));
            cv.put(CallLog.Calls.DURATION, calls.getLong(calls.getColumnIndex(CallLog.Calls.DURATION)));
            cv.put(CallLog.Calls.TYPE, callType);
            cv.put(CallLog.Calls.NEW, calls.getInt(calls.getColumnIndex(CallLog.Calls.NEW)));
            // Keeps the system call-log _id; syncCalls later reads it back as lastCallId.
            cv.put("origin_id", calls.getLong(calls.getColumnIndex(CallLog.Calls._ID)));
            cv.put("matched_number",
                    calls.getString(calls.getColumnIndex("matched_number")));
            cv.put("normalized_number",
                    calls.getString(calls.getColumnIndex("normalized_number")));
            cv.put("formatted_number",
                    calls.getString(calls.getColumnIndex("formatted_number")));
            cv.put("photo_id",
                    calls.getLong(calls.getColumnIndex("photo_id")));
            // Passing true makes getSimIdFromCursor log every row of the cursor each time a row is
            // copied.
            int simId = getSimIdFromCursor(calls, true);
            cv.put("simid", simId);
            String location = AntiDisturbanceContract.getLocation(context, number, false, true);
            cv.put(CallLog.Calls.GEOCODED_LOCATION, location);
            // The returned Uri is only logged.
            Uri uri = resolver.insert(MergedCalls.CONTENT_URI, cv);
            LightLog.d(TAG, "calls insert url = " + uri);
            if (listeners != null) {
                for (SyncCallback callback : listeners) {
                    callback.onRecordInserted(currentIndex);
                }
            }
        } while(calls.moveToPrevious());
        ret = currentIndex;
        return ret;
    }

    /**
     * Returns 0 when the cursor is null, the device is single-SIM, no candidate column fits, or
     * any exception is thrown; otherwise it returns resolveSimId's result, which may be -1.
     */
    private int getSimIdFromCursor(Cursor cursor, boolean isInit) {
        int simId = 0;
        if (cursor == null || !DualSimSwitch.isDualCard) return simId;
        if (isInit) android.database.DatabaseUtils.dumpCursor(cursor);
        try {
            // Once a column has been chosen, it is read directly without checking its type again.
            if (!TextUtils.isEmpty(simIdKey)) {
                Log.d(TAG, "mSimIdKey = " + simIdKey);
                simId = cursor.getInt(cursor.getColumnIndex(simIdKey));
                return resolveSimId(context, simId);
            }
            if (simKeys != null) {
                Iterator<String> iterator = simKeys.iterator();
                while (iterator.hasNext()) {
                    String columnName = iterator.next();
                    int columnIndex = cursor.getColumnIndex(columnName);
                    Log.d(TAG, "key = " + columnName + ", index = " + columnIndex);
                    if (columnIndex < 0) continue;
                    // A column is taken when its value in the current row is an integer, or for
                    // adapter 12 whatever its type. A null in one row is not taken, so the key may
                    // be chosen on a later row.
                    if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_INTEGER
                            || dualAdapterType == 12) {
                        simIdKey = columnName;
                        simId = cursor.getInt(columnIndex);
                        return resolveSimId(context, simId);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cursor getInt Exception : ", e);
        }
        return 0;
    }

    /**
     * Returns the count from insertNewData, or -1 when no newer rows exist or an exception was
     * caught; SyncHandler treats any negative result as a failure and retries.
     */
    int syncCalls(boolean force) {
    	LightLog.d(TAG,"start sync calls" );
        int total = -1;
        // force only takes effect while the merged table is empty.
        boolean init = force;
        ContentResolver resolver = context.getContentResolver();
        if (listeners != null) {
            for (SyncCallback callback : listeners) {
                callback.onSyncStart();
            }
        }
        SQLiteDatabase db = ContactsDatabaseHelper.getInstance(context).getWritableDatabase();
        // endTransaction in the finally block commits only if setTransactionSuccessful was reached
        // without an exception.
        db.beginTransaction();
        try {
            Cursor cr = null;
            // 开始同步之前,判断合并后的通话记录表上有没有记录
            cr = resolver.query(MergedCalls.CONTENT_URI, new String[] {
                    CallLog.Calls._ID,CallLog.Calls.DATE}, null, null, null);

            if(cr != null){
                try{
                    if (cr.getCount() > 0) {//有记录,无需强制初始同步
                        init = false;
                    }
                    LightLog.d(TAG, "calls sync is inited ? init= " + init);
                } finally{
                    cr.close();
                }
            }
            // The resume point is re-read when a forced initial sync runs or when it is unknown;
            // otherwise the values kept from the last run are used.
            if(init || lastCallId <= 0 || lastCallDate <= 0){//按date字段查询最新一条记录
                cr = resolver.query(MergedCalls.CONTENT_URI, new String[] {
                        "origin_id",CallLog.Calls.DATE }, null, null, "date DESC limit 1");
                if(cr != null){
                    try{
                        if (cr.getCount() > 0) {
                            if(cr.moveToFirst()){
                                lastCallId = cr.getLong(0);
                                lastCallDate = cr.getLong(1);
                            }
                        }
                    } finally{
                        cr.close();
                    }
                }
                //反打扰表中最新记录的date更大时,以其作为lastCallDate
                cr= resolver.query(Uri.parse("content://"+ANDTIDISTURABCE_AUTHORITY),new String[]{"origin_id",CallLog.Calls.DATE},null,null,"date DESC limit 1");
                if(cr != null){
                    try{
                        if(cr.getCount() > 0 && cr.moveToFirst()){
                            long tmpInterceptDate = cr.getLong(cr.getColumnIndex(CallLog.Calls.DATE));
                            // Takes the later date. If the merged table ends at 1000 and the
                            // anti-disturbance table at 1200, lastCallDate becomes 1200, so calls
                            // up to 1200 are not copied.
                            lastCallDate = lastCallDate > tmpInterceptDate ? lastCallDate : tmpInterceptDate;
                        }
                    }finally{
                        cr.close();
                    }
                }
            }
            // Selects system rows strictly newer than lastCallDate, so a row with the same date is
            // excluded; with -1 (both tables empty) every row matches.
            cr = resolver.query(CallLog.Calls.CONTENT_URI, null,
                    CallLog.Calls.DATE + " > " + lastCallDate, null,
                    CallLog.Calls._ID + " DESC");

            if (cr != null) {
                try {
                    // The first row in _id-descending order becomes the new resume point. This
                    // happens before inserting; a failed insert resets the point below.
                    if(cr.moveToNext() && cr.isFirst()){
                        lastCallId = cr.getLong(cr.getColumnIndex(CallLog.Calls._ID));
                        lastCallDate = cr.getLong(cr.getColumnIndex(CallLog.Calls.DATE));
                    }
                    if (cr.getCount() > 0) {
                        total = insertNewData(cr);
                    }
                } finally {
                    cr.close();
                }
            }
            // After a forced initial import, every merged row is marked read.
            if (init) {
                ContentValues values = new ContentValues(1);
    			values.put(CallLog.Calls.IS_READ, "1");
    			resolver.update(MergedCalls.CONTENT_URI, values, null, null);
            }
            
            // On every run, missed calls (type 3) still flagged new in the system call log are
            // cleared and marked read.
            ContentValues values = new ContentValues(2);
			values.put(CallLog.Calls.NEW, 0);
			values.put(CallLog.Calls.IS_READ, 1);
			resolver.update(CallLog.Calls.CONTENT_URI, values, "type = 3 and new != 0", null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LightLog.e(TAG,"Excetpion e : ",e );
            // The copied rows are rolled back with the transaction, so the retry rereads the
            // resume point from the tables instead of starting after the rows it lost.
            lastCallId = lastCallDate = -1;
        }finally{
            db.endTransaction();
            if (listeners != null) {
                for (SyncCallback callback : listeners) {
                    callback.onSyncEnd();
                }
            }
        }

        return total;
    }

    /**
     * Not synchronized; the Context from the first call is kept in the instance.
     */
    public static CallLogMergeManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallLogMergeManager(context);
        }
        return instance;
    }

    /**
     * True only when the slot lookup failed and the raw value is 0, 1 or 2.
     */
    private boolean isSimIdInvalid(int simId, int slotId) {
        return slotId == -1 && (simId == 0 || simId == 1 || simId == 2);
    }

    /**
     * Receives the Long from message 3 in SyncHandler; the body does nothing.
     */
    void onLastSyncTime(Long value) {
    }

    /**
     * Quits any earlier looper and starts a new HandlerThread that workHandler runs on. Resetting
     * initialized means the next sync message starts with an initial sync.
     */
    private void initWorkerThread() {
        if (looper != null) looper.quit();
        looper = null;
        initialized = false;
        synchronized (CallLogMergeManager.class) {
            if (looper == null) {
                HandlerThread thread = new HandlerThread(
                        "calllog-data-observer");
                thread.start();
                looper = thread.getLooper();
            }
        }
        mainHandler = this;
        // mainHandler is this object, bound to the looper of the thread that built the manager.
        workHandler = new SyncHandler(this, looper);
    }

    /**
     * A second call does nothing while an observer is registered; false means only changes at this
     * exact URI are reported.
     */
    public void registerObserver() {
        if(contentObserver == null){
            contentObserver = new CallLogObserver(this);
            context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, false, contentObserver);
        }

    }

    public void scheduleSync(int msg) {
        scheduleSyncDelayed(msg, 0);
    }

    // delay 未被使用,消息立即发送
    public void scheduleSyncDelayed(int msg, int delay) {
        // Drops any queued message of the same kind first, so a burst of changes collapses into
        // one pending sync.
        if (workHandler.hasMessages(msg)) workHandler.removeMessages(msg);
        workHandler.sendEmptyMessage(msg);
    }

    public void unregisterObserver() {
        if(contentObserver != null){
            context.getContentResolver().unregisterContentObserver(contentObserver);
            contentObserver = null;
        }

    }

    /**
     * Unlike scheduleSync, pending init messages are not removed; the handler ignores init
     * messages once initialized is true.
     */
    public void requestInitSync() {
        workHandler.sendEmptyMessage(MSG_INIT_SYNC);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
