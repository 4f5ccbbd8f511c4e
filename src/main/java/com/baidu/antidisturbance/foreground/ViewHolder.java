/*
 * Holds the views found once for each inflated row, so a reused row skips findViewById. A title
 * row fills only titleText, while an entry row fills the text, icon and layout fields.
 */
package com.baidu.antidisturbance.foreground;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {
    TextView numberText;
    TextView leftText;
    TextView rightText;
    TextView areaText;
    ImageView msgIcon;
    ImageView phoneIcon;
    ImageView deleteIcon;
    TextView nameText;
    TextView titleText;
    RelativeLayout leftLayout;
    LinearLayout rightLayout;
    final BlackWhiteListAdapter adapter;

    public ViewHolder(BlackWhiteListAdapter adapter) {
        this.adapter = adapter;
    }
}
