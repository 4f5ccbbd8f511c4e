/*
 * Background task that deletes the fragment's items from the contacts provider in batches while
 * holding a screen-dim wake lock. deleteContacts walks the items from 0, or from the saved
 * processPosition on resume. It queues a delete for each contact id, restricted to the chosen
 * account, and removes SIM contacts from the card in groups before queuing their deletes. After
 * each applied batch it records the next position and publishes progress. When the loop ends it
 * starts a thread that deletes the collected raw contacts, releases the lock and reports to the
 * ProgressCallback on the main thread.
 */
package com.baidu.contacts.list.pick;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.os.RemoteException;

import com.baidu.contacts.SubContactsUtils;
import com.baidu.contacts.util.SimCardUtils;
import com.tordarex.lite.provider.ContactShareUri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

class DeleteContactsTask extends AsyncTask<Void, Integer, Void> {

    final DeleteContactsFragment fragment;
    /**
     * Raw contact ids of every visited item whose id is above 0, whether or not its batch was
     * applied; RawContactsCleanupThread reads them after the task ends.
     */
    List<Long> rawContactIds = null;
    private boolean resume;
    private PowerManager.WakeLock wakeLock;
    private ProgressCallback callback;

    public DeleteContactsTask(DeleteContactsFragment fragment) {
        super();
        this.fragment = fragment;
        wakeLock = ((PowerManager) fragment.context
                .getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.ON_AFTER_RELEASE | PowerManager.SCREEN_DIM_WAKE_LOCK, "delete");
        rawContactIds = new ArrayList();
    }

    @Override
    protected Void doInBackground(Void params[]) {
        return deleteContacts(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishDeleting(result);
    }

    @Override
    protected void onPreExecute() {
        if (callback != null)
            callback.onDeleteStart();
    }

    @Override
    protected void onProgressUpdate(Integer progress[]) {
        reportProgress(progress);
    }

    protected Void deleteContacts(Void params[]) {
        // Acquired on the background thread and released in finishDeleting on the main thread.
        if (wakeLock != null)
            wakeLock.acquire();
        ContactLongItem items[] = fragment.items;
        if (items != null && items.length != 0) {
            StringBuilder selectionBuilder = new StringBuilder();
            ArrayList argList = new ArrayList();
            Account account = fragment.account;
            // With an account, each delete also requires a matching account_name and account_type;
            // without one, no clause is added.
            if (account != null) {
                selectionBuilder.append("(account_name=? AND account_type=?");
                argList.add(account.name);
                argList.add(account.type);
                selectionBuilder.append(")");
            }
            ContentResolver resolver = fragment.context
                    .getContentResolver();
            ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
            String selection = selectionBuilder.toString();
            String selectionArgs[] = (String[]) argList.toArray(new String[0]);
            int start = 0;
            // On resume, the items before processPosition were already applied by an earlier task.
            if (resume)
                start = fragment.processPosition;
            ArrayList simIds = new ArrayList();
            int count = items.length;

            // cancelled is checked before each item, so a cancel stops at the next item;
            // operations queued since the last applied batch are then not applied.
            for (int position = start; position < count && !fragment.cancelled; position++) {
                ContactLongItem item = items[position];
                long id = item.id;

                int simIndex = item.simIndex;
                long rawContactId = item.rawContactId;
                if (rawContactId > 0) {
                    rawContactIds.add(rawContactId);
                }
                // SIM contacts are collected and removed from the card in batches
                if (simIndex >= 0)
                    simIds.add(Long.valueOf(id));
                else {
                    Uri uri = ContentUris.withAppendedId(
                            ContactShareUri.CONTENT_URI, id);
                    operations.add(ContentProviderOperation
                            .newDelete(uri)
                            .withSelection(selection, selectionArgs)
                            .build());
                }

                int batchSize;
                int simCount;
                if (simIds.size() > 0) {
                    simCount = simIds.size();
                    batchSize = 10;
                    // SIM ids are flushed once 10 are queued or at the last item; for example, 23
                    // SIM items starting at 0 flush at positions 9, 19 and 22.
                    if (simCount >= batchSize || position == count - 1) {
                        // Only the contacts that loadSimContacts returns are removed from the card
                        // and queued for deletion.
                        HashMap<Long, SimCardUtils.SIMContact> map = SubContactsUtils.loadSimContacts(
                                resolver, simIds);
                        Iterator iterator = map.keySet().iterator();
                        do {
                            if (!iterator.hasNext())
                                break;
                            Long simId = (Long) iterator.next();
                            SimCardUtils.SIMContact simContact = map
                                    .get(simId);
                            SubContactsUtils.deleteFromSim(fragment.context,
                                    simContact);
                            Uri simUri = ContentUris.withAppendedId(
                                    ContactShareUri.CONTENT_URI, simId);
                            operations.add(ContentProviderOperation
                                    .newDelete(simUri)
                                    .withSelection(selection, selectionArgs)
                                    .build());
                        } while (true);
                        simIds.clear();
                    }
                }
                // A batch is applied at 10 queued operations or at the last item. For example, 25
                // non-SIM items apply at positions 9, 19 and 24, which sets processPosition to 10,
                // 20 and 25.
                if (operations.size() >= 10 || position == count - 1) {
                    try {
                        resolver.applyBatch("com.baidu.lightos.contacts",
                                operations);
                        // Advanced only after a successful applyBatch, so a resume restarts at the
                        // first item whose batch was not applied.
                        fragment.processPosition = position + 1;
                        // Publishes (done, total), which reaches DeleteProgressCallback.onProgress
                        // on the main thread.
                        publishProgress(fragment.processPosition, count);
                        operations.clear();
                    } catch (RemoteException e) {
                        // a failed batch stays queued and goes out with the next one
                    } catch (OperationApplicationException e) {
                        // a failed batch stays queued and goes out with the next one
                    }
                }
            }
        }
        return null;
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    protected void finishDeleting(Void result) {
        // The cleanup thread starts only when there is at least one raw contact id, which its IN
        // list needs.
        if (rawContactIds.size() > 0) {
            ContentResolver resolver = fragment.context.getContentResolver();
            RawContactsCleanupThread cleanup = new RawContactsCleanupThread(this, resolver);
            cleanup.start();
        }
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        if (callback != null)
            callback.onDeleteFinished();
    }

    public void setResume(boolean resume) {
        this.resume = resume;
    }

    protected void reportProgress(Integer progress[]) {
        if (callback != null)
            callback.onProgress(progress);
    }
}
