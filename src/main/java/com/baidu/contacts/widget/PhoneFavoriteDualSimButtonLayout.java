/*
 * Linear layout holding a green and a blue call button, found by id after inflation, that can show
 * both with entry animations and hide them with exit animations. Animation, background and icon
 * ids come from setAnimIds, and a zero id skips that animation. handleTouchOutside hides the
 * buttons when a touch falls outside the layout's rectangle. The scaleable flag, taken from
 * isScaleable at construction, turns animated showing and hiding on or off. The slot listener is a
 * static field, so every instance shares the one set last.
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

import com.tordarex.contacts.R;

public class PhoneFavoriteDualSimButtonLayout extends LinearLayout {

	public static int SLOT_NONE = -1;
	public static int SLOT_BLUE = 0;
	public static int SLOT_GREEN = 1;
	public static LayoutChangeListener slotListener = null;
	public Button greenButton;
	public Button blueButton;

	private boolean scaleable = true;
	private int blueBackgroundId;
	private int greenBackgroundId;
	/**
	 * This class never reassigns defaultSlot, so getDefaultSlot returns SLOT_BLUE unless a
	 * subclass changes it.
	 */
	private int defaultSlot = SLOT_BLUE;
	protected Context context;
	private boolean slotChosen = false;
	private int blueShowAnimId;
	private int greenShowAnimId;
	private int blueGoneAnimId;
	private int greenGoneAnimId;
	private int blueLeftIconId;
	private int greenLeftIconId;

	public PhoneFavoriteDualSimButtonLayout(Context context) {
		super(context);
		this.context = context;
		// isScaleable can be overridden and is called here from the constructor; this class's
		// version returns true.
		setScaleable(isScaleable(this.context));
	}

	public PhoneFavoriteDualSimButtonLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setScaleable(isScaleable(this.context));
	}

	/**
	 * Returns true when the exit animations were started, or false when the layout is not
	 * scaleable and the buttons are left as they are.
	 */
	private boolean hideButtons() {
		boolean animated = true;
		if (!this.scaleable)
			animated = false;
		else
			hideButtonsAnimated();
		return animated;
	}

	/**
	 * Compares the event's coordinates with the layout's screen position and size, with edges
	 * counting as inside; for example, x 0, width 200 and touchX 200 is inside.
	 */
	private boolean isOutsideButton(MotionEvent event) {
		boolean outside = false;
		int[] location = new int[2];
		getLocationOnScreen(location);

		int x = location[0];
		int y = location[1];

		int touchX = (int) event.getX();
		int touchY = (int) event.getY();

		int width = getWidth();
		int height = getHeight();

		if ((touchX < x) || (touchX > x + width) || (touchY < y) || (touchY > y + height)) {
			Log.d("DualSimButtonLayout", "Not on Button ");
			outside = true;
		} else {
			Log.d("DualSimButtonLayout", "On Button ");
		}
		return outside;
	}

	private void showButtonsAnimated() {
		// Both buttons are made visible before animating, so the entry animations play on shown
		// views.
		this.greenButton.setVisibility(View.VISIBLE);
		this.blueButton.setVisibility(View.VISIBLE);
		int greenAnimId = getGreenButtonShowAnimId();
		if (greenAnimId != 0){
			Animation animation = AnimationUtils.loadAnimation(this.context, greenAnimId);
			greenButton.startAnimation(animation); 
		}
		
		int blueAnimId = getBlueButtonShowAnimId();
		if (blueAnimId != 0){
			Animation animation = AnimationUtils.loadAnimation(this.context, blueAnimId);
			blueButton.startAnimation(animation); 
		}
	}

	private void hideButtonsAnimated() {
		int greenAnimId = getGreenButtonGoneAnimId();
		if (greenAnimId != 0) {
			Animation greenAnimation = AnimationUtils.loadAnimation(this.context, greenAnimId);
			// An exit listener is attached only when an animation id is set; with id 0 the button
			// is neither animated nor handed to a listener.
			greenAnimation.setAnimationListener(new FirstButtonHideListener(this));
			this.greenButton.startAnimation(greenAnimation);
		}

		int blueAnimId = getBlueButtonGoneAnimId();
		if (blueAnimId != 0) {
			Animation blueAnimation = AnimationUtils.loadAnimation(this.context, blueAnimId);
			blueAnimation.setAnimationListener(new SecondButtonHideListener(this));
			this.blueButton.startAnimation(blueAnimation);
		}
	}
	
	private int getBlueButtonGoneAnimId(){
		return blueGoneAnimId;
	}
	
	private int getBlueButtonShowAnimId(){
		return blueShowAnimId;
	}
	
	private int getGreenButtonGoneAnimId(){
		return greenGoneAnimId;
	}
	
	private int getGreenButtonShowAnimId(){
		return greenShowAnimId;
	}

	/**
	 * The argument order interleaves green and blue ids, so callers must match it exactly.
	 */
	public void setAnimIds(int greenShowAnimId, int greenLeftIconId,
						   int greenGoneAnimId, int greenBkgId, 
						   int blueLeftIconId, int blueShowAnimId, 
						   int blueBkgId, int blueGoneAnimId){
		this.greenShowAnimId = greenShowAnimId;
		this.greenLeftIconId = greenLeftIconId;
		this.greenGoneAnimId = greenGoneAnimId;
		this.greenBackgroundId = greenBkgId;
		this.blueLeftIconId = blueLeftIconId;
		this.blueShowAnimId = blueShowAnimId;
		this.blueBackgroundId = blueBkgId;
		this.blueGoneAnimId = blueGoneAnimId;
	}
	
	/**
	 * Replaces the shared static listener and notifies it at once with this layout, or with null
	 * when no default should be selected.
	 */
	public void setSlotListener(LayoutChangeListener listener, boolean shouldSelectDefault){
		PhoneFavoriteDualSimButtonLayout.slotListener = listener;
		if (!shouldSelectDefault)
			PhoneFavoriteDualSimButtonLayout.slotListener.onLayoutChanged(null);
		else
			PhoneFavoriteDualSimButtonLayout.slotListener.onLayoutChanged(this);
	}

	/**
	 * Always returns true, even when the layout is not scaleable and nothing is shown.
	 */
	public boolean showButtons() { 
		if (this.scaleable) {
			Log.d("DualSimButtonLayout", "baselayout false");
			showButtonsAnimated();
		}
		return true; 
	}

	boolean isScaleable(Context context) { return true; }

	/**
	 * Returns true, after starting the hide, only for touches outside the layout; touches inside
	 * return false so they can be handled elsewhere.
	 */
	public boolean handleTouchOutside(MotionEvent event) {
		boolean consumed = false;
		if (!isOutsideButton(event)) {
		} else {
			hideButtons();
			consumed = true;
		}
		return consumed;
	}
	
	int getBackgroudOfBlueButton(){
		return  R.drawable.call_log_btn_dial_and_sms;
	}

	int getBackgroudOfGreenButton(){
		return  R.drawable.call_log_btn_dial_and_sms;
	}

	public int getDefaultSlot() {
		return this.defaultSlot;
	}

	/**
	 * Requires children with the ids button_green and button_blue in the inflated layout;
	 * backgrounds are set only for non-zero ids.
	 */
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		this.greenButton = (Button)findViewById(R.id.button_green);
		this.blueButton = (Button)findViewById(R.id.button_blue);
		int bkgOfGreenButton = getBackgroudOfGreenButton();
		if (bkgOfGreenButton != 0)
			this.greenButton.setBackgroundResource(bkgOfGreenButton);
		int bkgOfBlueButton = getBackgroudOfBlueButton();
		if (bkgOfBlueButton != 0)
			this.blueButton.setBackgroundResource(bkgOfBlueButton);
	}

	public void setScaleable(boolean scaleable) {
		this.scaleable = scaleable;
	}
}
