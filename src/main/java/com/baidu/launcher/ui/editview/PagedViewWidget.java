/*
 * Shows one cell of the edit list: a preview image of a widget or item, its name, and its cell
 * span. bind stores the item as this view's tag and fills in the cap on the preview width, the
 * name and the span. refreshPreview later passes that tag to the preview image, which loads its
 * bitmap through the widget preview cache. onTouchEvent always returns true, so the cell keeps
 * every touch sequence it receives.
 */
package com.baidu.launcher.ui.editview;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.data.model.ComponentItemInfo;

public class PagedViewWidget extends FrameLayout {

    public PagedViewWidget(Context context) {
        this(context, null);
    }

    public PagedViewWidget(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PagedViewWidget(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setWillNotDraw(false);
        setClipToPadding(false);
    }

    /**
     * Restores full opacity and hands the bound item to the preview image. For a ComponentItemInfo
     * whose sourceType is -1, the image also gets a background drawable whose resource id is
     * stored in maxCellHeight.
     */
    public void refreshPreview() {
        PagedViewWidgetImageView image = (PagedViewWidgetImageView) findViewById(R.id.widget_preview);
        if (image != null) {
            image.setAlpha(1);
            image.setPreviewItem(getTag());
        }
        if (image.getTag() instanceof ComponentItemInfo
                && ((ComponentItemInfo) image.getTag()).sourceType == -1) {
            FrameLayout previewContainer = (FrameLayout) findViewById(R.id.widget_preview_container);
            if (previewContainer != null) {
                Resources r = getContext().getResources();
                image.setVisibility(View.VISIBLE);

                image.setBackgroundResource(((ComponentItemInfo) image.getTag()).maxCellHeight);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
            }
        }
    }

    /**
     * A previewPadding above -1 caps the preview width. A ComponentItemInfo shows the string
     * resource whose id is stored in minCellWidth, and only when that id is positive; an
     * AppWidgetProviderInfo shows its label. preview_dimensions must hold at least two values, the
     * span width and height.
     */
    public void bind(final Object weidgetInfo, int previewPadding, int[] preview_dimensions) {
        setTag(weidgetInfo);

        ImageView image = ((ImageView) findViewById(R.id.widget_preview));

        if (previewPadding > -1)
            image.setMaxWidth(previewPadding);

        TextView name = (TextView) findViewById(R.id.widget_name);
        if (weidgetInfo instanceof ComponentItemInfo) {
            if (((ComponentItemInfo) weidgetInfo).minCellWidth > 0)
                name.setText(((ComponentItemInfo) weidgetInfo).minCellWidth);
        } else if (weidgetInfo instanceof AppWidgetProviderInfo) {
            name.setText(((AppWidgetProviderInfo) weidgetInfo).label);
        }

        WidgetCellView cell = (WidgetCellView) findViewById(R.id.widget_cell);
        if (null != cell) {
            cell.setSpan(preview_dimensions[0], preview_dimensions[1]);
        }
    }

    /**
     * Returns true whatever the superclass returns, so every event of a touch sequence reaches
     * this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!super.onTouchEvent(ev)) {
        }
        return true;
    }
}
