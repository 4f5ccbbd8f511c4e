/*
 * Draws a filled bar 10 pixels high whose width is one page's share of the view and whose left
 * edge slides with the scroll offset, and fades it with an attached animation. onFinishInflate
 * must run before show, hide or startFadeAnimation, because it sets the paint colour and creates
 * the fade animation that those methods use. The animation writes alpha and the paint's alpha
 * directly, and onDraw paints the bar rectangle with that paint.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.baidu.launcher.R;

public class AllAppsIndicator extends View {

    /**
     * Shared with IndicatorFadeAnimation, which sets its alpha on every frame.
     */
    Paint paint= new Paint();
    private Rect bounds = new Rect();
    private Animation animation;
    int alpha = 0;

    public AllAppsIndicator(Context context) {
        super(context);
    }

    public AllAppsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllAppsIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * offset is the fraction scrolled across all pages, 0 to 1, and a count of 1 or less collapses
     * the bar to an empty rect. Example: width 300 and count 4 give blk_w 75, and offset 0.5 puts
     * left at (300 - 75) * 0.5 = 112.
     */
    public void updatePosition(float offset, int count) {
        if(count <= 1) {
            bounds.set(0, 0, 0, 0);
        } else {
            int w = getMeasuredWidth();
            // The bar is never narrower than 10 pixels, however many pages there are.
            int blk_w = Math.max(getMeasuredWidth() / count, 10);
            int left = (int)((w - blk_w) * (offset));
            bounds.set(left, 0, left + blk_w, 10);
        }
        invalidate();
    }

    /** Shows the indicator while the pages can be scrolled, hides it otherwise. */
    public void setActive(boolean active) {
        setVisibility(active ? VISIBLE : INVISIBLE);
    }

    public void show(boolean immediate) {
        startFadeAnimation(true);
        requestLayout();
    }

    public void hide(boolean immediate) {
        animation.cancel();
        alpha = 255;
        paint.setAlpha(alpha);
        invalidate();
    }

    public void startFadeAnimation(boolean immediate) {
        startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        paint.setColor(mContext.getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);
        animation = new IndicatorFadeAnimation(this);
        animation.setDuration(500);
        animation.setFillAfter(true);
    }

}
