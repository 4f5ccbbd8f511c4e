/*
 * Process-wide singleton that builds the popup dialog and drives its animations. show stores the
 * view, mode and offsets, creates a PopupDialog and positions its window, but leaves showing it to
 * the caller; animateIn and hide then play Popupview animations 1 and 2 on the most recent dialog.
 * The remaining methods only build alpha animations: single 300-long fades and staggered four-step
 * sets for the child views.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.baidu.launcher.R;

public class PopupManager {

	private Context context;
	private Popupview popupView;
	private PopupDialog dialog;

	private int xOffset;
	private int yOffset;
	private int mode;

	static private Object lock = new Object();
	static private PopupManager instance = null;

	private PopupManager() {
	}

	/**
	 * Creation happens under the lock so concurrent first calls get one instance.
	 */
	static public PopupManager getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new PopupManager();
			}
		}
		return instance;
	}

	// 重新定位对话框
	private void applyLayout() {
		Window win = dialog.getWindow();

		// A fresh LayoutParams replaces the window's attributes; with CENTER gravity, x and y are
		// offsets from the centred position.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.gravity = Gravity.CENTER;
		lp.x = xOffset;
		lp.y = yOffset;

		win.setAttributes(lp);
	}

	/**
	 * Note the order: dy comes before dx. Each call replaces the stored dialog, so hide and
	 * animateIn no longer reach an earlier one.
	 */
	public PopupDialog show(Context context, Popupview rootView,
			int viewMode, int dy, int dx) {
		mode = viewMode;
		xOffset = dx;
		yOffset = dy;

		popupView = rootView;
		this.context = context;
		dialog = new PopupDialog(this.context, R.style.Popup_dialog,
				popupView, mode);

		applyLayout();

		return dialog;
	}

	public void animateIn() {
		if ((dialog != null) && (popupView != null)) {
			popupView.playAnimation(1, dialog);
		}
	}

	/**
	 * Does nothing unless the latest dialog is showing; the dialog is not dismissed here.
	 */
	public void hide() {
		if ((dialog != null) && (dialog.isShowing())) {
			if (popupView != null) {
				popupView.playAnimation(2, dialog);
			}
		}
	}

	// 弹出窗口fade-in动画
	public Animation createFadeIn() {
		AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim.setDuration(300);
		return alphaAnim;
	}

	// 弹出窗口fade-out动画
	public Animation createFadeOut() {
		AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim.setDuration(300);
		return alphaAnim;
	}

	// 子View fade-in动画，错开显示
	public Animation[] createFadeInSet() {

		AlphaAnimation alphaAnim1 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim1.setInterpolator(new LinearInterpolator());
		alphaAnim1.setDuration(100);

		AlphaAnimation alphaAnim2 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim2.setInterpolator(new LinearInterpolator());
		alphaAnim2.setStartOffset(100);
		alphaAnim2.setDuration(100);

		AlphaAnimation alphaAnim3 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim3.setInterpolator(new LinearInterpolator());
		alphaAnim3.setStartOffset(200);
		alphaAnim3.setDuration(100);

		AlphaAnimation alphaAnim4 = new AlphaAnimation(0.0f, 1.0f);
		alphaAnim4.setInterpolator(new LinearInterpolator());
		alphaAnim4.setStartOffset(300);
		alphaAnim4.setDuration(100);

		// Staggered by 100 each: the four fades run over 0-100, 100-200, 200-300 and 300-400.
		Animation[] set = { alphaAnim1, alphaAnim2, alphaAnim3, alphaAnim4 };

		return set;
	}

	public Animation[] createFadeOutSet() {
		AlphaAnimation alphaAnim1 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim1.setInterpolator(new LinearInterpolator());
		alphaAnim1.setStartOffset(200);
		alphaAnim1.setDuration(100);

		AlphaAnimation alphaAnim2 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim2.setInterpolator(new LinearInterpolator());
		alphaAnim2.setStartOffset(100);
		alphaAnim2.setDuration(100);

		AlphaAnimation alphaAnim3 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim3.setInterpolator(new LinearInterpolator());
		alphaAnim3.setDuration(100);

		AlphaAnimation alphaAnim4 = new AlphaAnimation(1.0f, 0.0f);
		alphaAnim4.setInterpolator(new LinearInterpolator());
		alphaAnim4.setDuration(100);

		// Reverse stagger: elements 3 and 4 fade together over 0-100, then element 2 over 100-200,
		// then element 1 over 200-300.
		Animation[] set = { alphaAnim1, alphaAnim2, alphaAnim3, alphaAnim4 };

		return set;
	}

	public boolean isShowing() {
		return dialog != null ? dialog.isShowing() : false;
	}
}
