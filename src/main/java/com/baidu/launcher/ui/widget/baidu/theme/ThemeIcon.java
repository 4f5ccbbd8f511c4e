/*
 * Theme widget icon that opens a fan popup when tapped. It measures where the icon sits on screen
 * to choose one of six fan types and computes how far the logo's center lies from the screen
 * center. It passes the inflated Popupview and those values to PopupManager, which returns the
 * dialog to show. The icon is disabled on tap so repeated taps don't stack popups, and the show
 * and dismiss listeners receive this view.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.launcher.R;
import com.baidu.launcher.ubc.UbcReport;

public class ThemeIcon extends FrameLayout implements View.OnClickListener 
{
	View themeIconView;
	private ImageView logoView;
	private Popupview popupView;
	
	private Context context;
	/**
	 * Static and refilled from dimension resources on every inflation, so all instances share the
	 * latest values.
	 */
	private static int topLimit;
	private static int leftLimit;
	private static int rightLimit;
	
	public ThemeIcon(Context context) 
	{
		super(context);
		this.context = context;
	}

	public ThemeIcon(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.context = context;
	}

	public ThemeIcon(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		this.context = context;
	}
	
	/**
	 * Compares the icon's left and top positions and its distance from the right edge against the
	 * limits. For example, left and top both below their limits give 1, and left below its limit
	 * with top above it gives 3. When no branch matches, such as an icon in the middle lower area
	 * or exactly on a limit, the centered type 5 remains.
	 */
	private int getShowLocation()
	{	
		int[] location = getThemeIconLocationOnScreen();
		int fanType = 5;
		int left = location[0];
		int top = location[1];
		int right = location[2];
		if(left<leftLimit && top<topLimit)
			fanType = 1;//左上
		else if(left>leftLimit && right>rightLimit && top<topLimit)
			fanType = 0;//正上
		else if(right<rightLimit && top<topLimit)
			fanType = 2;//右上
		else if(left<leftLimit && top>topLimit)
			fanType = 3;//左
		else if(right<rightLimit && top>topLimit)
			fanType = 4;//右
		return fanType;
	}
	
	private int getStatusBarHeight(){
		return getResources().getDimensionPixelSize(R.dimen.status_bar_height);
	}
	
	private int[] getThemeIconLocationOnScreen() 
	{
		int[] location = new int[2];
		int[] size = getWidthHeight();
		themeIconView.getLocationOnScreen(location);
		// Returns left, top, distance to the right edge and distance to the bottom edge in screen
		// pixels. For example, display width 1080, x 900 and icon width 120 give a right distance
		// of 60.
		return new int[] { location[0] , location[1], size[0] - location[0] - themeIconView.getWidth(), size[1] - location[1] - themeIconView.getHeight()};
	}

	private int[] getWidthHeight() 
	{
		int[] size = new int[2];
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		DisplayMetrics metric = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metric);
 
		size[0] = metric.widthPixels;
		size[1] = metric.heightPixels;
 
		return size;
	}
	 
	@Override
	public void onClick(View v) 
	{
		// The icon is disabled here and not re-enabled in this method, so later taps are ignored
		// until something enables it again.
		if (themeIconView.isEnabled()) 
		{
			UbcReport.reportBaiduWidgetGlorifyWidget(context);
			themeIconView.setEnabled(false);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupView = (Popupview) inflater.inflate( R.layout.theme_icon_popupwindow, null);
			
			int fanType = getShowLocation();
			
			// offset of the logo's center from the screen center
			int[] oneLocation = new int[2];
			logoView.getLocationInWindow(oneLocation);
			// Example: a 1080x1920 screen, a 80-pixel square logo at (500, 1700) in the window and
			// a 50-pixel status bar give center (540, 1740), xOffset 0 and yOffset 1740 - 960 - 25
			// = 755.
			int oneX = oneLocation[0] + logoView.getWidth() / 2;
			int oneY = oneLocation[1] + logoView.getHeight() / 2;
			
			int xOffset = oneX - getWidthHeight()[0] / 2;
			int yOffset = oneY - getWidthHeight()[1] / 2
					- getStatusBarHeight() / 2;
			// For the centered fan, the vertical offset moves up by half the logo height minus 14
			// pixels.
			if (fanType == 5) {
				yOffset -= logoView.getHeight() / 2 - 14;
			}

			PopupDialog popup = PopupManager.getInstance().show(context, popupView,
					fanType, yOffset, xOffset);
			// Listeners are attached before show, so the show callback is not missed.
			popup.setOnShowListener(new IconShowListener(this));
			popup.setOnDismissListener(new IconDismissListener(this));
			popup.show();
		}
	}
	
	@Override
	protected void onFinishInflate() 
	{
		super.onFinishInflate();
		
		Resources res = context.getResources();
		// Dimensions are truncated to whole pixels.
		ThemeIcon.topLimit = (int)res.getDimension(R.dimen.min_top);
		ThemeIcon.leftLimit = (int)res.getDimension(R.dimen.min_left);
		ThemeIcon.rightLimit = (int)res.getDimension(R.dimen.min_right);
		
		themeIconView = findViewById(R.id.widget_theme_icon);
		logoView = (ImageView) findViewById(R.id.widget_theme_logo);
		themeIconView.setOnClickListener(this);
	}
}
