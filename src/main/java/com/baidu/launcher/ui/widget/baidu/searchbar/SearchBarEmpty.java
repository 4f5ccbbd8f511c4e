/*
 * Placeholder search bar for when the search app is absent: it draws a download icon near its
 * top-right corner and sends taps to SearchAppManager through EmptyClickListener.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.launcher.R;

public class SearchBarEmpty extends RelativeLayout {

    /**
     * Package-visible so EmptyClickListener can pass it to onSearchClicked.
     */
    Context	context;

    public SearchBarEmpty(Context context) {
        super(context);
        this.context = context;
    }

    public SearchBarEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SearchBarEmpty(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // Assumes a background is set; that background's padding positions the icon relative to
        // its right and top insets.
        Drawable background = getBackground();
        Rect mBackgroundPadding = new Rect();
        background.getPadding(mBackgroundPadding);

        Resources relativeResource = getContext().getResources();

        final int downloadIconOffset = relativeResource
                .getInteger(R.integer.download_icon_offset);

        Drawable download = relativeResource.getDrawable(R.drawable.download);
        int iconWidth = download.getIntrinsicWidth();
        int iconHeight = download.getIntrinsicHeight();

        canvas.save();
        // Integer arithmetic applies. For example, width 300, icon 40, right padding 10 and offset
        // 20 give x = 300 - 40 - 10 + 20*3/5 = 262 and y = top padding - 20, so the icon sits past
        // the padding and above it.
        canvas.translate(getMeasuredWidth() - iconWidth
                - mBackgroundPadding.right + downloadIconOffset * 3 / 5,
                mBackgroundPadding.top - downloadIconOffset);
        download.setBounds(0, 0, iconWidth, iconHeight);
        download.draw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The listener is attached after inflation, and the whole view is the tap target.
        setOnClickListener(new EmptyClickListener(this));
    }

}
