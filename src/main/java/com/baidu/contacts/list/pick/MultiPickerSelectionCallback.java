/*
 * Forwards select-all to the activity's current page when it is a contact or group check fragment;
 * any other page ignores it, and onStart and onEnd do nothing.
 */
package com.baidu.contacts.list.pick;

final class MultiPickerSelectionCallback implements SelectionCallback {

    final ContactsMultiPickerActivity activity;

    MultiPickerSelectionCallback(ContactsMultiPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void selectAll(boolean select) {
        if(activity.currentFragment instanceof ContactCheckFragment)
            ((ContactCheckFragment)activity.currentFragment).selectAll(select);
        else
        if(activity.currentFragment instanceof GroupCheckFragment)
            ((GroupCheckFragment)activity.currentFragment).selectAll(select);
    }
}
