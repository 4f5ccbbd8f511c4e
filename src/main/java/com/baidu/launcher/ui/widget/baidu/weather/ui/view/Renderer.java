/*
 * Steps and draws the view's nodes in list order, so later nodes paint over earlier ones.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class Renderer {
	private NodeView mView;
	private Matrix mMatrix;
	int count = 0;

	public Renderer(NodeView view) {
		mView = view;
		mMatrix = new Matrix();
	}

	public void doDraw(Canvas canvas) {
		for (Node n : mView.getNodes()) {
			n.animStep();
			// Animations still step on invisible nodes, so a fade-in from alpha 0 advances; only
			// drawing is skipped.
			if (n.alpha != 0) {
				mMatrix.reset();
				//平移
				mMatrix.setTranslate(n.x, n.y);
				//旋转
				mMatrix.postRotate(n.rotateAngle, n.x + n.mPivotX, n.y
						+ n.mPivotY);
				//缩放
				mMatrix.postScale(n.scaleFactor, n.scaleFactor, n.x + n.mPivotX, n.y + n.mPivotY);
				
				n.doDraw(canvas, mMatrix);
			}
		}

	}
}
