/*
 * A preview grid cell made of an image view and a bottom image. The image view shows a page
 * thumbnail or the add icon and takes the cell's background; the bottom image marks whether the
 * page is the default. onFinishInflate wires click and long-click helpers to the image view and a
 * click helper to the bottom image, each given this item.
 */
package com.baidu.launcher.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;

public class PreviewItem extends FrameLayout {
    private ImageView imageView;
    /**
     * Package-visible so helpers in this package can reach it. Preview sets it when binding and
     * clears it before removal.
     */
    PreviewScreenListener screenListener;
    private ImageView bottomView;

    public PreviewItem(Context context) {
        super(context);
    }

    public PreviewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Switches the bottom icon between the default-page and plain-page image; onFinishInflate must
     * have run first.
     */
    void setSelectedStyle(boolean isSelectedStyle) {
        bottomView.setImageResource(isSelectedStyle ? R.drawable.home_preview_icon_default_screen
                : R.drawable.home_preview_icon_normal_screen);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.preview_image);
        imageView.setOnClickListener(new ItemClickListener(this));

        imageView.setOnLongClickListener(new ItemLongClickListener(this));

        bottomView = (ImageView) findViewById(R.id.preview_bottom);
        bottomView.setOnClickListener(new BottomClickListener(this));
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Redirects backgrounds to the image view, so the frame itself keeps none and callers'
        // background changes land on the thumbnail.
        imageView.setBackgroundResource(resid);
    }

    void setBottomVisible(boolean visible) {
        bottomView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    void setImageResource(int resid) {
        imageView.setImageResource(resid);
    }

    void setScreenListener(PreviewScreenListener screenListener) {
        this.screenListener = screenListener;
    }
}
