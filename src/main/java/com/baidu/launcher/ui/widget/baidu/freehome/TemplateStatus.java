/*
 * Download state of the shared template pack, held in TemplateDownloader.status and written by
 * TemplateDownloader and DownloadTask.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

/**
 * 模板当前的状态:
 * 
 *         Unavailable (模板不可用，还没有开始下载)
 * 
 *         Processing (模板处理中，下载中)
 * 
 *         Available (模板可用)
 * 
 *         Processing -> Unavailable (下载失败)
 */
enum TemplateStatus {
	Unavailable, Processing, Available
}
