/*
 * Forwards adapter item clicks to the fragment as a data-changed notification and discards the
 * contact URI.
 */
package com.baidu.contacts.group;

import android.net.Uri;

class FragmentMemberClickListener implements MemberClickListener {

    final GroupMemberMulFragment fragment;

    FragmentMemberClickListener(GroupMemberMulFragment detailFragment) {
        this.fragment = detailFragment;
    }

    @Override
    public void onMemberClick(Uri contactUri) {
       this.fragment.notifyRefreshListener();
    }
}
