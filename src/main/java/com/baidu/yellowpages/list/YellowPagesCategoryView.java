/*
 * Row view for a category entry: bindCategory stores the entry and shows the name and arrow
 * together only when the entry has a non-empty name; otherwise both are hidden.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordarex.contacts.R;

public class YellowPagesCategoryView extends RelativeLayout {

    private ViewEntry category;
    private TextView nameView;
    private ImageView arrowView;

    public YellowPagesCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindCategory(ViewEntry cate) {
        this.category = cate;
        // A null nameView means onFinishInflate has not run yet; then only the arrow, if found, is
        // hidden.
        if (cate != null) {
            if (nameView != null) {
                // An empty or null name hides both views rather than showing a bare arrow.
                if (!TextUtils.isEmpty(this.category.name)) {
                    nameView.setText(this.category.name);
                    nameView.setVisibility(VISIBLE);
                    arrowView.setVisibility(VISIBLE);
                } else {
                    nameView.setVisibility(GONE);
                    arrowView.setVisibility(GONE);
                }
            } else {
                if (arrowView != null) {
                    arrowView.setVisibility(GONE);
                }
            }
        } else {
            // A null entry hides both views, each behind its own null check.
            if (arrowView != null) {
                arrowView.setVisibility(GONE);
            }

            if (nameView != null) {
                nameView.setVisibility(GONE);
            }
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.name);
        arrowView = (ImageView) findViewById(R.id.yellow_page_arrow);
    }

}
