/*
 * Popup layout holding fan-shaped variants, one per screen position. selectFan makes one variant
 * visible and remembers its MyView background, setChildViewOnclickListener binds the five buttons
 * inside it, and playAnimation fades them in (phase 1) or out with listeners that hide children
 * and dismiss the dialog. The calls depend on that order because each uses fields the previous one
 * sets. launchIntent starts a button's activity and shows a toast when that fails.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.launcher.R;

public class Popupview extends FrameLayout {
	private MyView fanView;
	/**
	 * The default 5 is the centered variant.
	 */
	private int fanType = 5;
	View currentView;
	ImageView wallpaperButton;
	ImageView themeButton;
	ImageView fontButton;
	ImageView freeHomeButton;
	ImageView centerButton;
	Context context;

	public Popupview(Context context) {
		super(context);
		this.context = context;
	}

	public Popupview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public Popupview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public View selectFan(int type) {
		fanType = type;

		// The centered variant is the fallback, so an unknown type still gets a view from the
		// layout's center id.
		currentView = findViewById(R.id.theme_popup_center);

		switch (fanType) {
		case 0:
			currentView = findViewById(R.id.theme_popup_top);
			break;
		case 1:
			currentView = findViewById(R.id.theme_popup_top_left);
			break;
		case 2:
			currentView = findViewById(R.id.theme_popup_top_right);
			break;
		case 3:
			currentView = findViewById(R.id.theme_popup_left);
			break;
		case 4:
			currentView = findViewById(R.id.theme_popup_right);
			break;
		case 5:
			currentView = findViewById(R.id.theme_popup_center);
			break;
		default:
			break;
		}
		// Each variant must contain an animation_bg MyView; it is looked up inside the chosen
		// variant, not across the whole layout.
		fanView = (MyView) currentView.findViewById(R.id.animation_bg);
		currentView.setVisibility(View.VISIBLE);
		return currentView;
	}

	public void playAnimation(int phase, Dialog dialog) {

		// Phase 1 opens the popup; any other value plays the closing sequence.
		if (phase == 1) {

			fanView.setFanType(fanType);
			fanView.init();

			Animation appearUp = PopupManager.getInstance().createFadeIn();
			// setAnimation only attaches the animation; it runs when the view is next drawn, which
			// making it visible brings about.
			centerButton.setAnimation(appearUp);
			centerButton.setVisibility(View.VISIBLE);

			Animation[] appearThreeAnima = PopupManager.getInstance()
					.createFadeInSet();
			wallpaperButton.setAnimation(appearThreeAnima[0]);
			themeButton.setAnimation(appearThreeAnima[1]);
			fontButton.setAnimation(appearThreeAnima[2]);
			freeHomeButton.setAnimation(appearThreeAnima[3]);
		} else {
			// The center button is disabled first, so a second tap during the fade-out can't start
			// another close.
			centerButton.setEnabled(false);

			fanView.setFanType(fanType);
			fanView.releaseNodes();

			Animation[] hideThreeAnima = PopupManager.getInstance()
					.createFadeOutSet();
			// Each button gets its own fade-out and listener; only the wallpaper button's listener
			// receives the dialog to dismiss.
			wallpaperButton.startAnimation(hideThreeAnima[0]);
			hideThreeAnima[0]
					.setAnimationListener(new DismissAnimationListener(this,
							dialog));

			themeButton.startAnimation(hideThreeAnima[1]);
			hideThreeAnima[1]
					.setAnimationListener(new HideChildAnimationListener(this));

			fontButton.startAnimation(hideThreeAnima[2]);
			hideThreeAnima[2]
					.setAnimationListener(new HideSecondAnimationListener(this));

			freeHomeButton.startAnimation(hideThreeAnima[3]);
			hideThreeAnima[3]
					.setAnimationListener(new HideThirdAnimationListener(this));
		}
	}

	/**
	 * Returns false and shows a toast when the activity is missing, not permitted, or
	 * startActivity throws NullPointerException; other exceptions propagate.
	 */
	public boolean launchIntent(Intent intent, Object tag) {

		boolean success = true;
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			success = false;
		} catch (SecurityException e) {
			success = false;
		} catch (NullPointerException e) {
			success = false;
		}
		if (!success) {
			Toast.makeText(context, R.string.activity_not_found,
					Toast.LENGTH_SHORT).show();
		}
		return success;
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

	}

	/**
	 * Requires selectFan first, because the buttons are looked up inside currentView. Every
	 * listener receives this view and the dialog.
	 */
	public void setChildViewOnclickListener(Dialog dialog) {
		wallpaperButton = (ImageView) currentView
				.findViewById(R.id.widget_wallpaper);
		wallpaperButton.setOnClickListener(new WallpaperClickListener(this,
				dialog));

		themeButton = (ImageView) currentView.findViewById(R.id.widget_theme);
		themeButton.setOnClickListener(new ThemeClickListener(this, dialog));

		fontButton = (ImageView) currentView.findViewById(R.id.widget_font);
		fontButton.setOnClickListener(new FontClickListener(this, dialog));

		freeHomeButton = (ImageView) currentView
				.findViewById(R.id.widget_freehome);
		freeHomeButton.setOnClickListener(new HomeClickListener(this, dialog));

		centerButton = (ImageView) currentView.findViewById(R.id.widget_center);
		centerButton.setOnClickListener(new DismissClickListener(this, dialog));
	}

}
