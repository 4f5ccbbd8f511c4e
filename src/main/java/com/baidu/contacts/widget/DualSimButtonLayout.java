/*
 * Variant of BaseDualSimButtonLayout that is always scaleable, uses the same dial-and-SMS drawable
 * for both buttons, returns 0 for both left icons and ignores setButtonsEnable.
 */
package com.baidu.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tordarex.contacts.R;

public class DualSimButtonLayout extends BaseDualSimButtonLayout {

    public DualSimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    boolean isScaleable(Context context) { return true; }
    
    @Override
    int getBackgroudOfBlueButton(){
    	return R.drawable.call_log_btn_dial_and_sms;
    }

    @Override
    int getBackgroudOfGreenButton(){
        return R.drawable.call_log_btn_dial_and_sms;
    }

    @Override
    int getLeftIconOfGreenButton(){
    	return 0;
    }
    
    @Override
    int getLeftIconOfBlueButton(){
    	return 0;
    }

    @Override
    public void setButtonsEnable(boolean isEnable){
    }
}
