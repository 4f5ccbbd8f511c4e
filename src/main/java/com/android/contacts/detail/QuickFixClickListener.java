/*
 * The quick-fix button runs the fragment's active provider, and does nothing while
 * mActiveDetailProvider is null.
 */
package com.android.contacts.detail;

import android.view.View;

/**
 * The quick-fix button runs the provider that applies.
 */
class QuickFixClickListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    QuickFixClickListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mActiveDetailProvider != null) {
            fragment.mActiveDetailProvider.execute();
        }
    }
}
