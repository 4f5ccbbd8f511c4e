/*
 * Base for a LinearLayout holding two buttons, one per SIM slot, found by id when inflation
 * finishes. applySlot picks which single button is visible from DualSimSwitch.isDualCard and the
 * slot, and resets the shown flag. show reveals both buttons with the current slot's animations
 * and notifies the callback. handleOutsideTouch calls hide when a touch lands outside the layout,
 * and hide runs the slot's gone animations. The scaleable flag, the shown flag and defaultSlot are
 * shared by these paths, and setAnimIds must be called first or every animation id stays 0, which
 * means no animation.
 */
package com.baidu.contacts.widget;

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

/**
 * DualCard: A slot button layout View. You can implement your own appearance
 * and behaviors by extending BaseDualsimButtonLayout.
 */
public abstract class BaseDualSimButtonLayout extends LinearLayout {
    /**
     * Kept for loading animations in showButtons and hideButtons.
     */
    protected Context context;

    /**
     * With SLOT_NONE, applySlot shows the green button and marks the layout shown, and all four
     * animation getters return 0.
     */
    public static int SLOT_NONE = -1;
    public static int SLOT_1 = 0;
    public static int SLOT_2 = 1;

    /**
     * Selects which of the two animation id sets the getters return; also updated by applySlot and
     * setDefaultSlot.
     */
    int defaultSlot = SLOT_1;

    /**
     * Assigned in onFinishInflate; applySlot, show and hide need inflation to have finished.
     */
    public Button greenButton;
    public Button blueButton;

    /**
     * Animation resource ids per button, per show or gone, per slot; 0 means no animation is
     * started for that case.
     */
    private int greenShowAnimSlot1;
    private int blueShowAnimSlot1;
    private int greenGoneAnimSlot1;
    private int blueGoneAnimSlot1;
    private int greenShowAnimSlot2;
    private int blueShowAnimSlot2;
    private int greenGoneAnimSlot2;
    private int blueGoneAnimSlot2;

    /**
     * When false, show and hide leave shown untouched and start no animation.
     */
    private boolean scaleable = true;
    /**
     * True while both buttons are expanded; show, hide and applySlot set it.
     */
    private boolean shown = false;

    public BaseDualSimButtonLayout(Context context) {
        super(context);
        this.context = context;
        // isScaleable runs during construction, before a subclass's own field initializers, so it
        // must not depend on them.
        setScaleable(isScaleable(this.context));
    }

