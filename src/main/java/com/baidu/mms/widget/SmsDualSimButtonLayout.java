/*
 * SMS send-button subclass. It uses the preferred SMS slot, per-slot SMS capability and each SIM's
 * enabled and locked state to choose button backgrounds and enabled state. computeDefaultSlot and
 * isDualSimAvailable apply the default-card modes: always ask, manual switch, and last choice.
 * Backgrounds are chosen once in onFinishInflate, while the slot and scalable flag are refreshed
 * through refreshDisplay.
 */
package com.baidu.mms.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.mms.util.SimParaCache;
import com.android.mms.util.SelectAllClickListener;
import com.android.sim.DualSimSwitch;
import com.android.sim.TelephonyManagerBase;
import com.tordarex.contacts.R;

/**
 * 发送按钮封装
 */
public class SmsDualSimButtonLayout extends BaseDualSimButtonLayout {
    
    public SmsDualSimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimationIds(
                R.anim.button_show, R.anim.button_show, R.anim.button_gone, R.anim.button_gone,
                R.anim.button_show, R.anim.button_show, R.anim.button_gone, 0
        );
    }
    
    public SmsDualSimButtonLayout(Context context) {
        super(context);
        setAnimationIds(
                R.anim.button_show, R.anim.button_show, R.anim.button_gone, R.anim.button_gone,
                R.anim.button_show, R.anim.button_show, R.anim.button_gone, 0
        );
    }
    
    /**
     * Capability check
     *
     * @param subscription
     */
    private boolean hasSlotCapability(int subscription) {
        // The subscription argument is the slot index; the left button checks 0.
        return TelephonyManagerBase.getInstance(getContext()).isSmsCapable(subscription);
    }
    
    private static int getSimCount(Context context) {
        return SimParaCache.getInstance().getSimCount(context);
    }
    
    /**
     * True only when a preferred SMS slot is recorded and SelectAllClickListener reports that slot
     * as ready.
     */
    private static boolean hasValidDefaultSlot(Context context) {
        int slot = SimParaCache.getInstance().getPreferredSmsSlot(context);
        if (-1 != slot) {
            return SelectAllClickListener.isSlotReady(context, slot);
        }
        return false;
    }

    @Override
    boolean hasSimCard(Context context) {
        return SimParaCache.getInstance().getPreferredSmsSlot(context) != -1 ? true : false;
    }

    @Override
    public void setButtonsEnable(boolean enable) {
        // A button is enabled only when the caller asks for it and that button's own rule allows
        // it.
        leftButton.setEnabled(enable && isLeftButtonEnabled());
        rightButton.setEnabled(enable && isRightButtonEnabled());
    }
    
    /**
     * With the dual-card switch off the result is -1, though setDisplayProperty then shows only
     * the left button. Zero SIMs gives 0, and one SIM gives its slot. With two or more SIMs and no
     * preferred SMS slot, the rules match the dial layout. With a preferred slot: always-ask
     * returns it. Not manual-switched with a ready preferred slot gives the slot of the last-used
     * SIM id. Not manual-switched with a preferred slot that is not ready gives the other slot:
     * preferred 0 gives 1, and preferred 1 gives 0. A manual switch gives 0.
     */
    @Override
    int computeDefaultSlot(long date) {
        int defaultSlot = 0;
        //双卡开关关闭
        if (!DualSimSwitch.isDualCard) {
            return -1;
        }
        //判断单双卡
        int simCount = SimParaCache.getInstance().getSimCount(context);
        if (0 == simCount) {
            return 0;
        } else if (1 == simCount) {
            //仅单卡（或单卡或双卡切到单卡）
        	defaultSlot = SelectAllClickListener.getSingleSimSlot(context);
        } else if (simCount > 1) {
            //双卡
            if (!hasSimCard(context)) {
                //有双卡（设置没有保存。。。），但是默认卡异常，包括没卡
                if (SelectAllClickListener.isAlwaysAsk(context)) {
                    //1 [默认卡]永远询问
                    return -1;//启动询问
                } else if (!SelectAllClickListener.isManualSwitch(context)
                        && !SelectAllClickListener.isFirstSimEnabled(context)) {
                    //3 [默认卡]上次选择
                    defaultSlot = 1;//默认卡一，这里瞎处理了
                }
            } else {
                //有默认卡
                if (SelectAllClickListener.isAlwaysAsk(context)) {
                    //1 [默认卡]永远询问
                    //判断卡是否存在
                    int slot = getDefaultSimSlot(context);
                    // hasSimCard already ensured the slot is not -1; the check keeps 0 in place if
                    // that ever changes.
                    if (slot != -1) {
                        defaultSlot = slot;
                    }
                } else if (!SelectAllClickListener.isManualSwitch(context)) {
                    //3 [默认卡]上次选择
                    defaultSlot = !hasValidDefaultSlot(context) ?
                            (SimParaCache.getInstance().getPreferredSmsSlot(context) != 0 ? 0 : 1) :
                         SimParaCache.getInstance().getSlotBySimId(
                                 context, SelectAllClickListener.getLastSimId(context));
                }
            }
        }
        return defaultSlot;
    }
    
    @Override
    int getDefaultSimSlot(Context context) {
        return SimParaCache.getInstance().getPreferredSmsSlot(context);
    }
    
    @Override
    boolean isLeftButtonEnabled() {
        //前缀：是否双卡
        if (!DualSimSwitch.isDualCard) {
            // With the dual-card switch off the left button always counts as enabled.
            return true;
        }
        // In dual mode SIM 1 must be enabled and slot 0 must be SMS-capable.
        return SelectAllClickListener.isFirstSimEnabled(context) && hasSlotCapability(0);
    }
    
    @Override
    boolean isDualSimAvailable(Context context) {
    	//前缀：是否双卡
        if (!DualSimSwitch.isDualCard) {
        	return false;
        }
        //有双卡，并且有存储了默认卡关联的卡槽，
        //那么与“其他发送按钮”对应的短信背景均可点，长按可以缩放
        boolean available = false;
        int simCount = getSimCount(context);
        // This reduces to simCount being at least 2. Then, with a preferred SMS slot: always-ask
        // allows expanding. Not manual-switched with that slot not ready also allows it. Otherwise
        // expanding is not allowed.
        if (0 != simCount && 1 != simCount && simCount > 1) {
            //判断单双卡
            if (hasSimCard(context)) {
                //关联卡的判断
                if (SelectAllClickListener.isAlwaysAsk(context)) {
                    //1 [默认卡]永远询问
                    return true;
                } else if (!SelectAllClickListener.isManualSwitch(context)
                        && !hasValidDefaultSlot(context)) {
                    available = true;
                } 
            }
        }
        return available;
    }

    @Override
    boolean isRightButtonEnabled() {
        return !DualSimSwitch.isDualCard || SelectAllClickListener.isSecondSimEnabled(context);
    }

    @Override
    int getLeftIconOfLeftButton() {
        return 0;
    }

    /**
     * Called from onFinishInflate after leftButton is assigned, which the setTextColor side effect
     * relies on. The background is disabled, locked or unlocked, in that order of checks.
     */
    @Override
    int getBackgroudOfLeftButton() {
    	if (!DualSimSwitch.isDualCard) {
    		return R.drawable.blue_btn_unlock_background;
    	}
        //根据isLeftButtunEnabled显示背景
        if (!isLeftButtonEnabled()) {
            leftButton.setTextColor(getResources().getColor(R.color.button_color_black));
            return R.drawable.ss_sms_selector;
        } else {
            //是否锁定，设置背景
            if (SelectAllClickListener.isFirstSimLocked(context)) {
                return R.drawable.green_btn_lock_background;
            } else {
                return R.drawable.green_btn_unlock_background;
            }
        }
    }

    @Override
    int getLeftIconOfRightButton() {
        return 0;
    }

	/**
	 * Unlike the left button, this only checks that SIM 2 is enabled, not SMS capability. It
	 * leaves the text color alone.
	 */
	@Override
	int getBackgroudOfRightButton() {
		if (!DualSimSwitch.isDualCard) {
    		return R.drawable.blue_btn_unlock_background;
    	}
        //根据isRightButtunEnabled显示背景
        if (!SelectAllClickListener.isSecondSimEnabled(context)) {
            return R.drawable.ss_sms_selector;
        }
        //是否锁定，设置背景
        if (SelectAllClickListener.isSecondSimLocked(context)) {
            return R.drawable.blue_btn_lock_background;
        } else {
            return R.drawable.blue_btn_unlock_background;
        }
	}

}
