/*
 * Holds the state one scene element shares with its animations: position, size, scale, rotation,
 * alpha and pivot are public fields that Anim subclasses write and Renderer reads. Subclasses draw
 * with the matrix they are given, and the node forwards start, stop, finish and per-frame step
 * calls to each of its animations.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public abstract class Node {
	public int x;
	public int y;
	
	public int width;
	public int height;
	
	public float scaleFactor = 1.0f;
	public float rotateAngle = 0.0f;
	public int alpha = 255;
	
	public int mPivotX;
	public int mPivotY;
	
	protected Paint mPaint = new Paint();
	
	public List<Anim> mAnims;
	private NodeView mParentView;
	
	public Node(){
		init();
	}

	private void init() {
		mAnims = new ArrayList<Anim>();
		width = 0;
		height = 0;
		// Width and height are still 0, so the pivot starts at the top-left corner until assigned.
		mPivotX = width/2;
		mPivotY = height/2;
	}
	
	public void doRecycle(){
		
	}
	
	public abstract void doDraw(Canvas canvas, Matrix matrix);
	
	public void addAnim(Anim a) {
		mAnims.add(a);
	}
	
	public void setAlpha(int alpha){
		this.alpha = alpha;
		mPaint.setAlpha(this.alpha);
	}
	
	public void startAnims() {
		for(Anim a : mAnims) {
			a.start();
		}
	}
	
	public void stopAnims() {
		for(Anim a : mAnims) {
			a.stop();
		}
	}
	
	public void finishAnims() {
		for(Anim a : mAnims) {
			a.finish();
		}
	}

	public void animStep() {
		for(Anim a : mAnims) {
			a.Step();
		}
	}

	public void removeAnim(Anim a) {
		mAnims.remove(a);
	}

	public void addParent(NodeView nodeView) {
		mParentView = nodeView;
	}
	
	public NodeView getParent() {
		return mParentView;
	}

	/**
	 * Needs the parent set by NodeView.addNode; before that, getParent() returns null.
	 */
	public float dp2px(float dp) {
		return getParent().convertDpToPixel(dp);
	}

	public int dp2px(int dp) {
		return (int) getParent().convertDpToPixel(dp);
	}
}
