/*
 * List adapter that renders delivery report items, binding each item's recipient, status and
 * delivery date into a DeliveryReportListItem row.
 */
package com.android.mms.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.tordarex.contacts.R;

import java.util.List;

public class DeliveryReportAdapter extends ArrayAdapter<DeliveryReportItem> {
    public DeliveryReportAdapter(Context ctx, List<DeliveryReportItem> items) {
        // R.id.recipient is the text view ArrayAdapter's default getView would fill, but the
        // override below does its own binding.
        super(ctx, R.layout.delivery_report_list_item, R.id.recipient, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryReportItem item = getItem(position);
        DeliveryReportListItem view;
        
        if (convertView == null) {
            view = (DeliveryReportListItem) LayoutInflater.from(getContext()).inflate(R.layout.delivery_report_list_item, parent, false);
        }
        else {
            if (convertView instanceof DeliveryReportListItem) {
                view = (DeliveryReportListItem) convertView;
            }
            else {
                // A recycled view of another type is returned as is, unbound, so that row keeps
                // whatever it showed before.
                return convertView;
            }
        }
        
        view.bind(item.recipient, item.status, item.deliveryDate);
        return view;
    }
}
