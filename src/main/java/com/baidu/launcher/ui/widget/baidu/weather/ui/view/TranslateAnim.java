/*
 * Moves a node's x and y from one point to another set by setTarget as Anim steps it.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

public class TranslateAnim extends Anim{

	private int mFromX;
	private int mFromY;
	private int mToX;
	private int mToY;
	
	/**
	 * 平移动画
	 */
	public TranslateAnim(Node Node) {
		super(Node);
	}

	@Override
	public void doTransform(float interpolatedTime) {
		// Truncates: (0, 0) to (100, 50) at 0.3 gives (30, 15).
		int interpolateX = (int)((mToX - mFromX) * interpolatedTime) + mFromX;
		int interpolateY = (int)((mToY - mFromY) * interpolatedTime) + mFromY;
		mNode.x = interpolateX;
		mNode.y = interpolateY;
	}
	
	public void setTarget(int fX,int fY,int tX,int tY){
		mFromX = fX;
		mFromY = fY;
		mToX = tX;
		mToY = tY;
	}

}
