/*
 * Callback for list item clicks; the URI may be null.
 */
package com.baidu.contacts.group;

import android.net.Uri;

public interface MemberClickListener {

    public void onMemberClick(Uri contactUri);
}
