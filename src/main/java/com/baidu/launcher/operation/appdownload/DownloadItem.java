/*
 * Base record for one download: the source URL, target folder and file name, sizes, progress,
 * speed, a state code and an operation code. ITEM_TYPE_FILE and ITEM_TYPE_APP separate plain files
 * from apps. The shorter constructors delegate to the full one with zero sizes, zero progress, an
 * empty speed and DOWNLOAD_STATE_DEFAULT.
 */
package com.baidu.launcher.operation.appdownload;

import java.io.Serializable;

public class DownloadItem implements Serializable{

	private static final long serialVersionUID = -190734710746841476L;
	public static final int DOWNLOAD_STATE_DEFAULT = 0;
	
	public static final int ITEM_TYPE_FILE = 1;
	public static final int ITEM_TYPE_APP = 2;

	protected String requestUrl;
	protected String filePath;
	protected String fileName;
	/**
	 * Neither size is written by AppDownloadStore, so both are 0 on items reloaded from the
	 * database.
	 */
	protected long fileTotalSize;
	protected long fileDownloadSize;
	protected double progress;
	protected String downloadSpeed;
	protected int itemType;
	/**
	 * itemState and itemOperation are volatile, so a write by one thread is seen by other threads
	 * without locking; compound updates still need their own synchronization.
	 */
	protected volatile int itemState;
	protected volatile int itemOperation;
	
	public DownloadItem(){
		this("","","",0,0,0.0,"",DOWNLOAD_STATE_DEFAULT,ITEM_TYPE_FILE);
		this.progress = 0.0;
	}
	
	public DownloadItem(String requestUrl,String saveFolderName,String fileName,int itemType){
		this(requestUrl,saveFolderName,fileName,0,0,0.0,"",DOWNLOAD_STATE_DEFAULT,itemType);
		this.progress = 0.0;
	}
	
	/**
	 * saveFolderName becomes filePath and fileSize becomes fileTotalSize, while itemOperation
	 * always starts at 0. Subclass constructors such as AppDownloadItem's run after this and set
	 * their own item type.
	 */
	public DownloadItem(String requestUrl,String saveFolderName,String fileName, long fileSize,
			long downloadSize, double progress, String downloadSpeed, int itemState, int itemType) {
		this.requestUrl = requestUrl;
		this.filePath = saveFolderName;
        this.fileName = fileName;
        this.fileTotalSize = fileSize;
        this.fileDownloadSize = downloadSize;
        this.progress = progress;
        this.downloadSpeed = downloadSpeed;
        this.itemState = itemState;
        setItemType(DownloadItem.ITEM_TYPE_FILE);
        this.itemOperation = 0;
	}
	public String getDownloadSpeed() {
		return downloadSpeed;
	}
	public long getFileDownloadSize() {
		return fileDownloadSize;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public long getFileTotalSize() {
		return fileTotalSize;
	}
	
	public int getItemOperation() {
		return itemOperation;
	}

	public int getItemState() {
		return itemState;
	}

	public int getItemType() {
		return itemType;
	}

	public double getProgress() {
		return progress;
	}
	
	public String getRequestUrl() {
		return requestUrl;
	}

	public void setDownloadSpeed(String downloadSpeed) {
		this.downloadSpeed = downloadSpeed;
	}
	public void setFileDownloadSize(long fileDownloadSize) {
		this.fileDownloadSize = fileDownloadSize;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setFileTotalSize(long fileTotalSize) {
		this.fileTotalSize = fileTotalSize;
	}
	
	public void setItemOperation(int itemOperation) {
		this.itemOperation = itemOperation;
	}

	public void setItemState(int itemState) {
		this.itemState = itemState;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}
}
