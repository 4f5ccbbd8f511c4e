/*
 * Filters contact matches against a query on a worker thread and delivers results to the thread
 * that built the filter. dispatchQuery, ignored until setReady(true), cancels any running pass,
 * makes the new FilterResult current, picks the lists to search and posts it to a
 * FilterResultHandler on the AsyncMatchWorker thread. runFilter matches by matchMode, sorts and
 * screens by SIM state; finished results come back here to be cached and handed to the
 * SmartFilterCallback. Data listeners swap in source lists, clear the cache and re-dispatch.
 */
package com.baidu.contacts.smart;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.contacts.util.SimCardUtils;
import com.tordarex.contacts.ContactsApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SmartFilter extends Handler {

    private Handler workerHandler;

    Handler resultHandler;

    private SmartFilterCallback resultCallback;

    /**
     * Held for a whole filter pass and around the result callback, so the callback never runs
     * while a pass is in progress.
     */
    private Object lock = new Object();

    /**
     * Replaced by the data listeners; dispatchQuery snapshots these, or narrower cached lists,
     * into primaryMatches, secondaryMatches and tertiaryMatches, which runFilter iterates.
     */
    List<ContactMatch> primaryList;

    List<ContactMatch> secondaryList;

    List<ContactMatch> tertiaryList;

    private List<ContactMatch> primaryMatches;

    private List<ContactMatch> secondaryMatches;

    private List<ContactMatch> tertiaryMatches;

    private Comparator<ContactMatch> comparator;

    /**
     * Finished results keyed by exact query text, used to narrow searches for queries that extend
     * a cached one.
     */
    private HashMap<String, FilterResult> queryCache;

    private int matchMode;

    private Context context;

    private List<Long> excludedIds;

    private SmartDataListener secondaryListener;

    private SmartDataListener tertiaryListener;

    private Looper looper = null;

    /**
     * The latest dispatched result; runFilter abandons any result that is no longer this object.
     */
    FilterResult currentQuery;

    /**
     * Set by cancel() and reset by runFilter once it confirms it is current; checked at each loop
     * step so a newer query stops the running pass.
     */
    private boolean cancelled = false;

    private SmartDataListener dataListener;

    /**
     * -1 means no account restriction; other values must equal a match's rank to pass in modes 0
     * and 1.
     */
    private int accountIndex = -1;

    private boolean ready = false;

    /**
     * Takes its context from the application rather than the argument. Mode 0 also subscribes the
     * secondary and tertiary listeners.
     */
    public SmartFilter(Context context, int mode, Comparator<ContactMatch> comparator) {
        this.context = ContactsApplication.getInstance().getContext();
        this.setMatchMode(mode);
        this.setComparator(comparator);

        synchronized (SmartFilter.class) {
            if (looper == null) {
                HandlerThread thread = new HandlerThread("AsyncMatchWorker");
                thread.start();
                looper = thread.getLooper();
            }
        }

        this.workerHandler = new FilterResultHandler(this, looper);
        this.resultHandler = this;
        this.primaryList = new ArrayList<ContactMatch>();
        this.secondaryList = new ArrayList<ContactMatch>();
        this.tertiaryList = new ArrayList<ContactMatch>();
        this.queryCache = new HashMap<String, FilterResult>();

        this.dataListener = new PrimaryResultListener(this);
        SmartDataLoader.getInstance().addListener(this.dataListener);

        if (mode == 0) {
            registerSecondaryListener(true);
            registerTertiaryListener(true);
        }
    }

    /**
     * Maps each distinct character of str, as a one-character string, to 1, so duplicates
     * collapse: abca gives keys a, b and c. Null or empty input gives an empty map.
     */
    public static HashMap<String,Integer> splitToCharMap(String str)
    {

        HashMap<String,Integer>map = new HashMap<String,Integer>();
        if(!TextUtils.isEmpty(str))
        {

            for(int i=0;i<str.length();i++){
                map.put(str.substring(i,i+1), 1);
            }
        }
        return map;
    }

    /**
     * Clears contacts first, so a pass that returns early leaves it null and FilterResultHandler
     * drops the result; a pass with no contacts at all still delivers empty lists.
     */
    void runFilter(FilterResult result) {
        synchronized (lock) {
            ArrayList<ContactMatch> candidate = new ArrayList<ContactMatch>();
            ArrayList<ContactMatch> secondaryResult = new ArrayList<ContactMatch>();
            ArrayList<ContactMatch> tertiaryResult = new ArrayList<ContactMatch>();

            StringBuilder suggestion = new StringBuilder();

            result.charMap = null;
            result.contacts = null;
            String query = result.query;

            if (hasAnyContacts()) {
                synchronized (this) {
                    // Abandons a result superseded by a later dispatchQuery; this check and the
                    // reset of cancelled share the monitor dispatchQuery uses.
                    if (result != currentQuery) {
                        return;
                    }
                    cancelled = false;
                }
                char[] chars = null;
                if (!TextUtils.isEmpty(query)) {
                    chars = query.toUpperCase().toCharArray();
                }
                switch (matchMode) {
                    // Candidate order: matching secondary entries, then primary entries whose
                    // source is not 2 and whose account passes, then tertiary matches; secondary
                    // and tertiary hits are also kept apart for the cache.
                    case 0: {
                        for (ContactMatch match : secondaryMatches) {
                            if (cancelled) {
                                return;
                            }
                            if (match.matchDigits(chars)) {
                                secondaryResult.add(match);
                            }
                        }
                        candidate.addAll(secondaryResult);
                        for (ContactMatch match : primaryMatches) {
                            if (cancelled) {
                                return;
                            }
                            if (match.source != 2 && (accountIndex == -1 || accountIndex == match.rank)) {
                                if (match.matchDigits(chars)) {
                                    candidate.add(match);
                                }
                            }
                        }
                        for (ContactMatch match : tertiaryMatches) {
                            if (cancelled) {
                                return;
                            }
                            if (match.matchDigits(chars)) {
                                tertiaryResult.add(match);
                            }
                        }
                        if(tertiaryResult != null && tertiaryResult.size() > 0) {
                            candidate.addAll(tertiaryResult);
                        }
                        break;
                    }
                    // Skips entries with phoneId 0 or less, excluded ids, other accounts, and any
                    // phoneId equal to the last match with non-zero matchType. E.g. two entries
                    // with phoneId 7, the first matching with matchType 1: the second is skipped.
                    case 1: {
                        long lastMatchId = -1;
                        for (ContactMatch match : primaryMatches) {
                            if (cancelled) {
                                return;
                            }

                            boolean excluded = (excludedIds != null && excludedIds.contains(match.phoneId));
                            boolean fromAccount = (accountIndex == -1 || accountIndex == match.rank);

                            boolean sameContact = (match.phoneId == lastMatchId);
                            if (match.phoneId > 0L && !excluded && fromAccount && !sameContact) {
                                if (match.matchDigitsWithSuggestion(chars, suggestion)) {
                                    candidate.add(match);
                                    if (match.matchType != 0) {
                                        lastMatchId = match.phoneId;
                                    }
                                }

                            }
                        }
                        break;
                    }
                    case 2: {
                        for (ContactMatch match : primaryMatches) {
                            if (cancelled) {
                                return;
                            }
                            // The match call runs before the source test, so entries with source 2
                            // still add to suggestion while being left out of candidate.
                            if (match.phoneId > 0L && match.matchDigitsWithSuggestion(chars, suggestion)) {
                                if (match.source != 2) {
                                    candidate.add(match);
                                }
                            }
                        }
                        break;
                    }
                }

                // Sorting and SIM screening happen only with a comparator. Dual SIM keeps
                // frequency 1 only if slot 0 is ready and frequency 2 only if slot 1 is ready,
                // others always; single SIM keeps frequency 0 only. E.g. slot 0 ready, slot 1 not:
                // 0 and 1 kept, 2 dropped.
                if (comparator != null) {
                    ContactMatch.resetLastId();
                    Collections.sort(candidate, comparator);
                    ArrayList<ContactMatch> filtered = new ArrayList<ContactMatch>();
                    boolean dualSlot = ContactsApplication.getInstance().isDualSim();
                    if (dualSlot) {
                        boolean slot0 = SimCardUtils.isSimReadyAndUnlocked(this.context, 0);
                        boolean slot1 = SimCardUtils.isSimReadyAndUnlocked(this.context, 1);
                        for (ContactMatch match : candidate) {
                            short freq = match.frequency;
                            if ((slot0 || freq != 1) && (slot1 || freq != 2)) {
                                filtered.add(match);
                            }
                        }
                    } else {
                        for (ContactMatch match : candidate) {
                            if (match.frequency == 0) {
                                filtered.add(match);
                            }
                        }
                    }
                    candidate = filtered;
                }
            }
            result.contacts = candidate;
            result.extraContacts = secondaryResult;
            result.otherContacts = tertiaryResult;
            result.charMap =  splitToCharMap(suggestion.toString());
        }
    }

    private void registerSecondaryListener(boolean always) {
        if(always) {
            this.secondaryListener = new SecondaryResultListener(this);
            ContactChangeNotifier.getInstance().addListener(this.secondaryListener);
        }
    }

    private void registerTertiaryListener(boolean always) {
        if(always) {
            this.tertiaryListener = new TertiaryResultListener(this);
            AccountChangeNotifier.getInstance().addListener(this.tertiaryListener);
        }
    }

    private boolean hasAnyContacts() {
        return (primaryMatches != null && primaryMatches.size() > 0) ||
                (secondaryMatches != null && secondaryMatches.size() > 0) || 
                (tertiaryMatches != null && tertiaryMatches.size() > 0);
    }

    /**
     * One fillRow call per match, passing matchMode; a null list gives an empty cursor.
     */
    public Cursor buildCursor(List<ContactMatch> matches, String[] columns) {
        MatrixCursor cursor = new MatrixCursor(columns);
        if (matches != null) {
            for (ContactMatch match : matches) {
                match.fillRow(cursor, matchMode);
            }
        }
        return cursor;
    }

    public void clearCache() {
        this.queryCache.clear();
    }

    public void setMatchMode(int mode) {
        this.matchMode = mode;
    }

    public void setResultCallback(SmartFilterCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Cancels the running pass, makes result current, then narrows the search to the longest
     * cached prefix: for 234 it tries 234, 23, then 2, and uses the full source lists if none is
     * cached.
     */
    public void dispatchQuery(FilterResult result) {
        if (this.ready) {
            synchronized (this) {

                cancel();
                currentQuery = result;
                String query = result.query;
                primaryMatches = primaryList;
                secondaryMatches = secondaryList;
                tertiaryMatches = tertiaryList;

                // Search only within the cached result of the longest cached prefix
                if (!TextUtils.isEmpty(query)) {
                    int size = query.length();
                    String key;
                    while (size > 0) {
                        key = query.substring(0, size);
                        if (queryCache.containsKey(key)) {
                            primaryMatches = queryCache.get(key).contacts;
                            secondaryMatches = queryCache.get(key).extraContacts;
                            tertiaryMatches = queryCache.get(key).otherContacts;
                            break;
                        }
                        size--;
                    }
                }

                Message message = this.workerHandler.obtainMessage(0);
                message.obj = result;
                message.sendToTarget();
            }
        }
    }

    public void query(String query) {
        FilterResult result = new FilterResult();
        result.query = query;
        dispatchQuery(result);
    }

    /**
     * findAccountId gives -1 for a null name or type, which lifts the account restriction; the
     * query is refiltered only when the index changes.
     */
    public void setAccount(String accountName, String accountType) {
        int accountIndex = SmartDataLoader.getInstance().findAccountId(accountName, accountType);
        if (accountIndex != this.accountIndex) {
            this.accountIndex = accountIndex;
            clearCache();
            if (this.currentQuery != null) { 
                dispatchQuery(this.currentQuery);
            }
        }
    }

    public void setComparator(Comparator<ContactMatch> comparator) {
        this.comparator = comparator;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * A null array leaves any earlier list in place; the list is consulted only in mode 1.
     */
    public void setExcludedIds(long[] ids) {
        if (ids != null) {
            this.excludedIds = new ArrayList<Long>();
            for (long id : ids) {
                this.excludedIds.add(id);
            }
        }
    }
    
    public void cancel() {
        cancelled = true;
    }

    /**
     * Unsubscribes all three listeners and quits the worker looper, after which posted queries are
     * no longer processed.
     */
    public void release() {
        SmartDataLoader.getInstance().removeListener(dataListener);
        ContactChangeNotifier.getInstance().removeListener(secondaryListener);
        AccountChangeNotifier.getInstance().removeListener(tertiaryListener);
        if (looper != null) {
            looper.quit();
        }
    }

    /**
     * Runs on the thread that built the filter: caches results with a non-empty query, then hands
     * them to the callback.
     */
    @Override
    public void handleMessage(Message msg) {
        FilterResult result = (FilterResult) msg.obj;
        if (result != null) {
            switch (msg.what) {
                case 0:
                    if (!TextUtils.isEmpty(result.query)) {
                        queryCache.put(result.query, result);
                    }
                    if (resultCallback != null) {
                        synchronized (lock) {
                            resultCallback.onResult(result);
                        }
                    }
                    break;
            }
        }
    }

}