    public BaseDualSimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setScaleable(isScaleable(this.context));
    }

    /**
     * Check whether this layout is scalable.
     */
    abstract boolean isScaleable(Context context);

    /**
     * show passes this layout to onLayoutReady on it before the buttons appear.
     */
    public ButtonLayoutCallback callBackListener = null;

    public void setCallBackListener(ButtonLayoutCallback callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Returns true only when the layout was shown, the touch fell outside, and hide actually
     * collapsed it, so a caller can consume the event in that case alone.
     */
    public boolean handleOutsideTouch(MotionEvent event) {
        boolean result = false;
        
        if (shown && isTouchOutside(event)) {
          hide();
          result = true;
        }
        
        return result;    
    }

    /**
     * Always returns true, whether or not anything changed; a second call while shown does
     * nothing.
     */
    final boolean show() {
        if (scaleable && !shown) {
            Log.d("DualSimButtonLayout", "baselayout false");
            shown = true;
            if (callBackListener != null){
                Log.d("DualSimButtonLayout", "baselayout true");
                callBackListener.onLayoutReady(this);
            }
            showButtons();
        }
        
        return true;
    }

    /**
     * Returns true only when the layout was scaleable and shown, after clearing shown and starting
     * the gone animations.
     */
    private boolean hide() {
        boolean result = false;
        
        if (scaleable && true == shown) {
           shown = false;
            hideButtons(); 
            result = true;
        }
        
        return result;
    }

    /**
     * Compares the event's screen getRawX/getRawY against this view's on-screen position. The
     * edges count as inside, so a point on x + width is not outside.
     */
    private boolean isTouchOutside(MotionEvent event) {
        boolean result = false;
        
        // Raw event coordinates are screen based, so the view position is taken on screen too.
        // With the view at x 100 and width 300, rawX 400 is inside and 401 is outside.
        int[] l = new int[2];
        this.getLocationOnScreen(l);
        int x = l[0];
        int y = l[1];
        
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();
        
        int width = this.getWidth();
        int height = this.getHeight();
            
        if (eventX < x || (eventX > x + width) || eventY < y || (eventY > y + height)) {
            Log.d("DualSimButtonLayout", "Not on Button ");
            result = true;
        } else {
            Log.d("DualSimButtonLayout", "On Button ");
        } 
        
        return result;
    }

    /**
     * Both buttons become visible before the animations start; with SLOT_NONE both ids are 0, so
     * they appear without animation.
     */
    private void showButtons() {      
        greenButton.setVisibility(View.VISIBLE);
        blueButton.setVisibility(View.VISIBLE);

        if (getGreenButtonShowAnimId() != 0) {
            Animation anim_show = AnimationUtils.loadAnimation(context, getGreenButtonShowAnimId());
            greenButton.startAnimation(anim_show);
        } 
        if (getBlueButtonShowAnimId() != 0) {
            Animation anim_show = AnimationUtils.loadAnimation(context, getBlueButtonShowAnimId());
            blueButton.startAnimation(anim_show);
        }
    }

    /**
     * No visibility is changed here; a button whose gone id is 0 gets neither an animation nor a
     * listener.
     */
    private void hideButtons() {
        if (getGreenButtonGoneAnimId() != 0) {
            Animation anim_gone = AnimationUtils.loadAnimation(context, getGreenButtonGoneAnimId());
            anim_gone.setAnimationListener(new GreenButtonHideListener(this));
            greenButton.startAnimation(anim_gone);
        }  
        if (getBlueButtonGoneAnimId() != 0) {
            Animation anim_gone = AnimationUtils.loadAnimation(context, getBlueButtonGoneAnimId());
            anim_gone.setAnimationListener(new BlueButtonHideListener(this));
            blueButton.startAnimation(anim_gone);
        }
    }

    /**
     * Arguments run in order: slot 1 green show, blue show, green gone, blue gone, then the same
     * four for slot 2.
     */
    public void setAnimIds(int greenShowAnimSlot1, int blueShowAnimSlot1, int greenGoneAnimSlot1,
                    int blueGoneAnimSlot1, int greenShowAnimSlot2, int blueShowAnimSlot2,
                    int greenGoneAnimSlot2, int blueGoneAnimSlot2) {
        this.greenShowAnimSlot1 = greenShowAnimSlot1;
        this.blueShowAnimSlot1 = blueShowAnimSlot1;
        this.greenGoneAnimSlot1 = greenGoneAnimSlot1;
        this.blueGoneAnimSlot1 = blueGoneAnimSlot1;

        this.greenShowAnimSlot2 = greenShowAnimSlot2;
        this.blueShowAnimSlot2 = blueShowAnimSlot2;
        this.greenGoneAnimSlot2 = greenGoneAnimSlot2;
        this.blueGoneAnimSlot2 = blueGoneAnimSlot2;
    }

    /**
     * Set whether the buttons is enable or disable.
     */
    public abstract void setButtonsEnable(boolean isEnabled);

    /**
     * Apply the default slot id (i.e., slot1 or slot2) to display buttons.
     */
    public void applySlot(int slotId){
            if(!DualSimSwitch.isDualCard){
                    greenButton.setVisibility(View.VISIBLE);
                    blueButton.setVisibility(View.GONE);
                    shown = false;
            } else {
                    this.defaultSlot = slotId;
                    if( SLOT_1 == this.defaultSlot ){
                     greenButton.setVisibility(View.VISIBLE);
                     blueButton.setVisibility(View.GONE);
                     shown = false;
                }else if( SLOT_2 == this.defaultSlot ){
                        greenButton.setVisibility(View.GONE);
                        blueButton.setVisibility(View.VISIBLE);
                        shown = false;
                }else if( SLOT_NONE == this.defaultSlot ){
                        greenButton.setVisibility(View.VISIBLE);
                        blueButton.setVisibility(View.GONE);
                        shown = true;
                }
            }
    }

    abstract int getLeftIconOfGreenButton();

    abstract int getLeftIconOfBlueButton();

    abstract int getBackgroudOfGreenButton();

    abstract int getBackgroudOfBlueButton();

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        // The inflated layout must contain views with these two ids, or the following calls fail.
        greenButton = (Button)findViewById(R.id.button_green);
        blueButton = (Button)findViewById(R.id.button_blue);

        // Resource id 0 removes any background set in the layout XML.
        greenButton.setBackgroundResource(0);
        blueButton.setBackgroundResource(0);

        greenButton.setOnLongClickListener(new GreenButtonLongClickListener(this));
        blueButton.setOnLongClickListener(new BlueButtonLongClickListener(this));
    }


    /**
     * defaultSlot is assigned before hide, so any gone animations come from the new slot's set.
     */
    public void setDefaultSlot(int slotId){
            this.defaultSlot = slotId;
            hide();
    }

    public int getDefaultSlot(){
            return defaultSlot;
    }

    public void setScaleable(boolean isScalable){
            this.scaleable = isScalable;
    }

    /**
     * Each getter maps SLOT_1 to the slot 1 id, SLOT_2 to the slot 2 id, and anything else to 0.
     */
    private int getGreenButtonShowAnimId() {
        return SLOT_1 == this.defaultSlot ? greenShowAnimSlot1 : (
                        SLOT_2 == this.defaultSlot ? greenShowAnimSlot2 : 0);
    }

    private int getBlueButtonShowAnimId() {
        return SLOT_1 == this.defaultSlot ? blueShowAnimSlot1 : (
                        SLOT_2 == this.defaultSlot ? blueShowAnimSlot2 : 0);
    }

    private int getGreenButtonGoneAnimId() {
        return SLOT_1 == this.defaultSlot ? greenGoneAnimSlot1 : (
                        SLOT_2 == this.defaultSlot ? greenGoneAnimSlot2 : 0);
    }

    private int getBlueButtonGoneAnimId() {
        return SLOT_1 == this.defaultSlot ? blueGoneAnimSlot1 : (
                        SLOT_2 == this.defaultSlot ? blueGoneAnimSlot2 : 0);
    }

}
