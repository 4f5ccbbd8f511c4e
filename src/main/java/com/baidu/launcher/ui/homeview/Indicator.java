/*
 * Row of page-indicator dots, one ImageView child per page, laid out centred in the view with a
 * fixed size and gap read from attributes. Pages add and remove dots with addIndicatorItem and
 * removeIndicatorItem. setCurrentScreen highlights one dot by setting its image level to 1 and
 * every other dot to 0.
 */
package com.baidu.launcher.ui.homeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.lightos.log.LightLog;

public class Indicator extends ViewGroup 
{
	
	protected Context context;
	private int currentPage = 0;
	/**
	 * Dot size and spacing in pixels, taken from the Indicator attributes; a missing attribute
	 * gives -1.
	 */
	private int indicatorWidth; 		// indicator width
	private int indicatorHeight; 		// indicator heigh
	private int indicatorGap; 			// indicator distance
	private float lastTouchX = -1; 
	private boolean slipEnabled = false;
	private boolean dragging = false;

	/**
	 * Stored by setCallback.
	 */
	private SelectAllClickListener callback = null; // callback 

	public Indicator(Context context)
	{
		this(context, null);
	}

	public Indicator(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public Indicator(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Indicator, defStyle, 0);
		indicatorWidth = a.getDimensionPixelSize(R.styleable.Indicator_indicatorWidth, -1);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.Indicator_indicatorHeight, -1);
		indicatorGap = a.getDimensionPixelSize(R.styleable.Indicator_indicatorGap, -1);
		a.recycle();
		setAlwaysDrawnWithCacheEnabled(false);
	}
	
	//set current show page item
	private void setCurrentShow(int index)
	{
		// An out-of-range index returns early and leaves the levels unchanged.
		if(index < 0 || index >= getChildCount()) 
			return;
		for(int i = 0; i < getChildCount(); ++i)
		{
			ImageView iv = (ImageView) getChildAt(i);
			if(i == index)
				iv.setImageLevel(1); 
			else
				iv.setImageLevel(0); 
		}
	}
	
	
	public void addIndicatorItem()
	{
		ImageView iView = new ImageView(context);
		iView.setImageResource(R.drawable.home_indicator);
		// New dots start at level 0, the unselected state.
		iView.setImageLevel(0); 
		iView.setScaleType(ImageView.ScaleType.CENTER);
		addView(iView);
	}
		
	public void removeIndicatorItem()
	{
		// Removing from an empty indicator does nothing; otherwise the last dot is removed.
		if (getChildCount() < 1)
		{
			return ;
		}		
		removeViewAt(getChildCount() - 1);
	}
	
	@Override
	public void dispatchDraw(Canvas canvas) 
	{		
		super.dispatchDraw(canvas);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
		int childCount = getChildCount();
		if (childCount <= 0) 
		{
			LightLog.debug("Indicator", "on child found");
			return ;
		}		
		// Centres the row. For example, a 300 px width with 3 dots of 10 px and 8 px gaps gives
		// (300 - 30 - 16) / 2 = 127 for the first dot. The total counts GONE children too,
		// although they get no slot below. A row wider than the view starts at 0 rather than a
		// negative offset.
		int left = (getWidth() - childCount * indicatorWidth - (childCount - 1) * indicatorGap ) / 2;
		//center horizontal
		int top = (getHeight() - indicatorHeight) / 2;
		//center vertical
		if (left <= 0) left = 0;
		if (top <= 0) top = 0;	
		for (int i = 0; i < childCount; ++i)
		{
			View child = getChildAt(i);
			//do not display item which setting 'View.GONE'
			if (child.getVisibility() != View.GONE)
			{
				child.layout(left, top, left + indicatorWidth, top + indicatorHeight);
				left += indicatorWidth  + indicatorGap;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);
	
		// The view needs a bounded size from its parent, and it takes the full given size as its
		// own.
		if ( widthMeasureMode == MeasureSpec.UNSPECIFIED || heightMeasureMode == MeasureSpec.UNSPECIFIED ) {
			throw new RuntimeException("AppDock cannot have UNSPECIFIED dimensions");
		}

		// Each child gets exactly the indicator width and height
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(
					MeasureSpec.makeMeasureSpec(indicatorWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY));
		}

		setMeasuredDimension(widthMeasureSize, heightMeasureSize);
	}            
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{			
		return super.onTouchEvent(event);
	}
	
	public void setCallback(SelectAllClickListener listener)
	{
		callback = listener;
	}
	
	public void setCurrentScreen(int index)
	{
		// Indexes outside the current dots are ignored, so currentPage always names an existing
		// dot.
		if (index < 0 || index >= getChildCount())
		{
			return ;
		}		
		this.currentPage = index;
		this.setCurrentShow(this.currentPage);
	}
	
	public void setSlip(boolean enabled)
	{
		this.slipEnabled = enabled;
	}
	
}
