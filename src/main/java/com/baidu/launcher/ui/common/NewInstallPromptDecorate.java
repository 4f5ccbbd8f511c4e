/*
 * Draws a filled dot over an item view only while its tag is a data-model ItemInfo with clickCount
 * 0; any other tag draws nothing. The dot's centre is offsetX in from the right edge and offsetY
 * down from the top, and its opacity follows the inherited alpha. With both offsets left at 0, the
 * dot sits on the top-right corner.
 */
package com.baidu.launcher.ui.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.baidu.launcher.data.model.ItemInfo;

/**
 * Marks a newly installed app with a dot at the icon's top right, offset by offsetX/offsetY,
 * until it is first opened (a fresh install has a click count of 0).
 */
class NewInstallPromptDecorate extends DefaultDecorate {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int offsetX;
    private int offsetY;

    NewInstallPromptDecorate() {
        paint.setColor(Color.rgb(0xff, 0x8a, 0x00));
    }

    void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void drawOverlay(Canvas canvas, View view) {
        Object tag = view.getTag();
        if (!(tag instanceof ItemInfo) || ((ItemInfo) tag).clickCount != 0) {
            return;
        }
        // Half of offsetY, but never below 3 px: offsetY 10 gives radius 5, and offsetY 4 gives 3.
        float radius = Math.max(3, offsetY / 2f);
        paint.setAlpha(alpha);
        // Adding the scroll offsets keeps the dot fixed to the view's bounds when its content is
        // scrolled.
        canvas.drawCircle(view.getScrollX() + view.getWidth() - offsetX,
                view.getScrollY() + offsetY, radius, paint);
    }
}
