/*
 * Generic view that keeps a list of ThemeNode objects and leaves drawing to a NodeRenderer. After
 * each draw it checks every node's tweens and calls invalidate while any is running, so frames
 * continue until all tweens stop. Nodes are released when the view is detached.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// a view that holds nodes and draws them
public class NodeView extends View {

	// class that is responsible for rendering nodes in this view
	private NodeRenderer renderer;
	private List<ThemeNode> nodes;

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
		renderer = new NodeRenderer(this);
		nodes = new ArrayList<ThemeNode>();
	}

	/**
	 * Called only from onDetachedFromWindow; released nodes remain in the list.
	 */
	private void releaseNodes() 
	{
		for (ThemeNode node : nodes) {
			node.release();
		}
	}

	/**
	 * Also gives the node a back-reference to this view.
	 */
	public void addNode(ThemeNode node) {
		nodes.add(node);
		node.setNodeView(this);
	}

	public boolean hasRunningAnimation() {
		boolean animating = false;

		for (ThemeNode node : nodes) {
			for (Tween tween : node.tweens) {
				// state 0 means the tween is running
				if (tween.state == 0) {
					animating = true;
					break;
				}
			}
		}

		return animating;
	}

	/**
	 * Returns the live list rather than a copy, so nodes added through it don't get setNodeView
	 * called.
	 */
	protected List<ThemeNode> getNodes() {
		return nodes;
	}
	
	@Override
	protected void onDetachedFromWindow() {
		releaseNodes();
		super.onDetachedFromWindow();
		Log.d("FPSLIMIT", "detached");
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		renderer.drawNodes(canvas);
		
		// Invalidating from onDraw schedules the next frame. Once no tween is running, redrawing
		// stops until something else invalidates.
		if (hasRunningAnimation()) {
			invalidate();
		}
	}

}
