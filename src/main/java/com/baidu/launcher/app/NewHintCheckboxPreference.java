/*
 * A checkbox preference that uses a layout containing a "new" hint view. setHintEnabled only
 * stores the flag. getView then binds the hint view and applies that flag each time the row is
 * built. setHintVisible changes only the currently bound view and does not store anything, so the
 * next getView restores hintEnabled.
 */
package com.baidu.launcher.app;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.launcher.R;

public class NewHintCheckboxPreference extends CheckBoxPreference {
    private TextView hintView;

    private boolean hintEnabled = false;

    public NewHintCheckboxPreference(Context context) {
        super(context);
        initLayout();
    }
    
    public NewHintCheckboxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }
    
    public NewHintCheckboxPreference(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    private void initLayout() {
        setLayoutResource(R.layout.new_hint_checkbox_preference);
    }

    public void setHintEnabled(boolean enabled) {
        this.hintEnabled = enabled;
    }

    /**
     * Does nothing before the first getView, because hintView is still null then.
     */
    public void setHintVisible(boolean enabled) {
        if (hintView != null) {
            hintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v = super.getView(convertView, parent);
        // The row view can be recreated or recycled, so the hint view is looked up again on every
        // call.
        hintView = (TextView) v.findViewById(R.id.new_hint);
        setHintVisible(hintEnabled);
        return v;
    }
}
