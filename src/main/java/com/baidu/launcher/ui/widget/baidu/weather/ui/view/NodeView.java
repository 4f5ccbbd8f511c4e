/*
 * A View that owns Nodes and draws them through a Renderer. Each onDraw steps and draws every
 * node, then invalidates again while any Anim is still running, so the frame loop stops by itself
 * once all have stopped and restarts only when something invalidates the view.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NodeView extends View {

	private Renderer mRender;
	private List<Node> mNodes;

	public NodeView(Context context) {
		super(context);
		init();
	}

	public NodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public NodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mRender = new Renderer(this);
		mNodes = new ArrayList<Node>();
	}

	public void addNode(Node node){
		mNodes.add(node);
		node.addParent(this);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	
	public void recycleAllNode(){
		for(Node node : mNodes){
			node.doRecycle();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		mRender.doDraw(canvas);
		// Checked after drawing, so an animation that stops during this frame still has its final
		// value drawn.
		if(needRedraw()){
			this.invalidate();
		}
	}

	/**
	 * 根据动画运行状态判断是否需要继续重绘
	 */
	public boolean needRedraw() {
		for(Node n : mNodes){
			for(Anim a : n.mAnims){
				if(a.mStatus == Anim.STATUS_RUNNING){
					return true;
				}
			}
		}
		return false;
	}

	protected List<Node> getNodes() {
		return mNodes;
	}

	public float convertDpToPixel(float dp){
		Resources resources = getContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Example: densityDpi 320 gives a factor of 2, so 10 dp becomes 20 px.
		return dp * (metrics.densityDpi / 160f);
	}
}
