/*
 * Stores the ids selected on the current page into the activity's contact or group id array and
 * refreshes the selection shown in the custom view.
 */
package com.baidu.contacts.list.pick;

final class MultiPickerSelectionListener implements PickerSelectionListener {

    final ContactsMultiPickerActivity activity;

    MultiPickerSelectionListener(ContactsMultiPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int total, int selected, boolean allSelected, long ids[])
    {
        if(activity.currentFragment instanceof ContactCheckFragment)
        {
            activity.contactIds = ids;
            // A null contact selection also clears the group ids and reports 0 selected to the
            // view.
            if(activity.contactIds == null)
            {
                activity.groupIds = null;
                selected = 0;
            }
        } else
        if(activity.currentFragment instanceof GroupCheckFragment)
            activity.groupIds = ids;
        if(activity.customView != null)
            activity.customView.updateSelection(selected, allSelected);
    }
}
