package com.baidu.contacts.list.pick;

import android.app.ProgressDialog;

class DeleteProgressCallback implements ProgressCallback {

    final DeleteContactsFragment fragment;

    DeleteProgressCallback(DeleteContactsFragment deletecontactsfragment) {
        fragment = deletecontactsfragment;
    }

    @Override
    public void onDeleteStart() {
        fragment.processRunning = true;
        fragment.cancelled = false;
        DeleteContactsFragment.openDialog(fragment, 2);
        if (fragment.restarted)
            fragment.progressDialog.setProgress(fragment.processPosition);
    }

    @Override
    public void onProgress(Integer ainteger[]) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.setProgress(ainteger[0]);
            ProgressDialog progressdialog = fragment.progressDialog;
            String s = fragment.progressFormat;
            Object aobj[] = new Object[2];
            Integer integer = ainteger[0];
            aobj[0] = integer;
            Integer integer1 = ainteger[1];
            aobj[1] = integer1;
            String s1 = String.format(s, aobj);
            progressdialog.setProgressNumberFormat(s1);
        }
    }

    @Override
    public void onDeleteFinished() {
        fragment.processRunning = false;
        fragment.cancelled = true;
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
        fragment.dismissFragment();
    }
}
