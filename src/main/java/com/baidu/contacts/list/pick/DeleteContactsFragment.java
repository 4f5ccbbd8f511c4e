/*
 * Headless fragment that confirms and runs a bulk delete of the given contacts and carries that
 * work across activity recreation. show() installs it under a fixed tag with the items and
 * account, and onStart shows the confirm dialog while active is set. The confirm dialog's
 * OK-labelled button starts a DeleteContactsTask, whose callback shows a progress dialog and
 * finally removes the fragment. active, processRunning, processPosition, items and account are
 * saved and restored, so after recreation onStart reshows the confirmation or resumes the
 * deletion. cancelled is shared with the task and stops its loop.
 */
package com.baidu.contacts.list.pick;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.tordarex.contacts.R;

import java.util.Arrays;

public class DeleteContactsFragment extends Fragment {
    static final String TAG = DeleteContactsFragment.class.getSimpleName();
    private AlertDialog confirmDialog;
    Context context;
    /**
     * Progress text format loaded in onActivityCreated; showDialog(2) and the progress callback
     * fill it with the done and total counts.
     */
    String progressFormat;
    ProgressDialog progressDialog;
    ContactLongItem items[];
    Account account;
    /**
     * True from setItems until the confirm dialog is dismissed; while it is true, onStart shows
     * the confirmation.
     */
    boolean active;
    /**
     * Set by DeleteProgressCallback from task start until task finish.
     */
    boolean processRunning;
    /**
     * Read by the task before each item; set by a progress-dialog cancel, by onDestroyView and by
     * task finish, and cleared when a task starts.
     */
    boolean cancelled;
    /**
     * Index of the first item not yet applied; the task sets it after each successful batch and
     * resumes from it.
     */
    int processPosition;
    /**
     * True only between a recreation with saved state and the next onStop, so an ordinary stop and
     * start does not resume the task a second time.
     */
    boolean restarted;

    public DeleteContactsFragment() {
    }

    public static void show(Activity activity, ContactLongItem items[], Account account) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        // Any earlier instance under the same tag is removed, so only one deletion fragment
        // exists.
        Fragment existing = fragmentManager.findFragmentByTag("multipledeleteContact");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (existing != null)
            transaction.remove(existing);
        DeleteContactsFragment fragment = new DeleteContactsFragment();
        transaction.add(fragment, "multipledeleteContact").commitAllowingStateLoss();
        // The commit is asynchronous, so the items are set before the fragment's onStart runs.
        fragment.setItems(items, account);
    }

    static void openDialog(DeleteContactsFragment fragment, int id) {
        fragment.showDialog(id);
    }

    final void dismissFragment() {
        Activity activity = getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag("multipledeleteContact");
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                Log.d(TAG, "remove fragment");
            }
        }
    }

    /**
     * Each call creates a new task; resume makes it start at processPosition instead of item 0.
     */
    public void runDeletion(boolean resume) {
        DeleteContactsTask task = new DeleteContactsTask(this);
        task.setCallback(new DeleteProgressCallback(this));
        if (resume)
            task.setResume(resume);
        task.execute(new Void[0]);
    }

    public void setItems(ContactLongItem contactItems[], Account account) {
        active = true;
        if (items != null)
            items = null;
        // Null becomes an empty array, so the task finds nothing to delete.
        if (contactItems == null)
            contactItems = new ContactLongItem[0];
        this.account = account;
        items = contactItems;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (bundle != null) {
            restarted = true;
        } else {
            restarted = false;
        }
        ContactLongItem savedItems[] = null;
        if (restarted) {
            Log.d(TAG, "Fragment is restart");
            active = bundle.getBoolean("active");
            processRunning = bundle.getBoolean("processRunning");
            processPosition = bundle.getInt("processPosition");
            savedItems = null;
            // The saved array is copied into a ContactLongItem[] because getParcelableArray
            // returns a Parcelable[].
            if (bundle.getParcelableArray("items") == null)
                savedItems = null;
            else
                savedItems = Arrays.copyOf(bundle.getParcelableArray("items"),
                        bundle.getParcelableArray("items").length, ContactLongItem[].class);
            items = savedItems;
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
        // Stops a running task's loop when the view goes away; a recreated fragment resumes from
        // processPosition.
        cancelled = true;
        if (confirmDialog != null && confirmDialog.isShowing()) {
            // The listener is detached first so that this dismissal does not clear active, which
            // the saved state keeps for the recreated fragment.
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
        // A pending confirmation comes first; otherwise a running deletion resumes only after a
        // recreation, and a finished or declined deletion removes the fragment.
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
            // This dismissal keeps the dismiss listener attached, so it clears active.
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        restarted = false;
    }

    // 1 shows the delete confirmation, 2 the deletion progress
    private void showDialog(int id) {
        int count;
        if (items != null) {
            count = items.length;
        } else {
            count = 0;
        }
        switch (id) {
            case 1:
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    confirmDialog = null;
                }
                // The positive button is labelled cancel and only closes the dialog; the negative
                // button, labelled OK, starts the deletion through ConfirmDeleteListener.
                confirmDialog = new AlertDialog.Builder(context)
                        .setTitle(R.string.deleteConfirmation_title)
                        .setIconAttribute(android.R.attr.alertDialogIcon)
                        .setMessage(getString(R.string.mul_delete_confirm_message, Integer.valueOf(count)))
                        .setPositiveButton(android.R.string.cancel, null)
                        .setNegativeButton(android.R.string.ok, new ConfirmDeleteListener(this))
                        .create();
                // Every dismissal clears active through DeleteDismissListener, whichever button
                // caused it.
                confirmDialog.setOnDismissListener(new DeleteDismissListener(this));
                confirmDialog.show();
                break;
            case 2:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                progressDialog = new ProgressDialog(context);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle(getString(R.string.delete_progress_msg));
                progressDialog.setCanceledOnTouchOutside(false);
                // The maximum is the item count, which matches the done counts the task publishes.
                progressDialog.setMax(count);
                progressDialog.setProgressNumberFormat(String.format(progressFormat, Integer.valueOf(0), Integer.valueOf(count)));
                progressDialog.setOnCancelListener(new DeleteCancelListener(this));
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DeleteCancelButtonListener(this));
                progressDialog.show();
                break;
            default:
                break;
        }
    }
}
