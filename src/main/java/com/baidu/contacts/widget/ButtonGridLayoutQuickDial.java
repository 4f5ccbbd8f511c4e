/*
 * A FrameLayout that builds its own twelve dial buttons once inflation finishes. Cells are one
 * third of the screen width minus 2 pixels wide and a fixed dimension high. onLayout places the
 * children row by row, in the order they were added, on the first pass only. onMeasure claims the
 * full screen width and four cell heights, and the cell height must be computed in onFinishInflate
 * before the first measure.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tordarex.contacts.R;

/**
 * A simple 4 x 3 grid of buttons. Each button is the same size.
 */
public class ButtonGridLayoutQuickDial extends FrameLayout {
    /**
     * Set in onFinishInflate before any button is created, because createButton copies them into
     * each button's layout params.
     */
    private int cellWidth;
    private int cellHeight;

    /**
     * The step equals the cell size, so neighbouring cells touch with no gap.
     */
    private int cellStepX;
    private int cellStepY;
    /**
     * Set by the first onLayout; every later layout pass returns at once and keeps the first
     * positions.
     */
    private boolean laidOut = false;

    public ButtonGridLayoutQuickDial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonGridLayoutQuickDial(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The icon is placed on the left, click sounds are off, and the background stacks the shared
     * dial background under bgDrawable.
     */
    protected Button createButton(int buttonId, int imageId, Drawable bgDrawable) {
        Button b = new Button(getContext());
        b.setId(buttonId);

        b.setSoundEffectsEnabled(false);
        Drawable btnBg = getResources().getDrawable(R.drawable.ic_call_dial_btn_bg);
        b.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(imageId), null, null, null);
        // LayerDrawable draws its layers in array order, so bgDrawable is painted over btnBg.
        Drawable[] array = { btnBg, bgDrawable };

        b.setBackgroundDrawable(new LayerDrawable(array));
        b.setLayoutParams(new LayoutParams(cellWidth, cellHeight));

        return b;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // Integer division; on a 1080 pixel wide screen, 1080 / 3 - 2 = 358.
        cellWidth = displayMetrics.widthPixels / 3 - 2;

        cellHeight = getContext()
                .getResources()
                .getDimensionPixelSize(
                        R.dimen.button_grid_layout_button_height);
        cellStepX = cellWidth;
        cellStepY = cellHeight;

        // A single Drawable instance cannot serve as the background of several views, so every
        // button after the first gets its own copy through newDrawable.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                new int[] { android.R.attr.selectableItemBackground });
        Drawable selectableItemBackground = a.getDrawable(0);

        // The add order sets the grid positions row by row: 1 2 3, 4 5 6, 7 8 9, star 0 pound.
        addView(createButton(R.id.quick_one, R.drawable.ic_call_qdial_btn_1, selectableItemBackground));
        addView(createButton(R.id.quick_two, R.drawable.ic_call_qdial_btn_2, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_three, R.drawable.ic_call_qdial_btn_3, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_four, R.drawable.ic_call_qdial_btn_4, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_five, R.drawable.ic_call_qdial_btn_5, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_six, R.drawable.ic_call_qdial_btn_6, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_seven, R.drawable.ic_call_qdial_btn_7, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_eight, R.drawable.ic_call_qdial_btn_8, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_nine, R.drawable.ic_call_qdial_btn_9, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_star, R.drawable.ic_call_qdial_btn_asterisk, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_zero, R.drawable.ic_call_qdial_btn_0, selectableItemBackground
                .getConstantState().newDrawable()));
        addView(createButton(R.id.quick_pound, R.drawable.ic_call_qdial_btn_phreatic, selectableItemBackground
                .getConstantState().newDrawable()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        // We shouldn't change the layout after this call. A layout pass
        // should simply honor the bounds chosen previously and not make
        // additional decisions about layout.
        if (laidOut) {
            return;
        }
        laidOut = true;

        // Each row restarts at the left padding plus 3 pixels. With padding 0 and cells 358 wide,
        // the columns start at 3, 361 and 719, so the last ends at 1077.
        int startLeft = getPaddingLeft();
        int x = startLeft;
        int y = getPaddingTop();

        int buttonIndex = 0;
        for (int row = 0; row < 4; ++row) {
            x = startLeft + 3;
            for (int col = 0; col < 3; ++col) {
                // Needs the twelve children added in onFinishInflate; the loop reads exactly
                // indices 0 through 11.
                View child = getChildAt(buttonIndex);
                child.layout(x, y, x + cellWidth, y + cellHeight);
                x += cellStepX;
                buttonIndex++;

            }

            y += cellStepY;
        }
    }

    /**
     * The measure specs are ignored and the children are not measured here; the size is the screen
     * width by 4 times cellHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        setMeasuredDimension(displayMetrics.widthPixels, cellHeight * 4);
    }

}
