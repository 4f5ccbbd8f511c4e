/*
 * GridView that works out the adapter position under a point by hit-testing its child views'
 * actual bounds.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class FolderWorkspace extends GridView {
	private Rect childRect;

	public FolderWorkspace(Context context) {
		super(context);
	}

	public FolderWorkspace(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FolderWorkspace(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public int pointToPosition(int x, int y) {
		if (childRect == null) {
			childRect = new Rect();
		}
		int count = getChildCount();
		// Later children, drawn on top in default order, are tested first; GONE children are
		// skipped, INVISIBLE ones still count. E.g. a hit on child index 2 with first visible
		// position 12 returns 14.
		for (int i = count - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.VISIBLE && child.getVisibility() != View.INVISIBLE) {
				continue;
			}
			child.getHitRect(childRect);
			if (childRect.contains(x, y)) {
				return getFirstVisiblePosition() + i;
			}
		}
		return INVALID_POSITION;
	}
}
