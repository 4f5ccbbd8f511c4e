package com.baidu.contacts.list.pick;

/**
 * Told whenever the checked rows of a picker list change.
 */
public interface PickerSelectionListener {
    /** total rows, how many are checked, whether all are, and the checked ids (null for none). */
    void onSelectionChanged(int total, int selected, boolean allSelected, long[] ids);
}
