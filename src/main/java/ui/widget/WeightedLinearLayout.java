/*
 * Measures a LinearLayout so that, when its parent only caps the width, the layout is at least a
 * set fraction of the screen width. The fraction is minorWeight in portrait and majorWeight
 * otherwise, both read from attributes with 0.9 as the default.
 */
package ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

public class WeightedLinearLayout extends LinearLayout {

    private float majorWeight;
    private float minorWeight;

    /**
     * Leaves both weights at 0, so onMeasure never widens a layout built this way.
     */
    public WeightedLinearLayout(Context context) {
        super(context);
    }

    public WeightedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, com.tordarex.contacts.R.styleable.WeightedLinearLayout);
        majorWeight = a.getFloat(com.tordarex.contacts.R.styleable.WeightedLinearLayout_majorWeight, 0.9f);
        minorWeight = a.getFloat(com.tordarex.contacts.R.styleable.WeightedLinearLayout_minorWeight, 0.9f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // A square screen counts as not portrait and uses majorWeight.
        boolean isPortrait = metrics.widthPixels < metrics.heightPixels;

        boolean over = false;

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Height is pinned to the first pass, so only the width can change in the second.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        float weight = isPortrait ? minorWeight : majorWeight;

        // On a 1080-pixel-wide portrait screen with weight 0.9, a first-pass width of 600 is below
        // 972, so the layout is measured again at exactly 972.
        if (widthSpecMode == MeasureSpec.AT_MOST && weight > 0 && width < metrics.widthPixels * weight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (weight * metrics.widthPixels), MeasureSpec.EXACTLY);
            over = true;
        }
        if (over) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
