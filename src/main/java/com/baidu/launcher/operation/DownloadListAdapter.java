/*
 * Binds the activity's download task queue to list rows. A holder is built once for each inflated
 * row, kept in the view's tag and reused when the row is recycled. getView reads the task's item
 * and switches on its numeric state to set the action button's label and enabled flag, which of
 * subtitle, progress bar, percentage text and delete button show, and the subtitle text. Items
 * with non-empty extra data get their title drawn in the font file it names. Each row's buttons
 * carry its item as a tag and share two listeners built in the constructor.
 */
package com.baidu.launcher.operation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadTask;
import com.baidu.launcher.operation.font.FontUtils;
import com.baidu.launcher.util.IconUtils;

import java.io.File;

// 下载列表Adapter
final class DownloadListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Supplies the download manager whose task queue backs every count and position, plus the
	 * bitmap loader used for icons.
	 */
	final DownloadManagerActivity activity;

	public DownloadListAdapter(DownloadManagerActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Each listener is created once and shared by all rows; getView attaches each row's item
		// to the buttons as a tag.
		installListener = new ItemActionClickListener(activity);
		deleteListener = new ItemRemoveClickListener(activity);
	}

	@Override
	public int getCount() {
		// Reads the live queue on each call rather than caching it, so getCount and getItem always
		// index the same list.
		return activity.downloadManager.getTaskQueue().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.downloadManager.getTaskQueue().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 操作按钮监听
	private ItemActionClickListener installListener;
	// 删除按钮监听
	private ItemRemoveClickListener deleteListener;

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		DownloadItemViewHolder holder = null;
		// A null view means there is no recycled row: inflate one, look up its children once and
		// store the holder in the view's tag; otherwise reuse the holder from the tag.
		if (view == null) {
			view = inflater.inflate(R.layout.store_listview_item, null);
			holder = new DownloadItemViewHolder(activity);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.contentTitle = (TextView) view
					.findViewById(R.id.content_title);
			holder.subtitle = (TextView) view
					.findViewById(R.id.content_subtitle);
			holder.actionButton = (Button) view
					.findViewById(R.id.content_button);
			holder.icon = (ImageView) view.findViewById(R.id.content_icon);
			holder.progressBar = (ProgressBar) view
					.findViewById(R.id.content_progress);
			holder.processText = (TextView) view.findViewById(R.id.content_process);
			holder.deleteButton = (Button) view.findViewById(R.id.content_delete);
			// The bar's range is 0 to 100 because progress is shown as a percentage, the same int
			// value written to the text view.
			holder.progressBar.setMax(100);
			view.setTag(holder);
		} else {
			holder = (DownloadItemViewHolder) view.getTag();
		}

		// Each case sets only the views it needs; a recycled row keeps any setting that the
		// matched case leaves untouched.
		AppDownloadTask task = (AppDownloadTask) getItem(position);
		AppDownloadItem item = task.getItem();
		holder.contentTitle.setText(item.getAppName());
		// 设置特殊字体的预览
		if(!TextUtils.isEmpty(item.getExtra())) {
			// The extra string resolves to a font file through FontUtils; the preview is applied
			// only when that file exists and is longer than zero bytes.
			File file = 
					FontUtils.getFontFile(item.getExtra());
			if(file.exists() && file.length()>0) {
				Typeface face = null;
				try {
					// If creation throws, face stays null and setTypeface is called with null.
					face = Typeface.createFromFile(file);
				}catch (Exception e) {
					e.printStackTrace();
				}
				holder.contentTitle.setTypeface(face);
			}
		}
		holder.title.setVisibility(View.GONE);
		// Only resource type 1 loads an icon from its URL; every other type hides the icon view.
		if (item.getResourceType() == 1) {
			activity.bitmapManager.display(item.getAppIconUrl(), holder.icon);
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		int itemState = item.getItemState();
		switch (itemState) {
		case 0:
		case 1:
			// States 0 and 1 change the row only when the operation is 1, giving a disabled wait
			// button with progress views shown; the progress value itself is not updated here.
			if (item.getItemOperation() == 1) {
				holder.actionButton
						.setText(DownloadManagerActivity.waitLabel);
				holder.actionButton.setEnabled(false);
				holder.subtitle.setVisibility(View.INVISIBLE);
				holder.progressBar.setVisibility(View.VISIBLE);
				holder.processText.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.INVISIBLE);
			}
			break;
		case 2:
			// State 2 always shows the pause label and progress; operation 3 disables the button
			// and any other operation enables it.
			if (item.getItemOperation() == 3) {
				holder.actionButton.setText(DownloadManagerActivity.pauseLabel);
				holder.actionButton.setEnabled(false);
			} else {
				holder.actionButton.setEnabled(true);
				holder.actionButton.setText(DownloadManagerActivity.pauseLabel);
			}
			holder.subtitle.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.processText.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);
			// The cast drops any fraction, so a progress of 42.7 sets the bar to 42 and the text
			// to 42%.
			holder.progressBar.setProgress((int)item.getProgress());
			holder.processText.setText((int)item.getProgress() + "%");
			break;
		case 3:
		case 11:
			// In states 3 and 11, resource type 3 gets an enabled usable button and a size
			// subtitle, then breaks; every other type falls through into case 7.
			if (item.getResourceType() == 3) {
				holder.actionButton.setText(R.string.btn_usable);
				holder.actionButton.setEnabled(true);
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.processText.setVisibility(View.INVISIBLE);

				String downloadShow = context.getString(R.string.font_size_message, item.getAppSize());
				// The count is appended after two spaces only when download times is non-empty, so
				// the subtitle is either size alone or size then count.
				if(!TextUtils.isEmpty(item.getDownloadTimes())) {
					downloadShow += "  ";
					downloadShow += context.getString(R.string.font_count_message, item.getDownloadTimes());
				}
				holder.subtitle.setText(downloadShow);
				break;
			}
			// 非字体资源按已安装显示
		case 7:
			// A preformatted app size is shown as is; when it is empty, IconUtils formats the
			// total file size instead.
			holder.actionButton.setText(DownloadManagerActivity.startLabel);
			holder.actionButton.setEnabled(false);
			holder.subtitle.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(item.getAppSize())) {
				holder.subtitle.setText(IconUtils.formatFileSize(item.getFileTotalSize()));
			} else {
				holder.subtitle.setText(item.getAppSize());
			}
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.processText.setVisibility(View.INVISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);
			break;
		// State 5 shows an enabled continue button together with the current progress.
		case 5:
			holder.actionButton.setEnabled(true);
			holder.actionButton.setText(DownloadManagerActivity.continueLabel);
			holder.subtitle.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.processText.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);
			holder.progressBar.setProgress((int)item.getProgress());
			holder.processText.setText((int)item.getProgress() + "%");
			break;
		case 6:
			holder.actionButton.setText(DownloadManagerActivity.pauseLabel);
			holder.actionButton.setEnabled(true);
			holder.subtitle.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.processText.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);
			holder.progressBar.setProgress((int)item.getProgress());
			holder.processText.setText((int)item.getProgress() + "%");
			break;
		// State 8 is the only state here that makes the delete button visible, alongside an
		// enabled retry button and the install-error text.
		case 8:
			holder.actionButton.setEnabled(true);
			holder.actionButton.setText(DownloadManagerActivity.retryLabel);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle
					.setText(DownloadManagerActivity.errorInstallLabel);
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.processText.setVisibility(View.INVISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			break;
		// State 9 shows the installing label on an enabled button, with the size subtitle worked
		// out as in case 7.
		case 9:
			holder.actionButton.setText(DownloadManagerActivity.installingLabel);
			holder.actionButton.setEnabled(true);
			holder.subtitle.setVisibility(View.VISIBLE);
			if(TextUtils.isEmpty(item.getAppSize())) {
				holder.subtitle.setText(IconUtils.formatFileSize(item.getFileTotalSize()));
			} else {
				holder.subtitle.setText(item.getAppSize());
			}
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.processText.setVisibility(View.INVISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);
			break;
		// State 10 looks like states 0 and 1 with operation 1, but it also writes the progress
		// value.
		case 10:
			holder.actionButton
					.setText(DownloadManagerActivity.waitLabel);
			holder.actionButton.setEnabled(false);
			holder.subtitle.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.VISIBLE);
			holder.processText.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);
			holder.progressBar.setProgress((int)item.getProgress());
			holder.processText.setText((int)item.getProgress() + "%");
			break;
		case 12:

			// Builds the same size-and-count subtitle as the type 3 branch, but pairs it with a
			// disabled using button.
			String writeSDShow = context.getString(R.string.font_size_message, item.getAppSize());
			if(!TextUtils.isEmpty(item.getDownloadTimes())) {
				writeSDShow += "  ";
				writeSDShow += context.getString(R.string.font_count_message, item.getDownloadTimes());
			}

			holder.actionButton.setEnabled(false);
			holder.actionButton.setText(R.string.btn_using);
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.progressBar.setVisibility(View.INVISIBLE);
			holder.processText.setVisibility(View.INVISIBLE);
			holder.deleteButton.setVisibility(View.INVISIBLE);

			holder.subtitle.setText(writeSDShow);
			break;
		default:
			break;
		}

		// The tags are rewritten on every bind, so a recycled row's buttons carry the current item
		// and not the one shown there before.
		holder.actionButton.setTag(item);
		holder.actionButton.setOnClickListener(installListener);
		holder.deleteButton.setTag(item);
		holder.deleteButton.setOnClickListener(deleteListener);

		return view;
	}

}
