/*
 * Holds the views of one row of the blocked records list together with the InterceptListAdapter
 * that owns it. Only the adapter is set on construction; every view field stays null until code in
 * the same package fills it.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of the blocked records list (a message row or a call row) with its
 * action panel.
 */
final class SectionViews {

    final InterceptListAdapter adapter;

    ImageView simIcon;
    TextView number;
    TextView location;
    TextView rightMark;
    TextView multiMsgIndex;
    TextView interceptTime;
    TextView smsContent;
    TextView count;
    TextView interceptMode;
    TextView phoneLocal;
    /**
     * The action buttons are LinearLayouts, and of their labels only the into-white and into-black
     * texts are kept.
     */
    LinearLayout deleteButton;
    LinearLayout restoreButton;
    LinearLayout intoWhiteButton;
    TextView intoWhiteText;
    LinearLayout intoBlackButton;
    TextView intoBlackText;
    LinearLayout smsOperationLayout;
    LinearLayout phoneOperationLayout;
    View defraudView;

    SectionViews(InterceptListAdapter adapter) {
        this.adapter = adapter;
    }
}
