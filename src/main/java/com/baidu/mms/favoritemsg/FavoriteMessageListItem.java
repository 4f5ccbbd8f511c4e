/*
 * Shows one favorite row: the sender, the formatted preview, the timestamp and an attachment icon.
 * It keeps the bound item so click handlers can read it. Child views are looked up in
 * onFinishInflate, so bind works only on a row inflated from the layout.
 */
package com.baidu.mms.favoritemsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.mms.ui.MessageUtils;
import com.android.mms.util.TextFormatter;
import com.tordarex.contacts.R;

public class FavoriteMessageListItem extends RelativeLayout {
    FavoriteMessageItem messageItem;
    private TextView subjectView;
    private TextView fromView;
    private TextView dateView;
    private View attachmentView;
    
    public FavoriteMessageListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void bind(Context context, FavoriteMessageItem item) {
        // ItemClickListener reads this field to learn which message was tapped.
        this.messageItem = item;
        this.fromView.setText(item.sender);
        this.subjectView.setText(TextFormatter.getInstance().format(item.preview));
        this.dateView.setText(MessageUtils.formatTimeStamp(context, item.date));
        int visibility;
        // GONE, so the row gives up the icon's space when there is no attachment.
        if(item.hasAttachment) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        
        this.attachmentView.setVisibility(visibility);
    }
    
    @Override
    protected void onFinishInflate() {
        // The ids from, subject, date and attachment must all exist in favorite_message_list_item,
        // or bind will hit null views.
        this.fromView = (TextView)this.findViewById(R.id.from);
        this.subjectView = (TextView)this.findViewById(R.id.subject);
        this.dateView = (TextView)this.findViewById(R.id.date);
        this.attachmentView = this.findViewById(R.id.attachment);
    }
}
