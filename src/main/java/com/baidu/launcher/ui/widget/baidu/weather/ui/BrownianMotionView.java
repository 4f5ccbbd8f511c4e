/*
 * Draws an animated weather backdrop: a background image node plus fifteen dot nodes and three
 * cloud nodes that glide and fade. setMotionType picks bitmaps and speeds for a weather type, and
 * doMotion then gives each moving node a start point and a target so its animations run. Each
 * frame draws all nodes into an off-screen bitmap, cuts that bitmap to the nine-patch mask's
 * alpha, and copies it to the screen. onDraw relies on the bitmap and canvas built in
 * onSizeChanged. setBGResId decodes and scales a background resource on a worker thread through
 * DecodeTask, then passes it to setBGImage.
 */
package com.baidu.launcher.ui.widget.baidu.weather.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.NinePatchDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;

import com.baidu.launcher.R;
import com.baidu.launcher.ui.widget.baidu.weather.ui.view.ImageNode;
import com.baidu.launcher.ui.widget.baidu.weather.ui.view.NodeView;

import java.util.ArrayList;
import java.util.List;

public class BrownianMotionView extends NodeView {
	public static final int TYPE_CLOUDY = 2;
	public static final int TYPE_DUSTY = 4;
	public static final int TYPE_FOGGY = 3;
	public static final int TYPE_RAINY = 5;
	public static final int TYPE_SNOW = 6;
	public static final int TYPE_SUNNY_DAY = 0;
	public static final int TYPE_SUNNY_NIGHT = 1;

	private static final int MAX_ANIM_LENGTH = 5000;

	/**
	 * One of the TYPE_ values; written by setMotionType and read by doMotion to choose which nodes
	 * move.
	 */
	private int mCurrentType = 0;// current Type
	private ImageNode mBgNode;
	private OverlayNode mClouds0;
	private OverlayNode mClouds1;
	private OverlayNode mClouds2;
	private List<OverlayNode> mDots;
	
	private Paint mMaskPaint = new Paint();
	/**
	 * DST_IN keeps the pixels already drawn only where the mask is opaque, scaled by the mask's
	 * alpha, so the nine-patch acts as a shape cut-out.
	 */
	private PorterDuffXfermode mPDmode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	NinePatchDrawable mBgMask = null;
	/**
	 * Off-screen frame buffer, reallocated at each size change, that all nodes are drawn into
	 * before masking.
	 */
	Bitmap mEffectBgContent = null;
	Canvas mContentCanvas = null;

	public BrownianMotionView(Context context) {
		super(context);
		init(context);
	}

