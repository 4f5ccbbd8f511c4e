/*
 * Builds a horizontal title bar entirely in code, with every child 48dp tall: back button, icon, a
 * single-line title taking the leftover width, an optional navigator strip and an operation
 * button. The setters only change those child views. Clicks on the back button and the icon are
 * handled here, while the operation button's clicks go to whatever listener the screen sets.
 * returnFragmentIndex is only stored here for screens to read back.
 */
package com.baidu.launcher.thememanager.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.launcher.R;

/**
 * Title bar of the launcher's screens: a back button (finishes the screen the way the back key
 * does), the screen's icon and title, a navigator and an operation button at the end.
 */
public class ExActionBar extends LinearLayout implements View.OnClickListener {
    private final ImageView backView;
    private final ImageView iconView;
    private final TextView titleView;
    private final View navigatorView;
    private final ImageView operationView;
    private int returnFragmentIndex = -1;

    public ExActionBar(Context context) {
        this(context, null);
    }

    public ExActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 48dp in pixels for the current screen. At density 2.0 it is 96, which gives a
        // 48x96 back button, a 96x96 icon and operation button, and a 24x96 navigator.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());

        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backView.setOnClickListener(this);
        // The ids let screens find the back button and the navigator with findViewById.
        backView.setId(R.id.action_bar_backView);
        addView(backView, new LayoutParams(size / 2, size));

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setOnClickListener(this);
        addView(iconView, new LayoutParams(size, size));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        // Width 0 with weight 1 makes the title take whatever width the fixed-size views leave. A
        // long single-line title is therefore cut short rather than pushing the operation button
        // off.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        navigatorView = new View(context);
        // Stays hidden until setActionBarNavigatorVisible(true) is called, and as GONE it takes no
        // room.
        navigatorView.setVisibility(GONE);
        navigatorView.setId(R.id.action_bar_navigator);
        addView(navigatorView, new LayoutParams(size / 4, size));

        operationView = new ImageView(context);
        operationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The operation button has no click listener until setActionBarOperListener is called.
        addView(operationView, new LayoutParams(size, size));
    }

    public void setActionBarIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setBackIcon(Drawable icon) {
        backView.setImageDrawable(icon);
    }

    public void setTextValue(CharSequence title) {
        titleView.setText(title);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    /** Visibility of the operation button (View.VISIBLE, INVISIBLE or GONE). */
    public void setOperationBar(int visibility) {
        operationView.setVisibility(visibility);
    }

    public void setActionBarBackVisible(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setActionBarNavigatorVisible(boolean visible) {
        navigatorView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setActionBarOperListener(View.OnClickListener listener) {
        operationView.setOnClickListener(listener);
    }

    /** The page of the screen's pager that back returns to, -1 for none. */
    public void setReturnFragmentIndex(int index) {
        returnFragmentIndex = index;
    }

    public int getReturnFragmentIndex() {
        return returnFragmentIndex;
    }

    @Override
    public void onClick(View v) {
        // The back button and the icon both leave the screen as the back key would.
        Context context = getContext();
        // When the context is not an Activity, for example one wrapped in a ContextWrapper, a
        // click does nothing.
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}
