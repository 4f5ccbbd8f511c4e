/*
 * Dial-side subclass. It keeps the XML backgrounds, takes the default slot from the preferred
 * voice slot in SimParaCache, and allows expanding only with exactly two SIMs, a preferred voice
 * slot and always-ask set. setButtonsEnable does nothing here.
 */
package com.baidu.mms.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.mms.util.SimParaCache;
import com.android.mms.util.SelectAllClickListener;
import com.android.sim.DualSimSwitch;
import com.tordarex.contacts.R;

/**
 * 发送按钮封装
 */
public class DialDualSimButtonLayout extends BaseDualSimButtonLayout {
    
    public DialDualSimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With default slot 1 the right button has no gone animation (0), so a hide leaves it
        // visible and animates only the left button out.
        setAnimationIds(
                R.anim.button_show, R.anim.button_show, R.anim.button_gone, R.anim.button_gone,
                R.anim.button_show, R.anim.button_show, R.anim.button_gone, 0
        );
    }
    
    @Override
    int getLeftIconOfLeftButton() {
        return 0;
    }

    @Override
    int getBackgroudOfLeftButton() {
        return 0;
    }

    @Override
    int getLeftIconOfRightButton() {
        return 0;
    }

    @Override
    int getBackgroudOfRightButton() {
        return 0;
    }

    @Override
    boolean hasSimCard(Context context) {
        // True when a preferred voice slot is recorded, meaning it is not -1.
        return SimParaCache.getInstance().getPreferredVoiceSlot(context) != -1 ? true : false;
    }

    @Override
    public void setButtonsEnable(boolean enable) {
        //TODO 暂时不用设置是否enable，根据需求，随着调用处适当添加
    }
    
    /**
     * Zero SIMs gives 0, and one SIM gives that SIM's slot. With two or more SIMs and no preferred
     * voice slot: always-ask gives -1 (both buttons); otherwise, when not manual-switched and SIM
     * 1 is disabled, it gives 1, else 0. With a preferred slot: always-ask returns that slot, and
     * otherwise the same SIM-1 rule applies. For example, with two SIMs, preferred slot 1 and
     * always-ask, the result is 1, so only the right button shows.
     */
    @Override
    int computeDefaultSlot(long date) {
        int defaultSlot = 0;
        int simCount = SimParaCache.getInstance().getSimCount(context);
        //0卡
        if (0 == simCount) {
            return defaultSlot;
        } else if (1 == simCount) {
            //仅单卡
            return SelectAllClickListener.getSingleSimSlot(context);
        } else if (simCount > 1) {
            //双卡
            if (!hasSimCard(context)) {
                //有双卡（设置没有保存。。。），但是默认卡异常，包括没卡
                if (SelectAllClickListener.isAlwaysAsk(context)) {
                    //1 [默认卡]永远询问
                    return -1;
                } else if (!SelectAllClickListener.isManualSwitch(context)
                        && !SelectAllClickListener.isFirstSimEnabled(context)) {
                    //3 [默认卡]上次选择
                    defaultSlot = 1;
                }
            } else {
                //有默认卡
                if (SelectAllClickListener.isAlwaysAsk(context)) {
                    //1 [默认卡]永远询问
                    defaultSlot = getDefaultSimSlot(context);
                } else if (!SelectAllClickListener.isManualSwitch(context)
                        && !SelectAllClickListener.isFirstSimEnabled(context)) {
                    //3 [默认卡]上次选择
                    defaultSlot = 1;
                }
            }
        }
        return defaultSlot;
    }
    
    @Override
    int getDefaultSimSlot(Context context) {
        // Reads the field context; the parameter is not used.
        return SimParaCache.getInstance().getPreferredVoiceSlot(this.context);
    }
    
    @Override
    boolean isLeftButtonEnabled() {
        // With the dual-card switch off the left button always counts as enabled.
        return !DualSimSwitch.isDualCard || SelectAllClickListener.isFirstSimEnabled(context);
    }
    
    @Override
    boolean isDualSimAvailable(Context context) {
        //前缀：是否双卡
        if (!DualSimSwitch.isDualCard) {
            return false;
        }
        //有双卡，并且有存储了默认卡关联的卡槽，那么与“其他发送按钮”对应的短信背景均可点，长按可以缩放
        boolean retavil = false;
        //后缀：并且存储了默认卡关联的卡槽，那么与“其他发送按钮”对应的短信背景均可点，长按可以缩放
        if (SimParaCache.getInstance().getSimCount(context) == 2
                && hasSimCard(context)
                && SelectAllClickListener.isAlwaysAsk(context)) {
            retavil = true;
        }
        return retavil;
    }

    @Override
    boolean isRightButtonEnabled() {
        return !DualSimSwitch.isDualCard || SelectAllClickListener.isSecondSimEnabled(context);
    }

}