	public BrownianMotionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BrownianMotionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		if (mBgNode == null) {
			mBgNode = new ImageNode(null);
			mBgNode.x = 0;
			mBgNode.y = 0;

			addNode(mBgNode);
		}
		// initDots runs before initClouds, but its setMotionType(TYPE_SUNNY_DAY) only touches the
		// dots, so the unset cloud fields are not reached.
		initDots();
		initClouds();
		mBgMask = (NinePatchDrawable) getContext().getResources().getDrawable(R.drawable.weather_effect_bg);
	}

	private void initClouds() {
		// Clouds start without a bitmap and get one only when setToCloudDark runs.
		mClouds0 = new OverlayNode(null);
		mClouds0.setMaxAlphaDuration(MAX_ANIM_LENGTH);
		addNode(mClouds0);

		mClouds1 = new OverlayNode(null);
		mClouds1.setMaxAlphaDuration(MAX_ANIM_LENGTH);
		addNode(mClouds1);

		mClouds2 = new OverlayNode(null);
		mClouds2.setMaxAlphaDuration(MAX_ANIM_LENGTH);
		addNode(mClouds2);
	}

	private void initDots() {
		mDots = new ArrayList<OverlayNode>();

		// NUM_OF_DOT is declared further down, but as a final field with a constant initializer it
		// is a compile-time constant, so it is already 15 here during construction.
		for (int i = 0; i < NUM_OF_DOT; i++) {
			OverlayNode dot = new OverlayNode(null);
			dot.setMaxAlphaDuration(MAX_ANIM_LENGTH);

			addNode(dot);

			mDots.add(dot);
		}
		setMotionType(TYPE_SUNNY_DAY);
	}

	private final int NUM_OF_DOT = 15;

	/**
	 * Speeds feed duration = distance * 1000 / speed in OverlayNode, so a lower value means a
	 * slower node: 300 at BIG_DOT_SPEED gives 10000.
	 */
	private final int SMALL_DOT_SPEED = 60;
	private final int MEDIUM_DOT_SPEED = 50;
	private final int BIG_DOT_SPEED = 30;

	private final int CLOUD_0_SPEED = 80;
	private final int CLOUD_1_SPEED = 100;
	private final int CLOUD_2_SPEED = 120;

	private void setToCloudDark() {
		mClouds0.setImageBitmap(ResourceHolder.getInstance(getContext()).mBitmapDarkCloud0);
		mClouds1.setImageBitmap(ResourceHolder.getInstance(getContext()).mBitmapDarkCloud1);
		mClouds2.setImageBitmap(ResourceHolder.getInstance(getContext()).mBitmapDarkCloud2);
	}
	
	private void setToSnow(List<OverlayNode> dots){
		for (int i = 0; i < dots.size(); i++) {
			OverlayNode dot = dots.get(i);
			// i % 3 rotates big, medium, small, so the 15 dots are five of each size, and bigger
			// dots move more slowly.
			switch (i % 3) {
			case 0:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getSnowDotBitmapBig());
				dot.setSpeed(BIG_DOT_SPEED);
				break;

			case 1:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getSnowDotBitmapMedium());
				dot.setSpeed(MEDIUM_DOT_SPEED);
				break;

			case 2:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getSnowDotBitmapSmall());
				dot.setSpeed(SMALL_DOT_SPEED);
				break;

			default:
				break;
			}

		}
	}
	/**
	 * Same big, medium, small rotation as setToSnow, using the day bitmaps.
	 */
	private void setToSunnyDay(List<OverlayNode> dots) {
		for (int i = 0; i < dots.size(); i++) {
			OverlayNode dot = dots.get(i);
			switch (i % 3) {
			case 0:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getDayDotBitmapBig());
				dot.setSpeed(BIG_DOT_SPEED);
				break;

			case 1:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getDayDotBitmapMedium());
				dot.setSpeed(MEDIUM_DOT_SPEED);
				break;

			case 2:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getDayDotBitmapSmall());
				dot.setSpeed(SMALL_DOT_SPEED);
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Same rotation again, using the night bitmaps.
	 */
	private void setToSunnyNight(final List<OverlayNode> dots) {
		for (int i = 0; i < dots.size(); i++) {
			OverlayNode dot = dots.get(i);
			switch (i % 3) {
			case 0:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getNightDotBitmapBig());
				dot.setSpeed(BIG_DOT_SPEED);
				break;

			case 1:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getNightDotBitmapMedium());
				dot.setSpeed(MEDIUM_DOT_SPEED);
				break;

			case 2:
				dot.setImageBitmap(ResourceHolder.getInstance(getContext()).getNightDotBitmapSmall());
				dot.setSpeed(SMALL_DOT_SPEED);
				break;

			default:
				break;
			}
		}

	}

	public void doMotion() {
		// Cloudy moves only the clouds; every other listed type moves the dots; an unknown type
		// starts nothing.
		switch (mCurrentType) {
		case TYPE_CLOUDY:
			doMotionCloud();
			break;
		case TYPE_RAINY:
			doMotionDot();
			break;
		case TYPE_SUNNY_DAY:
		case TYPE_SUNNY_NIGHT:
		case TYPE_DUSTY:
		case TYPE_FOGGY:
			doMotionDot();
			break;
		case TYPE_SNOW:
			doMotionDot();
			break;
		default:
			break;
		}
	}

	/**
	 * Each cloud starts at the right edge and travels left to x = 0 at its own speed, so the three
	 * clouds drift apart.
	 */
	public void doMotionCloud() {
		// cloud1
		mClouds0.x = getWidth();
		mClouds0.y = 0;
		mClouds0.setSpeed(CLOUD_0_SPEED);
		mClouds0.setTargetLocation(0, 0);

		// cloud2
		mClouds1.x = getWidth();
		// Aligns this cloud's bottom with cloud 0's bottom: heights 100 and 60 give y = 40.
		mClouds1.y = mClouds0.height - mClouds1.height;
		mClouds1.setSpeed(CLOUD_1_SPEED);
		mClouds1.setTargetLocation(0, mClouds1.y);

		// cloud3
		mClouds2.x = getWidth();
		mClouds2.y = mClouds0.height - mClouds2.height;
		mClouds2.setSpeed(CLOUD_2_SPEED);
		mClouds2.setTargetLocation(0, mClouds2.y);

		invalidate();
	}

	public void doMotionDot() {
		for (OverlayNode dot : mDots) {
			// Start and target are random points in [0, width) by [0, height); on a zero-sized
			// view both are 0, the distance is 0 and the duration is 0.
			int nx = (int) (getWidth() * Math.random());
			int ny = (int) (getHeight() * Math.random());
			dot.x = nx;
			dot.y = ny;

			int targetX = (int) (getWidth() * Math.random());
			int targetY = (int) (getHeight() * Math.random());
			dot.setTargetLocation(targetX, targetY);
		}
		invalidate();
	}
	
	
	/**
	 * Last measured size, read by DecodeTask as the scale target; setBGResId treats mWidth 0 as
	 * "not laid out yet".
	 */
	int mWidth;
	int mHeight;
	@Override 
	public void onDraw(Canvas canvas){
		mWidth = getWidth();
		mHeight = getHeight();
		// The buffer is reused, so last frame's pixels are cleared to transparent first.
		mEffectBgContent.eraseColor(0);
		// Nodes draw into the off-screen canvas, not the screen canvas, so the mask can still clip
		// them.
		super.onDraw(mContentCanvas);
		mBgMask.getPaint().setXfermode(mPDmode);
		mBgMask.draw(mContentCanvas);
		// The Xfermode is cleared after the masked draw so later draws of this drawable paint
		// normally.
		mBgMask.getPaint().setXfermode(null);
		canvas.drawBitmap(mEffectBgContent, 0, 0, mMaskPaint);
	}
	
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Frees the old buffer's pixels before replacing it with one of the new size.
		if(mEffectBgContent != null) mEffectBgContent.recycle();
		mEffectBgContent = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		mContentCanvas = new Canvas(mEffectBgContent);
		// The nine-patch stretches to the full view so the mask covers the whole buffer.
		if(mBgMask!=null) mBgMask.setBounds(0, 0, w, h);		//draw mask foreground.
	}

	public void setBGImage(Bitmap b) {
		mBgNode.setImageBitmap(b);
		invalidate();
	}

	/**
	 * 解码资源图片并缩放到视图大小作为背景
	 */
	public void setBGResId(final int resId) {
		// Not measured yet, so the decode is posted to the handler and starts after the current
		// pass, by which time a size may exist.
		if(mWidth==0 && getWidth() == 0){
			getHandler().post(new Runnable() {
				
				@Override
				public void run() {
					new DecodeTask(BrownianMotionView.this).execute(resId);
				}
			});
		}else{
			new DecodeTask(this).execute(resId);
		}

	}

	private static class DecodeTask extends  AsyncTask<Integer, Integer, Bitmap>{
		final BrownianMotionView view;
		DecodeTask(BrownianMotionView v){
			 view = v;
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			try {
				Bitmap bg = BitmapFactory.decodeResource(view.getResources(), params[0]);
				// createScaledBitmap can return the same object when the size already matches, so
				// bg is recycled only when a new bitmap was made; a zero target size throws, is
				// caught, and yields null.
				Bitmap resized = Bitmap.createScaledBitmap(bg, view.mWidth, view.mHeight, true);
				if (resized != bg) bg.recycle();
				return resized;
			}catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before doInBackground, so the worker reads a size
			// fixed here.
			if(view.getWidth() !=0) view.mWidth = view.getWidth();
			if(view.getHeight() != 0) view.mHeight = view.getHeight();
			
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			// Null means decoding or scaling failed, and the current background stays.
			if(result!=null){
				view.setBGImage(result);
			}
		}
	}
	
	public void setMotionType(int type) {
		mCurrentType = type;
		// Only sunny day, sunny night and snow set dot images, and cloudy sets only cloud images,
		// leaving the dots as they were; other types fall back to sunny day dots.
		switch (mCurrentType) {
		case TYPE_SUNNY_DAY:
			setToSunnyDay(mDots);
			break;
		case TYPE_CLOUDY:
			setToCloudDark();
			break;
		case TYPE_SNOW:
			setToSnow(mDots);
			break;
		case TYPE_SUNNY_NIGHT:
			setToSunnyNight(mDots);
			break;
		default:
			setToSunnyDay(mDots);
			break;
		}

	}

}
