package garvorio;

public final class IconIds {
	/**
	 * Consecutive ids; ProgressMessages compares against these fields, so reassigning one changes
	 * which message matches.
	 */
	public static int iconProgress = 2130837504;
	public static int iconStart = 2130837505;
	public static int iconComplete = 2130837506;
	public static int iconDataDownloaded = 2130837507; // 已下载数据 <xliff:g id="value">%s</xliff:g> 字节
	public static int iconNotification = 2130837508;
	public static int iconPrompt = 2130837509;
	public static int iconStopConfirm = 2130837510;
	public static int iconConfirm = 2130837511;
	public static int iconCancel =  2130837512;
	public static int iconRetryFailed = 2130837513; // 下载失败，重新下载?
	public static int iconNetworkError = 2130837514; // 网络错误
	public static int iconSdcardError = 2130837515; // sdcard错误
}
