/*
 * Animates a node's alpha field between two integers, using the fraction Anim's Step supplies.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

public class AlphaAnim extends Anim{

	private int mFromAlpha;
	private int mToAlpha;
	
	/**
	 * 透明度动画
	 */
	public AlphaAnim(Node Node) {
		super(Node);
	}

	@Override
	public void doTransform(float interpolatedTime) {
		// Truncates: from 0 to 255 at 0.5 gives 127.
		int interpolateAlpha = (int)((mToAlpha - mFromAlpha) * interpolatedTime) + mFromAlpha;
		mNode.alpha = interpolateAlpha;
	}
	
	public void setTargetAlpha(int from, int to){
		mFromAlpha = from;
		mToAlpha = to;
	}

}
