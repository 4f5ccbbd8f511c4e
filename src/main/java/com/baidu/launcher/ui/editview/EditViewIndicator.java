/*
 * Draws a row of page marks as child image views. Each mark has a fixed width, height and gap
 * taken from styled attributes, and the row is centered in the view. addIndicator and
 * removeIndicator grow and shrink the row at its end. setCurrentScreen takes a 1-based page and
 * gives that child the selected drawable, while 0 leaves every mark unselected.
 */
package com.baidu.launcher.ui.editview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

public class EditViewIndicator extends ViewGroup {
    private int currentScreen = 0;
    /**
     * Holds -1 while no touch is being tracked.
     */
    private float touchStartX = -1f;
    private boolean slipEnabled = false;
    private boolean dragging = false;
    private DragExtras callback = null;
    private int indicatorHeight;
    private int indicatorWidth;
    private int indicatorGap;
    /**
     * When false, onLayout leaves the last child out of the width used for centering, but still
     * places it.
     */
    private boolean includeLast = false;

    public EditViewIndicator(Context context) {
        this(context, null);
    }

    public EditViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Indicator,
                defStyle, 0);

        // A missing attribute leaves -1, and that value is then used directly in measuring and
        // layout.
        indicatorWidth = array.getDimensionPixelSize(R.styleable.Indicator_indicatorWidth, -1);
        indicatorHeight = array.getDimensionPixelSize(R.styleable.Indicator_indicatorHeight, -1);
        indicatorGap = array.getDimensionPixelSize(R.styleable.Indicator_indicatorGap, -1);
        array.recycle();
        setAlwaysDrawnWithCacheEnabled(false);
    }

    /**
     * Takes a 1-based index: 3 with five children selects child 2 and resets the other four, and 0
     * resets them all. Values outside 0 to the child count change nothing.
     */
    private void setCurrentShow(int screenIndex) {
        if (0 <= screenIndex && screenIndex <= getChildCount()) {
            for (int i = 0; i < getChildCount(); i++) {
                ImageView iv = (ImageView) getChildAt(i);
                if (i == screenIndex - 1) {
                    iv.setImageDrawable(getResources().getDrawable(
                            R.drawable.home_arrows_selected));
                } else {
                    iv.setImageDrawable(getResources().getDrawable(R.drawable.home_arrows));
                }
            }
        }
    }

    /**
     * Appends a new mark at the end of the row, at image level 0.
     */
    public void addIndicator() {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageResource(R.drawable.edit_view_indicator);
        view.setImageLevel(0);
        addView(view);
    }

    /**
     * Removes the last mark, and does nothing when the row is empty.
     */
    public void removeIndicator() {
        if (getChildCount() >= 1) {
            removeViewAt(getChildCount() - 1);
        }
    }

    /**
     * Starts x at half of the width left after the counted marks and gaps. Width 300, mark 20, gap
     * 10 and five children with includeLast false give a count of 4, so 300 - 80 - 30 = 190 and x
     * = 95. All children that are not GONE are then placed 30 px apart, including the uncounted
     * last one.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount() - (includeLast ? 0 : 1);
        if (count <= 0) {
            LightLog.d("EditViewIndicator", "on child found");
        } else {
            int gap = (getWidth() - indicatorWidth * count) - indicatorGap * (count - 1);
            int x = gap / 2;
            int y = (getHeight() - indicatorHeight) / 2;
            // A row wider than the view starts at the left edge instead of a negative offset, and
            // the same holds for height.
            if (x <= 0)
                x = 0;
            if (y <= 0)
                y = 0;

            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View childView = getChildAt(i);
                if (childView.getVisibility() != View.GONE) {
                    childView.layout(x, y, x + indicatorWidth, y + indicatorHeight);
                    x += indicatorWidth + indicatorGap;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        // Both dimensions must be bounded because the view takes the full size of the spec. Every
        // child is measured at exactly the mark size.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw new RuntimeException("AppDock cannot have UNSPECIFIED dimensions");
        }

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(indicatorWidth,
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                            indicatorHeight, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setCallback(DragExtras callback) {
        this.callback = callback;
    }

    /**
     * Accepts values from 0 to the child count inclusive, since the value is 1-based; any other
     * value is ignored.
     */
    public void setCurrentScreen(int pos) {
        if (pos >= 0 && pos <= getChildCount()) {
            currentScreen = pos;
            setCurrentShow(pos);
        }
    }

    public void setSlip(boolean slipEnabled) {
        this.slipEnabled = slipEnabled;
    }
}
