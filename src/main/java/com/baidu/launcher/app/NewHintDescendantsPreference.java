/*
 * A plain preference row whose layout holds a "new" hint text and a "more" icon. Both visibilities
 * are kept in fields. The public setters store the value and apply it at once to the last bound
 * views. getView rebinds the views on every call and reapplies the stored values. This lets a
 * setter called before the row exists, or before the list rebuilds it, still take effect later.
 */
package com.baidu.launcher.app;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

public class NewHintDescendantsPreference extends Preference {
    private TextView hintView;
    
    private ImageView moreIcon;
    
    /**
     * By default the hint is hidden and the more-icon is shown.
     */
    private boolean hintVisible = false;
    
    private boolean moreIconVisible = true;

    public NewHintDescendantsPreference(Context context) {
        super(context);
        initLayout();
    }

    public NewHintDescendantsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public NewHintDescendantsPreference(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    private void initLayout() {
        setLayoutResource(R.layout.desktop_setting_preference);
    }
    
    private void setHintViewVisible(final boolean enabled) {
        if (hintView != null) {
            hintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
    
    private void setMoreIconViewVisible(final boolean visible) {
        if (moreIcon != null) {
            moreIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The value is stored first so it survives the view being rebuilt. The immediate apply only
     * reaches a view that is already bound and does nothing while hintView is null.
     */
    public void setHintVisible(final boolean visible) {
        hintVisible = visible;
        setHintViewVisible(hintVisible);
    }
    
    public void setMoreIconVisible(final boolean visible) {
        moreIconVisible = visible;
        setMoreIconViewVisible(moreIconVisible);
    }
    
    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v = super.getView(convertView, parent);
        LightLog.trace();
        // The row may be a recycled view, so both child views are found again and the stored state
        // is reapplied.
        hintView = (TextView) v.findViewById(R.id.new_hint);
        moreIcon = (ImageView) v.findViewById(R.id.moreIcon);
        setHintViewVisible(hintVisible);
        setMoreIconViewVisible(moreIconVisible);
        return v;
    }
    
}
