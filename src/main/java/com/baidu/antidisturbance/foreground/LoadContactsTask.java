/*
 * Loads contacts for ContactBlacklistFragment off the main thread, then displays them. The
 * background step stores the result in the fragment's static contacts list and builds the letter
 * index. The post step swaps the loading view for either the list or the empty view and re-checks
 * saved positions. Both steps write straight into the fragment's fields.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.baidu.antidisturbance.sms.ContactManager;

import java.util.Iterator;

public class LoadContactsTask extends AsyncTask {
    private Context context;
    final ContactBlacklistFragment owner;

    public LoadContactsTask(ContactBlacklistFragment owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }

    protected Void loadContacts(Void[] params) {
        // The fragment's name map and name list are handed to loadContacts. buildLetterIndex
        // afterwards reads names.
        ContactBlacklistFragment.contacts = ContactManager.getInstance(this.context).loadContacts(this.owner.contactsByName, this.owner.names);
        // With no contacts, no index is built and letters keeps its previous value.
        if(ContactBlacklistFragment.contacts.size() > 0) {
            this.owner.buildLetterIndex();
        }

        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        this.showContacts(((Void)result));
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.loadContacts(((Void[])params));
    }

    @Override
    protected void onPreExecute() {
        if(this.owner.loadingView != null) {
            this.owner.loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void showContacts(Void result) {
        if(this.owner.loadingView != null) {
            this.owner.loadingView.setVisibility(View.GONE);
        }

        this.owner.dataLayout.setVisibility(View.VISIBLE);
        this.owner.emptyView.setVisibility(View.GONE);
        // An adapter is created only when there are contacts. The 5 is passed through to
        // ImportListAdapter.
        if(ContactBlacklistFragment.contacts.size() > 0) {
            this.owner.adapter = new ImportListAdapter(this.context, ContactBlacklistFragment.contacts, 5);
            this.owner.listView.setAdapter(this.owner.adapter);
        }

        if(ContactBlacklistFragment.contacts != null && ContactBlacklistFragment.contacts.size() <= 0) {
            this.owner.emptyView.setVisibility(View.VISIBLE);
            this.owner.dataLayout.setVisibility(View.GONE);
        }
        else {
            this.owner.emptyView.setVisibility(View.GONE);
            this.owner.dataLayout.setVisibility(View.VISIBLE);
        }

        // Restores check marks from the static list, which persists across view recreation.
        Iterator<Integer> iterator = ContactBlacklistFragment.checkedPositions.iterator();
        while(iterator.hasNext()) {
            int position = iterator.next().intValue();
            this.owner.listView.setItemChecked(position, true);
        }
    }
}
