package com.baidu.contacts.list.pick;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tordarex.contacts.R;

public class DeleteContactsFragment extends Fragment {
    static final String TAG = DeleteContactsFragment.class.getSimpleName();
    private AlertDialog confirmDialog;
    Context context;
    String progressFormat;
    ProgressDialog progressDialog;
    ContactLongItem items[];
    Account account;
    boolean active;
    boolean processRunning;
    boolean cancelled;
    int processPosition;
    boolean restarted;

    public DeleteContactsFragment() {
    }

    public static void show(Activity activity, ContactLongItem contactlongitem[], Account account1) {
        FragmentManager fragmentmanager = activity.getFragmentManager();
        DeleteContactsFragment deletecontactsfragment = (DeleteContactsFragment) fragmentmanager.findFragmentByTag("multipledeleteContact");
        Fragment fragment = deletecontactsfragment;
        FragmentTransaction fragmenttransaction = fragmentmanager.beginTransaction();
        if (fragment != null)
            fragmenttransaction.remove(fragment);
        DeleteContactsFragment deletecontactsfragment1 = new DeleteContactsFragment();
        fragmenttransaction.add(deletecontactsfragment1, "multipledeleteContact").commitAllowingStateLoss();
        deletecontactsfragment1.setItems(contactlongitem, account1);
    }

    static void openDialog(DeleteContactsFragment fragment, int id) {
        fragment.showDialog(id);
    }

    final void dismissFragment() {
        Activity activity = null;
        activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentmanager = activity.getFragmentManager();
            DeleteContactsFragment deletecontactsfragment = (DeleteContactsFragment) fragmentmanager.findFragmentByTag("multipledeleteContact");
            Fragment fragment = deletecontactsfragment;
            if (fragment != null) {
                fragmentmanager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                Log.d(TAG, "remove fragment");
            }
        }
    }

    public void runDeletion(boolean flag) {
        DeleteContactsTask deletecontactstask = new DeleteContactsTask(this);
        deletecontactstask.setCallback(new DeleteProgressCallback(this));
        if (flag)
            deletecontactstask.setResume(flag);
        deletecontactstask.execute(new Void[0]);
    }

    public void setItems(ContactLongItem acontactlongitem[], Account account1) {
        active = true;
        if (items != null)
            items = null;
        if (acontactlongitem == null)
            acontactlongitem = new ContactLongItem[0];
        account = account1;
        items = acontactlongitem;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (bundle != null) {
            restarted = true;
        } else {
            restarted = false;
        }
        ContactLongItem acontactlongitem[] = null;
        if (restarted) {
            Log.d(TAG, "Fragment is restart");
            active = bundle.getBoolean("active");
            processRunning = bundle.getBoolean("processRunning");
            processPosition = bundle.getInt("processPosition");
            acontactlongitem = null;
            if (bundle.getParcelableArray("items") == null)
                acontactlongitem = null;
            else
                acontactlongitem = (ContactLongItem[]) bundle.getParcelableArray("items");
            items = acontactlongitem;
            account = (Account) bundle.getParcelable("account");
        }
        progressFormat = getString(R.string.delete_progress_format_progress);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelled = true;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.setOnDismissListener(null);
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setOnCancelListener(null);
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("active", active);
        bundle.putBoolean("processRunning", processRunning);
        bundle.putInt("processPosition", processPosition);
        if (items != null)
            bundle.putParcelableArray("items", items);
        if (account != null)
            bundle.putParcelable("account", account);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart mActive = " + active);
        if (active) {
            showDialog(1);
        } else if (processRunning) {
            if (restarted) {
                Log.d(TAG, "process restart");
                runDeletion(true);
            }
        } else {
            dismissFragment();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        restarted = false;
    }

    // 1 shows the delete confirmation, 2 the deletion progress
    private void showDialog(int i) {
        int count;
        if (items != null) {
            count = items.length;
        } else {
            count = 0;
        }
        switch (i) {
            case 1:
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
                confirmDialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.deleteConfirmation_title)
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setMessage(getString(R.string.mul_delete_confirm_message, Integer.valueOf(count)))
                        .setPositiveButton(android.R.string.cancel, null)
                        .setNegativeButton(android.R.string.ok, new ConfirmDeleteListener(this))
                        .create();
                confirmDialog.setOnDismissListener(new DeleteDismissListener(this));
                confirmDialog.show();
                break;
            case 2:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(1);
                progressDialog.setTitle(getString(R.string.delete_progress_msg));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMax(count);
                progressDialog.setProgressNumberFormat(String.format(progressFormat, Integer.valueOf(0), Integer.valueOf(count)));
                progressDialog.setOnCancelListener(new DeleteCancelListener(this));
                progressDialog.setButton(-2, getString(android.R.string.cancel), new DeleteCancelButtonListener(this));
                progressDialog.show();
                break;
            default:
                break;
        }
    }
}
