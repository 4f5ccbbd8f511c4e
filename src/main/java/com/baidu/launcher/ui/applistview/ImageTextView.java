/*
 * A TextView that, once given a bitmap resource, draws the whole bitmap scaled into a destination
 * rectangle in place of its text, and falls back to normal text drawing without one.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ImageTextView extends TextView {

    private Bitmap bitmap;
    private Rect dstRect = new Rect();
    private Rect srcRect = new Rect();
    private Paint paint = new Paint();

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(false);
        paint.setFilterBitmap(true);
    }

    @Override
    protected void onDraw(Canvas muCanvas) {
        if (bitmap != null && dstRect != null) {
            muCanvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        } else {
            super.onDraw(muCanvas);
        }
    }

    /**
     * An id of 0 or less clears the bitmap, so the text shows again. A positive id is decoded, and
     * the source rect covers its full size. Nothing is invalidated here.
     */
    public void setBitmapId(int bitmapId) {
        if (bitmapId > 0) {
            this.bitmap = BitmapFactory.decodeResource(getContext().getResources(), bitmapId);
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            this.bitmap = null;
        }
    }

    public void setDstRect(Rect r) {
        // Copies r into the field's own rect, so later changes to r don't move the bitmap.
        this.dstRect.set(r);
    }
}
