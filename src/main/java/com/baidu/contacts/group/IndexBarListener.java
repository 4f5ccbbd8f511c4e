/*
 * Links the fragment's index bar to its list. Letter changes scroll the list to the matching
 * section, and drag end or selection updates the highlighted letter.
 */
package com.baidu.contacts.group;

import com.baidu.contacts.list.IndexListener;

class IndexBarListener implements IndexListener {

    final GroupMemberMulFragment fragment;

    IndexBarListener(GroupMemberMulFragment mulFragment) {
        this.fragment = mulFragment;
    }
    @Override
    public void onDragEnded() {
        this.fragment.indexBar.selectLetter(this.fragment.adapter.getIndexLetter());
    }

    @Override
    public void onLetterChanged(char ch) {
        // '*' jumps to the top. Any other letter is looked up in the adapter's sections, where a
        // negative result means not found, and the header view count is added to the section's
        // start position.
        if (ch == '*') {
            this.fragment.listView.setSelection(0);
        } else {
            final int sectionIndex = this.fragment.indexBar.indexOfSection((String[]) this.fragment.adapter.getSections(), ch);
            if (sectionIndex >= 0) {
                int position = this.fragment.adapter.getPositionForSection(sectionIndex);
                if (this.fragment.adapter != null) {
                    this.fragment.listView.setSelection(position + this.fragment.listView.getHeaderViewsCount());
                }
            }
        }
    }

    @Override
    public void onLetterSelected(String letter) {
        if (this.fragment.indexBar != null) {
            this.fragment.indexBar.selectLetter(letter);
        }
    }
}
