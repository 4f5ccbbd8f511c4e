package com.baidu.contacts.list.pick;

final class MultiPickerSelectionListener implements PickerSelectionListener {

    final ContactsMultiPickerActivity activity;

    MultiPickerSelectionListener(ContactsMultiPickerActivity contactsmultipickeractivity) {
        activity = contactsmultipickeractivity;
    }

    @Override
    public void onSelectionChanged(int i, int j, boolean flag, long al[])
    {
        if(activity.currentFragment instanceof ContactCheckFragment)
        {
            activity.contactIds = al;
            if(activity.contactIds == null)
            {
                activity.groupIds = null;
                j = 0;
            }
        } else
        if(activity.currentFragment instanceof GroupCheckFragment)
            activity.groupIds = al;
        if(activity.customView != null)
            activity.customView.updateSelection(j, flag);
    }
}
