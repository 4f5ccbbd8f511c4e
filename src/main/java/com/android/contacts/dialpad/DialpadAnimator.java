/*
 * Singleton that moves the dialpad's digit field, edit area, dial or dual-SIM button, arrows and
 * bottom background in or out as one toggle, then sets their final visibility. startShowAnimation
 * records the parent view weakly and starts every animation set, with the direction taken from
 * digitsShown. Only the edit-area translate has this class as its listener, and onAnimationEnd
 * uses it to fix visibilities, tell the swipe listener and flip digitsShown. refresh,
 * toggleIfMatches and clicks on the digits copy start runs, while resetState, resetAll and
 * allowAnimation rearm the flags that gate the delayed first run.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.baidu.contacts.sim.SimFeatures;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

import java.lang.ref.WeakReference;

public class DialpadAnimator implements View.OnClickListener, View.OnTouchListener,
		Animation.AnimationListener, OnAnimationFinishedCallback {
	/**
	 * The context
	 */
	private Context context = null;
	/**
	 * Whether the digits are currently displayed
	 */
	private boolean digitsShown = true;
	/**
	 * Whether this is the first invocation of the animation after a state
	 * change
	 */
	private boolean firstAnimation = true;
	/**
	 * Animation has been triggered but not yet run
	 */
	private boolean pendingAnimation = true;
	/**
	 * Whether dialpad animation is enabled
	 */
	private static boolean animationEnabled = true;

	/**
	 * Weak so the static singleton does not keep the swipe listener reachable; set through
	 * setListener and read in onAnimationEnd.
	 */
	private WeakReference<OnSwipeListener> listener = null;

	/**
	 * Parent of the animated views, replaced on each startShowAnimation; null until the first run,
	 * and read by toggleIfMatches, getVisibilityState and both animation callbacks.
	 */
	private WeakReference<View> dialpadView = null;
	/**
	 * The singleton instance
	 */
	private static DialpadAnimator instance = null;

	private DialpadAnimator(Context context) {
		this.context = context;
	}

	/**
	 * Rounds to the nearest pixel for positive input: 128 dp at density 2.0 gives 256.5, cast to
	 * 256; at density 1.5 it gives 192.5, cast to 192.
	 */
	public static int dpToPx(Context context, float dp) {
		float scaleFactor = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scaleFactor + 0.5f);
	}

	public static DialpadAnimator getInstance() {
		// Created lazily on first call with the application's context; every later call returns
		// the same object.
		if (instance == null) {
			instance = new DialpadAnimator(ContactsApplication.getInstance().getAppContext());
		}
		return instance;
	}

	/**
	 * Needs a laid-out parent whose digits view has RelativeLayout params, e.g. a 1080 px parent
	 * at density 3 leaves 1080 - 384 = 696 px for the digits.
	 */
	public static void adjustDigitsWidth(Context context, View parent) {
		View digits = parent.findViewById(R.id.digits);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) digits
				.getLayoutParams();
		int digitsMarginRight = dpToPx(context, 128);
		if (layoutParams.width != (parent.getWidth() - digitsMarginRight)) {
			layoutParams.width = parent.getWidth() - digitsMarginRight;
		}
		digits.setLayoutParams(layoutParams);
	}

	public static void setupDualButton(View parent) {
		View dualButton = parent.findViewById(R.id.dual_button);
		// The dual button is shown only when the SIM feature flag is on; the animation and
		// end-state code test the same flag before touching it.
		if (SimFeatures.simEnabled) {
			dualButton.setVisibility(View.VISIBLE);
		} else {
			dualButton.setVisibility(View.GONE);
		}

		View digitsCopy = parent.findViewById(R.id.digits_copy);
		// Both listeners are the singleton: onTouch feeds the gesture detector and returns false,
		// so the tap still reaches onClick.
		digitsCopy.setOnClickListener(getInstance());
		digitsCopy.setOnTouchListener(getInstance());
	}

	public void refresh(View parent) {
		// With animation disabled the view is only redrawn.
		if (!animationEnabled) {
			parent.invalidate();
		} else {
			// Animates only when the state reads INVISIBLE and a run is pending; clearing
			// pendingAnimation afterwards stops repeated refresh calls from restarting it until
			// allowAnimation or resetAll rearms it.
			if (getVisibilityState() == View.INVISIBLE && pendingAnimation) {
				startShowAnimation(parent, true);
			}
			parent.invalidate();
			pendingAnimation = false;
		}
	}

	public void setListener(OnSwipeListener listener) {
		// A null argument is ignored, so the earlier listener stays in place.
		if (listener != null) {
			this.listener = new WeakReference<OnSwipeListener>(listener);
		}
	}

	public boolean startShowAnimation(View parent, boolean animate) {
		// Delay in milliseconds for the non-digit sets on every run after the first.
		final int arrowOffset = 15;
		if (context == null) {
			return false;
		}

		// Recorded before any set starts, since the callbacks and toggleIfMatches read it back.
		dialpadView = new WeakReference<View>(parent);

		View dialpad = parent.findViewById(R.id.dialpad);
		View btnContainer = parent.findViewById(R.id.btnContainer);
		View editArea = parent.findViewById(R.id.edit_area);
		View digits = parent.findViewById(R.id.digits);
		View dialButton = parent.findViewById(R.id.dialButton);
		View dualButton = null;
		if (SimFeatures.simEnabled) {
			dualButton = parent.findViewById(R.id.dual_button);
		}
		View dialpadArrowUp = parent.findViewById(R.id.dialpad_arrow_up);
		View dialpadArrowDown = parent.findViewById(R.id.dialpad_arrow_down);
		View bottomBg2 = parent.findViewById(R.id.bottom_bg_2);
		View shadowLine = parent.findViewById(R.id.shadow_line);

		AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
		AnimationSet digitsAnimationSet = null;

		// digitsShown true gives the inward run: sets built with invert true slide from their
		// offset to 0 and fade from 0 to 1.
		digitsAnimationSet = DialpadAnimator.this
				.createDigitsAnimation(digitsShown);

		// The first run after a reset waits 220 ms for every set; later runs start the digits at
		// once and the other sets 15 ms after.
		if (firstAnimation) {
			digitsAnimationSet.setStartOffset(220);
		} else {
			digitsAnimationSet.setStartOffset(0);
		}
		digitsAnimationSet.setStartTime(0);
		digitsAnimationSet.setInterpolator(interpolator);
		digits.startAnimation(digitsAnimationSet);

		AnimationSet animationSet = DialpadAnimator.this
				.createDigitsMoveAnimation(digitsShown);

		if (firstAnimation) {
			animationSet.setStartOffset(220);
		} else {
			animationSet.setStartOffset(arrowOffset);
		}
		animationSet.setStartTime(0);
		animationSet.setInterpolator(interpolator);
		// Edit area and shadow line share this one set, whose translate carries this class as
		// listener.
		editArea.setAnimation(animationSet);
		shadowLine.startAnimation(animationSet);

		AnimationSet dialpadNearButtonSet = DialpadAnimator.this
				.createSlideAnimation(digitsShown);

		if (firstAnimation) {
			dialpadNearButtonSet.setStartOffset(220);
		} else {
			dialpadNearButtonSet.setStartOffset(arrowOffset);
		}
		dialpadNearButtonSet.setStartTime(0);
		dialpadNearButtonSet.setInterpolator(interpolator);
		// The dual button takes the slide when it is not GONE, otherwise the dial button does,
		// matching the choice in onAnimationEnd.
		if (SimFeatures.simEnabled) {
			if (dualButton.getVisibility() != View.GONE) {
				dualButton.startAnimation(dialpadNearButtonSet);
			} else {
				dialButton.startAnimation(dialpadNearButtonSet);
			}
		} else {
			dialButton.startAnimation(dialpadNearButtonSet);
		}

		// Built in the opposite direction, so the up arrow and bottom background fade one way
		// while the down arrow fades the other.
		AnimationSet animationSet005 = DialpadAnimator.this
				.createFadeAnimation(!digitsShown);

		if (firstAnimation) {
			animationSet005.setStartOffset(220);
		} else {
			animationSet005.setStartOffset(arrowOffset);
		}
		animationSet005.setStartTime(0);

		animationSet005.setInterpolator(interpolator);
		dialpadArrowUp.setAnimation(animationSet005);
		bottomBg2.startAnimation(animationSet005);

		AnimationSet animationSet006 = DialpadAnimator.this
				.createFadeAnimation(digitsShown);
		if (firstAnimation) {
			animationSet006.setStartOffset(220);
		} else {
			animationSet006.setStartOffset(arrowOffset);
		}
		animationSet006.setStartTime(0);

		animationSet006.setInterpolator(interpolator);
		dialpadArrowDown.startAnimation(animationSet006);
		// Cleared so only the first run after resetState gets the 220 ms delay.
		firstAnimation = false;
		return true;
	}

	public boolean toggleIfMatches(boolean currentDigitsVisible) {
		// Animates only when the caller's expected state equals digitsShown; needs an earlier
		// startShowAnimation to have recorded the view, and returns false once that view is
		// collected.
		if (currentDigitsVisible == digitsShown) {
			View v = dialpadView.get();
			if (v != null) {
				return startShowAnimation(v, currentDigitsVisible);
			}
		}
		return false;
	}

	/**
	 * The dialer's keypad cannot be toggled while a swipe has collapsed the dial area this
	 * animator moves.
	 */
	public boolean isToggleBlocked(View dialArea, boolean visible) {
		// True only when digitsShown is set and dialArea is the very view object recorded by
		// startShowAnimation, compared by identity.
		return digitsShown && dialpadView != null && dialpadView.get() == dialArea;
	}

	public int getVisibilityState() {
		if (dialpadView != null) {
			View v = dialpadView.get();
			// A recorded view that is GONE always reports INVISIBLE, which lets refresh start the
			// inward run; an unrecorded or collected view falls through to the flag.
			if (v != null && v.getVisibility() == View.GONE) {
				return View.INVISIBLE;
			}
		}
		// digitsShown true maps to INVISIBLE, false to VISIBLE.
		return digitsShown ? View.INVISIBLE : View.VISIBLE;
	}

	AnimationSet createDigitsMoveAnimation(boolean invert) {
		if (context == null) {
			return null;
		}

		AnimationSet moveAnimationSet = new AnimationSet(true);

		int dialpadDigitsMoveY = context.getResources().getInteger(
				invert ? R.integer.dialpad_digits_move_y
						: R.integer.dialpad_digits_move_y);

		// With a resource value of 100, for example, invert true moves from 100 to 0 and invert
		// false from 0 to 100, both in pixels.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				invert ? dialpadDigitsMoveY : 0, invert ? 0 : dialpadDigitsMoveY);
		translateAnimation.setDuration(400);
		translateAnimation.setInterpolator(new DecelerateInterpolator());
		// Only this translate has this class as listener, so it alone drives onAnimationStart and
		// onAnimationEnd.
		translateAnimation.setAnimationListener(DialpadAnimator.this);

		moveAnimationSet.addAnimation(translateAnimation);

		AlphaAnimation alphaAnimation = new AlphaAnimation(invert ? 0 : 1,
				invert ? 1 : 0);
		alphaAnimation.setDuration(400);
		moveAnimationSet.addAnimation(alphaAnimation);

		return moveAnimationSet;
	}

	AnimationSet createSlideAnimation(boolean invert) {
		// A fixed 200-pixel offset, not scaled by density.
		final int BUTTON_HEIGHT = 200;

		AnimationSet moveAnimationSet = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				invert ? BUTTON_HEIGHT : 0, invert ? 0 : BUTTON_HEIGHT);

		translateAnimation.setDuration(400);
		translateAnimation.setInterpolator(new DecelerateInterpolator());
		moveAnimationSet.addAnimation(translateAnimation);

		AlphaAnimation alphaAnimation = new AlphaAnimation(invert ? 0 : 1,
				invert ? 1 : 0);
		alphaAnimation.setDuration(400);
		moveAnimationSet.addAnimation(alphaAnimation);

		return moveAnimationSet;
	}

	public void resetState() {
		// Returns to the inward direction with the first-run delay, but leaves no run pending, so
		// refresh will not animate until it is rearmed.
		digitsShown = true;
		firstAnimation = true;
		pendingAnimation = false;
	}

	AnimationSet createDigitsAnimation(boolean invert) {
		if (context == null) {
			return null;
		}

		AnimationSet moveAnimationSet = new AnimationSet(true);

		int dialpadDigitsMoveY = context.getResources().getInteger(
				R.integer.dialpad_digits_move_y);

		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
				invert ? dialpadDigitsMoveY : 0, invert ? 0 : dialpadDigitsMoveY);
		translateAnimation.setDuration(400);
		translateAnimation.setInterpolator(new DecelerateInterpolator());

		moveAnimationSet.addAnimation(translateAnimation);

		// Keeps the digits at their end offset after the set finishes; the other sets have no fill
		// and snap back.
		moveAnimationSet.setFillAfter(true);
		moveAnimationSet.setFillEnabled(true);
		return moveAnimationSet;
	}

	public void resetAll() {
		resetState();
		// Sets pendingAnimation after resetState has cleared it, so the next refresh animates when
		// the state reads INVISIBLE.
		animationEnabled = true;
		pendingAnimation = true;
	}

	AnimationSet createFadeAnimation(boolean invert) {
		AnimationSet moveAnimationSet = new AnimationSet(true);

		AlphaAnimation alphaAnimation = new AlphaAnimation(invert ? 0 : 1,
				invert ? 1 : 0);
		alphaAnimation.setDuration(400);
		moveAnimationSet.addAnimation(alphaAnimation);

		return moveAnimationSet;
	}

	/**
	 * Stub
	 */
	@Override
	public void onAnimationFinished() {

	}

	public void allowAnimation() {
		pendingAnimation = true;
	}

	/**
	 * Hide/show appropriate elements after animation finishes
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// A collected parent skips all of this, including the flip of digitsShown; listener must
		// already have been set by setListener.
		View parent = dialpadView.get();
		if (parent != null) {
			View dialpad = parent.findViewById(R.id.dialpad);
			View btnContainer = parent.findViewById(R.id.btnContainer);
			View editArea = parent.findViewById(R.id.edit_area);
			View digits = parent.findViewById(R.id.digits);
			View dialButton = parent.findViewById(R.id.dialButton);
			View dialpadArrowUp = parent.findViewById(R.id.dialpad_arrow_up);
			View dialpadArrowDown = parent
					.findViewById(R.id.dialpad_arrow_down);
			View bottomBg2 = parent.findViewById(R.id.bottom_bg_2);
			View shadowLine = parent.findViewById(R.id.shadow_line);
			View digitsCopy = parent.findViewById(R.id.digits_copy);

			// Keyed on digitsShown before the flip: an inward run shows the edit area, down arrow,
			// shadow line and button, and hides the up arrow and bottom background.
			editArea.setVisibility(digitsShown ? View.VISIBLE : View.INVISIBLE);
			dialpadArrowUp.setVisibility(!digitsShown ? View.VISIBLE
					: View.INVISIBLE);
			dialpadArrowDown
					.setVisibility(digitsShown ? View.VISIBLE : View.INVISIBLE);

			bottomBg2.setVisibility(!digitsShown ? View.VISIBLE : View.INVISIBLE);

			shadowLine
					.setVisibility(digitsShown ? View.VISIBLE : View.INVISIBLE);

			View dualButton = null;
			if (SimFeatures.simEnabled) {
				dualButton = parent.findViewById(R.id.dual_button);
				if (dualButton.getVisibility() != View.GONE) {
					dualButton
							.setVisibility(digitsShown ? View.VISIBLE
									: View.INVISIBLE);
				} else {
					dialButton
							.setVisibility(digitsShown ? View.VISIBLE
									: View.INVISIBLE);
				}
			} else {
				dialButton.setVisibility(digitsShown ? View.VISIBLE
						: View.INVISIBLE);
			}

			// The digit field stays visible either way but, after a collapse, is disabled and
			// drops touches while digits_copy is shown to take the tap that expands it again.
			digits.setVisibility(View.VISIBLE);
			((EditText) digits).setCursorVisible(false);
			((EditText) digits).setEnabled(digitsShown);
			((BaiduEditText) digits).setBiasTouchEvent(!digitsShown);

			digitsCopy.setVisibility(digitsShown ? View.GONE : View.VISIBLE);

			OnSwipeListener swipeListener = listener.get();
			if (swipeListener != null) {
				// The listener gets the value from before the flip.
				swipeListener.onSwipe(digitsShown);
			}

			// Flipped last so the next startShowAnimation runs the other way.
			digitsShown = !digitsShown;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Base state
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		View parent = dialpadView.get();
		if (parent != null) {
			View digits = parent.findViewById(R.id.digits);
			View digitsCopy = parent.findViewById(R.id.digits_copy);
			// Base state at the start of either direction: digits shown, copy hidden.
			digits.setVisibility(View.VISIBLE);
			digitsCopy.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Animates only when digitsShown is true, which holds after a collapsing run has ended.
		toggleIfMatches(true);
		v.invalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (context != null) {
			// Returns false so the view's own handling, including onClick, still runs.
			DialpadGestureDetector.getInstance(context).onTouchEvent(event);
			v.invalidate();
		}
		return false;
	}

}
