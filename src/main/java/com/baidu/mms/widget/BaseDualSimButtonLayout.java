/*
 * Abstract LinearLayout holding a left and a right SIM button (button_left, button_right);
 * normally only the default slot's button is visible. A long press on either button shows both
 * with animations. A slot change, a touch outside or hideExtraButtons hides them again, and the
 * hide listeners set GONE when the animation ends. Subclasses supply the backgrounds, the
 * default-slot choice and whether expanding is allowed (scalable). setAnimationIds picks the
 * animations per default slot. refreshDisplay recomputes the slot and the scalable flag, and needs
 * the buttons found in onFinishInflate.
 */
package com.baidu.mms.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.sim.DualSimSwitch;
import com.tordarex.contacts.R;

public abstract class BaseDualSimButtonLayout extends LinearLayout{
    
    public static int SLOT_LEFT = 0;
    public static int SLOT_RIGHT = 1;
    /**
     * SLOT_BOTH means there is no default slot: both buttons stay shown and none of the collapse
     * paths run.
     */
    public static int SLOT_BOTH = -1;
    
    protected Button leftButton;
    protected Button rightButton;
    protected Context context;
    private boolean scalable = true;
    /**
     * Package-private so that the hide listeners can read it when their animation ends.
     */
    int defaultSlot = SLOT_LEFT;
    /**
     * True while both buttons are visible. It guards showButtons and hideButtons so that each runs
     * once per state change.
     */
    private boolean bothShown = false;
    
    /**
     * Eight animation resource ids, one for each button, show or gone, and default slot left or
     * right. The value 0 means no animation.
     */
    private int leftShowAnimSlotLeft;
    private int rightShowAnimSlotLeft;
    private int leftGoneAnimSlotLeft;
    private int rightGoneAnimSlotLeft;
    
    private int leftShowAnimSlotRight;
    private int rightShowAnimSlotRight;
    private int leftGoneAnimSlotRight;
    private int rightGoneAnimSlotRight;
    
    public BaseDualSimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    
    public BaseDualSimButtonLayout(Context context) {
        super(context);
        this.context = context;
    }
    
    /**
     * Compares the event's X and Y, truncated to int, with the rectangle built from the view's
     * on-screen position and size, edges included. For example, a view at (0,100) that is 200x50
     * counts Y from 100 through 150 as inside.
     */
    private boolean isTouchOutside(MotionEvent event) {
        
        boolean touchOutside = false;

        int[] viewCoords = new int[2];
        getLocationOnScreen(viewCoords);
        int x = viewCoords[0];
        int y = viewCoords[1];
        
        int evX = (int) event.getX();
        int evY = (int) event.getY();
        int width = getWidth();
        int height = getHeight();
        if (evX >= x && evX <= (x + width) && evY >= y && evY <= (y + height)) {//点击区域被包含
            touchOutside = false;
            Log.d("DualSimButtonLayout", "On Button ");
        } else {
            touchOutside = true;
            Log.d("DualSimButtonLayout", "Not on Button ");
        }
        
        return touchOutside;
    }
    
    /**
     * Returns true, consuming the long click, only when expanding is allowed and both buttons are
     * not already shown. Otherwise the long click is not consumed.
     */
    final boolean showButtons() {
        boolean rst = false;
        if (scalable && !bothShown) {
            bothShown = true;
            startShowAnimation();
            rst = true;
        }
        return rst;
    }
    
    private boolean hideButtons() {
        boolean rst = false;
        // bothShown is cleared before the animation starts. The actual GONE comes later from the
        // listeners.
        if (scalable && true == bothShown) {
            bothShown = false;
            startHideAnimation();
            rst = true;
        }
        return rst;
    }
    
    private void startShowAnimation() {
        // Both buttons are made visible before animating, so an animation id of 0 still leaves
        // them shown.
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        if (getLeftButtonShowAnimId() != 0) {
            Animation animationLeft = AnimationUtils.loadAnimation(context, getLeftButtonShowAnimId());
            leftButton.startAnimation(animationLeft);
        }
        if (getRightButtonShowAnimId() != 0) {
            Animation animationRight = AnimationUtils.loadAnimation(context, getRightButtonShowAnimId());
            rightButton.startAnimation(animationRight);
        }
    }
    
    /**
     * defaultSlot 0 selects the SlotLeft id and 1 selects the SlotRight id. Any other value, such
     * as SLOT_BOTH, yields 0, so no animation runs.
     */
    private int getLeftButtonShowAnimId() {
        return SLOT_LEFT == defaultSlot ? leftShowAnimSlotLeft: SLOT_RIGHT == defaultSlot ? leftShowAnimSlotRight : 0;
    }
    
    private int getLeftButtonGoneAnimId() {
        return SLOT_LEFT == defaultSlot ? leftGoneAnimSlotLeft: SLOT_RIGHT == defaultSlot ? leftGoneAnimSlotRight : 0;
    }
    
    private int getRightButtonShowAnimId() {
        return SLOT_LEFT == defaultSlot ? rightShowAnimSlotLeft: SLOT_RIGHT == defaultSlot ? rightShowAnimSlotRight : 0;
    }
    
    private int getRightButtonGoneAnimId() {
        return SLOT_LEFT == defaultSlot ? rightGoneAnimSlotLeft: SLOT_RIGHT == defaultSlot ? rightGoneAnimSlotRight : 0;
    }
    
