/*
 * Vertical banner widget that pages through ad items from BannerListManager. Inflation binds the
 * views and asks the manager for a refresh. The manager answers through the listener methods,
 * which post messages to BannerHandler so that the pages are built, or the retry prompt shown, on
 * the handler's thread. Building the pages fills a looping adapter and starts a three-second
 * auto-advance, which PageChangeListener pauses while the user drags. Removing the widget stops
 * the advance and unregisters the listener.
 */
package com.baidu.launcher.ui.widget.baidu.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.listing.BannerListManager;
import com.baidu.launcher.operation.listing.BannerListener;
import com.baidu.launcher.data.model.PendingAppWidgetItemInfo;
import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.ui.widget.baidu.WidgetCallback;
import com.baidu.launcher.ui.widget.baidu.ads.viewpager.VerticalViewPager;
import com.baidu.lightos.log.LightLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdsBanner extends RelativeLayout implements View.OnClickListener, BannerListener, WidgetCallback {

	VerticalViewPager pager;
	View progressView;
	ImageView progressImage;
	TextView progressText;

	private BannerPagerAdapter adapter;
	private ArrayList<AppDownloadItem> items;
	private BitmapManager downloader;
	private BannerListManager operationManager;

	/**
	 * Starts in the middle of the adapter's 1000 positions so the banner can page either way;
	 * BannerHandler restarts it at 500 when it reaches 1000.
	 */
	int currentPosition = 500;

	private List<View> pageViews;
	Context context;

	/**
	 * Total device memory in MB, read once; banners are downloaded only when it is above 512.
	 */
	private long memoryMb;

	public AdsBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		memoryMb = readTotalMemoryMb(context);
		LightLog.info("AdsBanner", "SIZE = " + memoryMb);

		downloader = BitmapManager.getInstance(context.getApplicationContext());

		operationManager = BannerListManager.getInstance(context);
		operationManager.addListener(this);
	}

	private long readTotalMemoryMb(Context context) {
		String line;
		String[] parts;
		long memKB = 0;
		try {
			FileReader fReader = new FileReader("/proc/meminfo");
			BufferedReader bReader = new BufferedReader(fReader, 8192);

			line = bReader.readLine();

			parts = line.split("\\s+");
			// Takes the second whitespace-separated field of the first /proc/meminfo line as
			// kilobytes; the product is in bytes. For 2097152 kB this gives 2147483648 bytes, and
			// dividing by 1024*1024 gives 2048 MB. An IOException leaves 0.
			memKB = Integer.valueOf(parts[1]) * 1024L;

			bReader.close();
		} catch (IOException e) {
		}

		return memKB / (1024 * 1024);
	}

	/**
	 * Built with the default Handler constructor, so its messages run on the looper of the thread
	 * that constructs the view.
	 */
	Handler handler = new BannerHandler(this);

	/**
	 * Message 1 carries the target page in arg1 and reaches BannerHandler three seconds later.
	 */
	void scheduleSwitch(int position) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.arg1 = position;
		handler.sendMessageDelayed(msg, 3000);
	}

	private void bindItemClick(View v, AppDownloadItem item) {
		v.setOnClickListener(new ItemClickListener(this, item));
	}

	final void populatePages(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		pageViews = new ArrayList<View>();
		for (AppDownloadItem item : items) {

			View view = inflater.inflate(R.layout.operation_view_pager_item, null);

			final ImageView image = (ImageView) view.findViewById(R.id.image);
			if (memoryMb > 512 && !TextUtils.isEmpty(item.getBannerUrl())) {
				downloader.display(item.getBannerUrl(), image,
						BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ad_banner_512));
			} else {
				image.setImageResource(R.drawable.ad_banner_512);
			}

			bindItemClick(view, item);

			TextView text = (TextView) view.findViewById(R.id.text);
			LightLog.info("AdsBanner", "DEC = " + item.getDec());
			text.setText(item.getDec());
			pageViews.add(view);
		}

		// Pads the list to three pages with copies of the first item, rereading the size at each
		// test. From one page it adds two (i=0, then i=1 since 1 <= 3-2); from two it adds one.
		if (pageViews.size() < 3 && !items.isEmpty()) {
			AppDownloadItem item = items.get(0);
			for (int i = 0; i <= 3 - pageViews.size(); i++) {

				View view = inflater.inflate(R.layout.operation_view_pager_item, null);

				final ImageView image = (ImageView) view.findViewById(R.id.image);
				if (memoryMb > 512 && !TextUtils.isEmpty(item.getBannerUrl())) {
					downloader.display(item.getBannerUrl(), image,
							BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ad_banner_512));
				} else {
					image.setImageResource(R.drawable.ad_banner_512);
				}

				bindItemClick(view, item);

				TextView text = (TextView) view.findViewById(R.id.text);
				text.setText(item.getDec());
				pageViews.add(view);
			}
		}

		// The adapter is made once and later loads swap its list; because getItemPosition returns
		// POSITION_NONE, the pager rebuilds every page on notifyDataSetChanged.
		if (adapter == null) {
			adapter = new BannerPagerAdapter(this, pageViews);
			pager.setAdapter(adapter);
		} else {
			adapter.setViews(pageViews);
		}

		adapter.notifyDataSetChanged();
		pager.setCurrentItem(currentPosition);

		pager.setOnPageChangeListener(new PageChangeListener(this));

		// With pages, the auto-advance starts from currentPosition and the pager is shown; with no
		// items, the progress view stays up without spinner or text.
		if (pageViews != null && !pageViews.isEmpty()) {
			scheduleSwitch(currentPosition);
			progressView.setVisibility(View.GONE);
			pager.setVisibility(View.VISIBLE);
		} else {
			progressView.setVisibility(View.VISIBLE);
			progressImage.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
			progressView.setBackgroundResource(R.drawable.operation_more_weather_dialog_bg_small);
		}

		LightLog.info("AdsBanner", "NOTIFI DATA");

	}

	private void bindViews(Context context) {
		pager = (VerticalViewPager) findViewById(R.id.pager);
		progressView = findViewById(R.id.progress_view);
		progressImage = (ImageView) progressView.findViewById(R.id.progress);
		progressText = (TextView) progressView.findViewById(R.id.progress_text);

		progressView.setOnClickListener(this);
	}

	@Override
	public void onBannersChanged() {
		// Message 3 shows the retry prompt on the handler's thread; the spinner started by a retry
		// click stops here.
		handler.sendEmptyMessage(3);
		progressImage.clearAnimation();
	}

	@Override
	public void onBannersLoaded(ArrayList<AppDownloadItem> items) {
		// Stored for the populatePages call that message 2 triggers.
		this.items = items;
		for (AppDownloadItem item : items) {
			LightLog.debug("AdsBanner", "ITEM PATH = " + item.getFilePath());
		}
		handler.sendEmptyMessage(2);
	}

	@Override
	public void enterEditMode() {

	}

	@Override
	public void exitEidtMode() {

	}

	@Override
	public void onWidgetAdd(PendingAppWidgetItemInfo info, Intent intent) {

	}

	@Override
	public void onWidgetRemove(PendingAppWidgetItemInfo info,
                               boolean isDestroy) {
		// Drops any pending auto-advance and stops listening to the manager, which this view
		// joined in its constructor.
		UbcReport.reportOperationAdWidgetRemove(context);
		handler.removeMessages(1);
		operationManager.removeListener(this);
	}

	@Override
	public void onWidgetUpdate(Intent intent) {

	}

	@Override
	public void onWidgetBind(PendingAppWidgetItemInfo info) {

	}

	@Override
	public void onWidgetDestory() {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.progress_view) {
			// A tap retries only while the text shows the retry string set by message 3, so taps
			// during loading are ignored.
			if (progressText.getText().toString().equals(context.getString(R.string.operation_ads_retry))) {
				progressText.setText(R.string.loading);
				progressImage.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
				progressImage.startAnimation(animation);
				operationManager.scheduleRefresh(true);
			}
		}

	}

	@Override
	protected void onFinishInflate() {
		bindViews(context);
		// Views are bound before the refresh so that the listener callbacks find them set.
		operationManager.scheduleRefresh(true);
	}
}
