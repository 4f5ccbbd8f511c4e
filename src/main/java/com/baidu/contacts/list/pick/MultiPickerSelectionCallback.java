package com.baidu.contacts.list.pick;

final class MultiPickerSelectionCallback implements SelectionCallback {

    final ContactsMultiPickerActivity activity;

    MultiPickerSelectionCallback(ContactsMultiPickerActivity contactsmultipickeractivity) {
        activity = contactsmultipickeractivity;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void selectAll(boolean flag) {
        if(activity.currentFragment instanceof ContactCheckFragment)
            ((ContactCheckFragment)activity.currentFragment).selectAll(flag);
        else
        if(activity.currentFragment instanceof GroupCheckFragment)
            ((GroupCheckFragment)activity.currentFragment).selectAll(flag);
    }
}
