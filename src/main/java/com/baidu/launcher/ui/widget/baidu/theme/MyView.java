/*
 * Node view that owns one ArcWipeNode animating a fan-shaped popup background. setFanType picks
 * the background image and wipe direction for the popup's screen position. init calls the node's
 * initialize and releaseNodes calls its reset, and each is followed by invalidate so NodeView
 * redraws.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.launcher.R;

public class MyView extends NodeView {

	private ArcWipeNode animation;

	public MyView(Context context) {
		super(context);

		initAnimation();
	}

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initAnimation();
	}

	public MyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initAnimation();
	}

	/**
	 * Called from every constructor, so the node exists and is registered with NodeView before any
	 * other method here runs.
	 */
	private void initAnimation() {
		animation = new ArcWipeNode(getContext());

		addNode(animation);
	}

	public void init() {
		animation.initialize();
		invalidate();
	}

	public void releaseNodes() {
		animation.reset();
		invalidate();
	}
	
	/**
	 * Types 0 to 4 match ThemeIcon's positions: top, top-left, top-right, left and right. Any
	 * other value, including the centered 5, uses the bottom image with direction 0. The image is
	 * sized from getWidth and getHeight, which are zero before layout.
	 */
	public void setFanType(int type){
		switch(type){
		case 0:
			animation.loadImage(getContext(), R.drawable.theme_popup_top_bg, getWidth(), getHeight());
			animation.setDirection(3);
			break;
		case 1:
			animation.loadImage(getContext(), R.drawable.theme_popup_left_top_bg, getWidth(), getHeight());
			animation.setDirection(2);
			break;
		case 2:
			animation.loadImage(getContext(), R.drawable.theme_popup_right_top_bg, getWidth(), getHeight());
			animation.setDirection(5);
			break;
		case 3:
			animation.loadImage(getContext(), R.drawable.theme_popup_left_bg, getWidth(), getHeight());
			animation.setDirection(1);
			break;
		case 4:
			animation.loadImage(getContext(), R.drawable.theme_popup_right_bg, getWidth(), getHeight());
			animation.setDirection(4);
			break;
		default:
			animation.loadImage(getContext(), R.drawable.theme_popup_buttom_bg, getWidth(), getHeight());
			animation.setDirection(0);
			break;
		}
	}
}