    private void startHideAnimation() {
        
        int leftAnimId = getLeftButtonGoneAnimId();
        // With a gone id of 0 no listener is attached, so that button simply stays visible.
        // Subclasses set rightGoneAnimSlotRight to 0, so with default slot 1 only the left button
        // animates out.
        if (leftAnimId != 0) {
            Animation animationLeft = AnimationUtils.loadAnimation(context, leftAnimId);
            animationLeft.setAnimationListener(new LeftButtonHideListener(this));
            leftButton.startAnimation(animationLeft);
        }
        
        int rightAnimId = getRightButtonGoneAnimId();
        if (rightAnimId != 0) {
            Animation animationRight = AnimationUtils.loadAnimation(context, rightAnimId);
            animationRight.setAnimationListener(new RightButtonHideListener(this));
            rightButton.startAnimation(animationRight);
        }
    }
    
    private void setDefaultSlot(int defaultSlot) {
        this.defaultSlot = defaultSlot;
    }
    
    abstract int getLeftIconOfLeftButton();

	abstract int getBackgroudOfLeftButton();

	abstract int getLeftIconOfRightButton();
	
	abstract int getBackgroudOfRightButton();
	
    public abstract void setButtonsEnable(boolean enable);
    
    abstract int getDefaultSimSlot(Context context);
    
    abstract boolean isLeftButtonEnabled();
    
    abstract boolean isRightButtonEnabled();
    
    abstract boolean isDualSimAvailable(Context context);
    
    abstract int computeDefaultSlot(long date);
    
    abstract boolean hasSimCard(Context context);
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftButton = (Button) findViewById(R.id.button_left);
        rightButton = (Button) findViewById(R.id.button_right);
        // A background id of 0 keeps whatever background the layout XML gave the button.
        int backgroundOfLeftButton = getBackgroudOfLeftButton();
        if (backgroundOfLeftButton != 0) {
            leftButton.setBackgroundResource(backgroundOfLeftButton);
        }
        int backgroundOfRightButton = getBackgroudOfRightButton();
        if (backgroundOfRightButton != 0) {
            rightButton.setBackgroundResource(backgroundOfRightButton);
        }
        leftButton.setOnLongClickListener(new LeftButtonLongClickListener(this));
        rightButton.setOnLongClickListener(new RightButtonLongClickListener(this));
    }
    
    /**
     * 更新当前可缩放状态
     */
    public void updateScalable() {
        // Scalable comes only from the subclass's dual-SIM rule, which overrides any earlier
        // setScaleable call.
        scalable = isDualSimAvailable(context);
    }
    
    public void onSlotChanged(int slot) {
        setDefaultSlot(slot);
        // Only has a visible effect when both buttons were shown by expanding and scaling is
        // allowed.
        hideButtons();
    }
    
    public void setAnimationIds(int leftShowAnimSlotLeft,
                                int rightShowAnimSlotLeft,
                                int leftGoneAnimSlotLeft,
                                int rightGoneAnimSlotLeft,
                                int leftShowAnimSlotRight,
                                int rightShowAnimSlotRight,
                                int leftGoneAnimSlotRight,
                                int rightGoneAnimSlotRight) {
        this.leftShowAnimSlotLeft = leftShowAnimSlotLeft;
        this.rightShowAnimSlotLeft = rightShowAnimSlotLeft;
        this.leftGoneAnimSlotLeft = leftGoneAnimSlotLeft;
        this.rightGoneAnimSlotLeft = rightGoneAnimSlotLeft;
        
        this.leftShowAnimSlotRight = leftShowAnimSlotRight;
        this.rightShowAnimSlotRight = rightShowAnimSlotRight;
        this.leftGoneAnimSlotRight = leftGoneAnimSlotRight;
        this.rightGoneAnimSlotRight = rightGoneAnimSlotRight;
    }
    
    public void refreshDisplay(long date) {
        // Visibility is set from the newly computed slot first, then the scalable flag is
        // refreshed for later long presses.
        setDisplayProperty(computeDefaultSlot(date));
        updateScalable();
    }
    
    /**
     * @param event
     * @return True if the event was intercepted.
     */
    public boolean dismissOnTouchOutside(MotionEvent event) {
        boolean rst = false;
        // Only acts when both buttons are shown by expanding (not SLOT_BOTH). It returns whether
        // hideButtons actually started hiding.
        if (bothShown && SLOT_BOTH != defaultSlot && isTouchOutside(event)) {
            rst = hideButtons();
        }
        return rst;
    }
    
    /**
     * 当被点击时，如果双卡按钮都已经显示，那么隐藏非默认卡按钮，如果单卡或者没有默认卡，不处理
     * @return True if there was an action to hide the buttons.
     */
    public boolean hideExtraButtons() {
        boolean rst = false;
        // Returns true whenever both buttons are shown and a default slot exists, whatever
        // hideButtons itself returns.
        if (bothShown && SLOT_BOTH != defaultSlot) {
            hideButtons();
            rst = true;
        }
        return rst;
    }
    
    /**
     * Sets visibility directly with no animation. With the dual-card switch off, only the left
     * button is shown whatever the slot. With the switch on, a slot other than 0, 1 or -1 leaves
     * visibility unchanged.
     */
    public void setDisplayProperty(int defaultSlot) {
        setDefaultSlot(defaultSlot);
        if (!DualSimSwitch.isDualCard) {
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            bothShown = false;
        } else {
            if (SLOT_LEFT == this.defaultSlot) {
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.GONE);
                bothShown = false;
            } else if (SLOT_RIGHT == this.defaultSlot) {
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                bothShown = false;
            } else if (SLOT_BOTH == this.defaultSlot){
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                bothShown = true;
            }
        }
    }
    
    public void setScaleable(boolean scalable) {
        this.scalable = scalable;
    }

}
