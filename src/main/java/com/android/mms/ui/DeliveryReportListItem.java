/*
 * Finds its three text views once inflation is done and fills them in bind, so bind must not run
 * before onFinishInflate. The row is reused for one recipient after another.
 */
package com.android.mms.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordarex.contacts.R;

/** One row of the delivery report: the recipient, the state and, once delivered, the date. */
public class DeliveryReportListItem extends LinearLayout {
    private TextView recipientView;
    private TextView statusView;
    private TextView dateView;

    public DeliveryReportListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recipientView = (TextView) findViewById(R.id.recipient);
        statusView = (TextView) findViewById(R.id.status);
        dateView = (TextView) findViewById(R.id.delivery_date);
    }

    public final void bind(String recipient, String status, String deliveryDate) {
        recipientView.setText(recipient);
        statusView.setText(status);
        // A null or empty date hides its view. The other branch shows the view again, since a
        // reused row may have hidden it.
        if (TextUtils.isEmpty(deliveryDate)) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(deliveryDate);
        }
    }
}
