package garvorio;

import android.content.Context;

public class ProgressMessages {
	/**
	 * Maps an id to a fixed Chinese string and returns null for any id not listed.
	 */
	private static String lookupMessage(int icon) {
		String message;
		if (icon == IconIds.iconProgress)
			message = "正在下载...";
		else if (icon == IconIds.iconStart)
			message = "开始下载";
		else if (icon == IconIds.iconComplete)
			message = "下载完成";
		else if (icon == IconIds.iconPrompt)
			message = "提示";
		else if (icon == IconIds.iconStopConfirm)
			message = "停止下载?";
		else if (icon == IconIds.iconConfirm)
			message = "确定";
		else if (icon == IconIds.iconCancel)
			message = "取消";
		else if (icon == IconIds.iconRetryFailed)
			message = "下载失败，重新下载?";
		else if (icon == IconIds.iconNetworkError)
			message = "网络错误";
		else if (icon == IconIds.iconSdcardError)
			message = "sdcard错误";
		else
			message = null;
		return message;
	}
	
	/**
	 * The context is not used; unknown ids throw instead of returning null.
	 */
	public static String getString(Context context, int icon) {
		String message = lookupMessage(icon);
		if (message == null)
			throw new RuntimeException("unknown string resId: " + icon);
		return message;
	}
	
	public static String getFormattedString(Context context, int icon, Object... args) {
		String message = formatDownloaded(context, icon, args);
		if (message == null)
			throw new RuntimeException("unknown string resId: " + icon);
		return message;
	}
	
	private static String formatDownloaded(Context context, int icon, Object... args) {
		// The string is formatted with the device locale; the xliff tag stays in the output as
		// literal text.
		if (icon == IconIds.iconDataDownloaded)
			return String.format(context.getResources().getConfiguration().locale, "已下载数据 <xliff:g id=\"value\">%s</xliff:g> 字节", args);
		else
			return null;
	}
}
