/*
 * Draws every node of a NodeView in list order, advancing each node's tweens just before drawing
 * it so the frame uses fresh values.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.graphics.Canvas;
import android.graphics.Matrix;

public class NodeRenderer {

	/* Member variables */
	private NodeView nodeView;
	private Matrix matrix;
	int frameCount=0;

	/* Methods */
	public NodeRenderer(final NodeView nodeView) {
		this.nodeView = nodeView;
		this.matrix = new Matrix();
	}

	public void drawNodes(final Canvas can) {
		for (ThemeNode n : this.nodeView.getNodes()) {
			n.updateTweens();

			// Update transformation matrix
			matrix.reset();
			// Translate to (x, y), rotate around the pivot offset by that position, then scale
			// around the pivot without that offset.
			matrix.setTranslate(n.x, n.y);
			matrix.postRotate(n.rotation, n.x + n.pivotX, n.y + n.pivotY);
			matrix.postScale(n.scale, n.scale, n.pivotX, n.pivotY);
			n.draw(can, matrix);
		}
	}
}
