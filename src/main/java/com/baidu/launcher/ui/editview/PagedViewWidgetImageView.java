/*
 * Displays a widget preview that is loaded through WidgetPreviewCache only while the view is
 * attached to a window. The item is kept as the tag and loaded on attach or on each later
 * setPreviewItem. requestLayout is dropped while layoutEnabled is false.
 */
package com.baidu.launcher.ui.editview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.baidu.launcher.data.WidgetPreviewCache;

public class PagedViewWidgetImageView extends ImageView {
    public boolean layoutEnabled = true;
    public boolean attached = false;

    public PagedViewWidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Before attachment this only stores the item; onAttachedToWindow loads it later from the tag.
     */
    public void setPreviewItem(Object previewItem) {
        setTag(previewItem);
        if (attached) {
            WidgetPreviewCache.getInstance(getContext()).loadPreview(this, previewItem);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        attached = true;
        Object tag = getTag();
        if (tag != null) {
            Context context = getContext();
            WidgetPreviewCache.getInstance(context).loadPreview(this, tag);
        }
        super.onAttachedToWindow();
    }

    @Override
    public void requestLayout() {
        // While layoutEnabled is false, layout requests from this view and from image changes are
        // dropped.
        if (layoutEnabled) {
            super.requestLayout();
        }
    }
}
