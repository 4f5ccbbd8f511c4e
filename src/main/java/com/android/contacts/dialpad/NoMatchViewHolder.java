/*
 * Holds the icon, label and container views of one no-match row, found once at inflation.
 */
package com.android.contacts.dialpad;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoMatchViewHolder {
    ImageView icon;
    TextView label;
    LinearLayout container;
}
