/*
 * Caches one result row's child views; newView stores it as the row's tag and bindView reads it
 * back, so views are not looked up again on every bind.
 */
package com.android.contacts.dialpad;

import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.contacts.widget.ContactsQuickContactBadge;
import com.baidu.contacts.widget.DualSimButtonLayout;

public class ViewHolder {
    final DialpadAdapter adapter;

    public Button greenCallButton;
    /**
     * blueCallButton and dualSimLayout are set only for the dual-card layout and stay null
     * otherwise.
     */
    public Button blueCallButton;
    public TextView nameView;
    public TextView timesView;
    public TextView pinyinView;
    public TextView labelNumberView;
    public ContactsQuickContactBadge photoView;
    public Uri photoUri;
    public DualSimButtonLayout dualSimLayout;
    public ImageView callTypeIcon;
    public TextView callTimeView;
    public TextView smartTypeView;

    public ViewHolder(DialpadAdapter adapter) {
        this.adapter = adapter;
    }
}
