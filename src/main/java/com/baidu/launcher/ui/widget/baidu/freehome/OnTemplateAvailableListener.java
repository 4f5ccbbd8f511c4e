package com.baidu.launcher.ui.widget.baidu.freehome;

/**
 * 模板可用/下载完毕的回调。
 */
interface OnTemplateAvailableListener {

	/**
	 * 当模板可用时触发该回调。
	 */
	void onAvailable();

}
