/*
 * Base for drawable scene nodes: NodeRenderer reads the public position, pivot, rotation and scale
 * fields to build each node's matrix, calls updateTweens so attached tweens can change them, then
 * calls draw.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeNode {
	// Pixel coordinates
	public int x;
	public int y;
	public int width;
	public int height;

	// Transformation values
	public int pivotX;
	public int pivotY;
	public float scale;
	public float rotation;
	public int alpha;

	public List<Tween> tweens;

	/* Methods */
	public ThemeNode() {
		this.scale = 1.0f;
		this.rotation = 0.0f;
		this.alpha = 255;
		this.initFields();
		paint = new Paint();
	}

	private void initFields() {
		this.tweens = new ArrayList<Tween>();
		this.width = 0;
		this.height = 0;
		// Width and height are zero here, so both pivots start at 0; they are not recomputed when
		// the size changes.
		this.pivotX = this.width / 2;
		this.pivotY = this.height / 2;
	}

	public void addTween(final Tween tween) {
		this.tweens.add(tween);
	}

	public void updateTweens() {
		for (Tween t : this.tweens) {
			t.update();
		}
	}
	
	private NodeView nodeView;
	public void setNodeView(NodeView view){
		nodeView = view;
	}
	protected Paint paint;

	public abstract void draw(Canvas canvas, Matrix matrix);
	
	public void release(){}
}
