package com.tordarex.mms.ui;

import com.android.mms.ui.ComposeMessageActivity;

/** The compose screen a forwarded message opens in (the forward's text or MMS draft filled in). */
public class ForwardMessageActivity extends ComposeMessageActivity {
}
