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
import java.util.Set;

class DeleteContactsTask extends AsyncTask<Void, Integer, Void> {

    final DeleteContactsFragment fragment;
    List<Long> rawContactIds = null;
    private boolean resume;
    private PowerManager.WakeLock wakeLock;
    private ProgressCallback callback;

    public DeleteContactsTask(DeleteContactsFragment deletecontactsfragment) {
        super();
        fragment = deletecontactsfragment;
        wakeLock = ((PowerManager) fragment.context
                .getSystemService("power")).newWakeLock(0x20000006, "delete");
        rawContactIds = new ArrayList();
    }

    @Override
    protected Void doInBackground(Void avoid[]) {
        return deleteContacts(avoid);
    }

    @Override
    protected void onPostExecute(Void avoid) {
        finishDeleting(avoid);
    }

    @Override
    protected void onPreExecute() {
        if (callback != null)
            callback.onDeleteStart();
    }

    @Override
    protected void onProgressUpdate(Integer ainteger[]) {
        reportProgress(ainteger);
    }

    protected Void deleteContacts(Void avoid[]) {
        if (wakeLock != null)
            wakeLock.acquire();
        ContactLongItem acontactlongitem[] = fragment.items;
        if (acontactlongitem != null && acontactlongitem.length != 0) {
            StringBuilder stringbuilder = new StringBuilder();
            ArrayList arraylist = new ArrayList();
            Account account = fragment.account;
            if (account != null) {
                stringbuilder.append("(account_name=? AND account_type=?");
                arraylist.add(account.name);
                arraylist.add(account.type);
                stringbuilder.append(")");
            }
            ContentResolver contentresolver = fragment.context
                    .getContentResolver();
            ArrayList<ContentProviderOperation> arraylist1 = new ArrayList<ContentProviderOperation>();
            ArrayList arraylist2 = new ArrayList();
            String s = stringbuilder.toString();
            String as[] = (String[]) arraylist.toArray(new String[0]);
            int i = 0;
            if (resume)
                i = fragment.processPosition;
            ArrayList arraylist3 = new ArrayList();
            int j = acontactlongitem.length;

            for (int k = i; k < j && !fragment.cancelled; k++) {
                ContactLongItem contactlongitem = acontactlongitem[k];
                long l = contactlongitem.id;

                int i1 = contactlongitem.simIndex;
                long l1 = contactlongitem.rawContactId;
                if (l1 > 0) {
                    rawContactIds.add(l1);
                }
                // SIM contacts are collected and removed from the card in batches
                if (i1 >= 0)
                    arraylist3.add(Long.valueOf(l));
                else {
                    Uri uri = ContentUris.withAppendedId(
                            ContactShareUri.CONTENT_URI, l);
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newDelete(uri);
                    ContentProviderOperation.Builder builder1 = builder
                            .withSelection(s, as);
                    ContentProviderOperation contentprovideroperation = builder1
                            .build();
                    arraylist1.add(contentprovideroperation);
                }

                int byte0;
                int c;
                if (arraylist3.size() > 0) {
                    c = arraylist3.size();
                    byte0 = 10;
                    if (c >= byte0 || k == j - 1) {
                        HashMap<Long, SimCardUtils.SIMContact> map = SubContactsUtils.loadSimContacts(
                                contentresolver, arraylist3);
                        Set set = map.keySet();
                        Iterator iterator = set.iterator();
                        do {
                            if (!iterator.hasNext())
                                break;
                            Long long1 = (Long) iterator.next();
                            SimCardUtils.SIMContact singlecontact = map
                                    .get(long1);
                            Context context = fragment.context;
                            SubContactsUtils.deleteFromSim(context,
                                    singlecontact);
                            Uri uri1 = ContentUris.withAppendedId(
                                    ContactShareUri.CONTENT_URI, long1);
                            ContentProviderOperation.Builder builder2 = ContentProviderOperation
                                    .newDelete(uri1);
                            ContentProviderOperation.Builder builder3 = builder2
                                    .withSelection(s, as);
                            ContentProviderOperation contentprovideroperation1 = builder3
                                    .build();
                            arraylist1.add(contentprovideroperation1);
                        } while (true);
                        arraylist3.clear();
                    }
                }
                int j1 = arraylist1.size();
                if (j1 >= 10 || k == j - 1) {
                    try {
                        contentresolver.applyBatch("com.baidu.lightos.contacts",
                                arraylist1);
                        fragment.processPosition = k + 1;
                        publishProgress(fragment.processPosition, j);
                        arraylist1.clear();
                    } catch (RemoteException remoteexception) {
                        // a failed batch stays queued and goes out with the next one
                    } catch (OperationApplicationException operationapplicationexception) {
                        // a failed batch stays queued and goes out with the next one
                    }
                }
            }
        }
        return null;
    }

    public void setCallback(ProgressCallback progresscallback) {
        callback = progresscallback;
    }

    protected void finishDeleting(Void void1) {
        if (rawContactIds.size() > 0) {
            ContentResolver contentresolver = fragment.context.getContentResolver();
            RawContactsCleanupThread cleanup = new RawContactsCleanupThread(this, contentresolver);
            cleanup.start();
        }
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        if (callback != null)
            callback.onDeleteFinished();
    }

    public void setResume(boolean flag) {
        resume = flag;
    }

    protected void reportProgress(Integer ainteger[]) {
        if (callback != null)
            callback.onProgress(ainteger);
    }
}
