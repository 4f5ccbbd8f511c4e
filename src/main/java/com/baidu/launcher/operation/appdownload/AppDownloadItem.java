/*
 * Holds the metadata for one app or font download on top of the generic download record. It keeps
 * the stored file name tied to the document id and the resource type. Whenever docId or
 * resourceType is set, the file name is rebuilt as docId plus an extension, so the database row's
 * name follows those two fields. getResourceType works in the other direction: when no type is
 * set, it infers one from the file name's ending. This lets items reloaded from the database,
 * which keep only the file name, recover their type.
 */
package com.baidu.launcher.operation.appdownload;

import java.io.Serializable;

public class AppDownloadItem  extends DownloadItem implements Serializable{

	private static final long serialVersionUID = -190734710746841476L;
	private String docId;
    private String appIconUrl;
    private String appName;
    private String dec;
    private String packagename;
    private String appSize;
	private String bannerUrl;
	
	private String[] banners;
	private String title;
	private String longdesc;
	private String downloadTimes;
	private String extra;
	private String extraIntent;
	private int isApp;
	private int resourceType;
	private int urlFunction;
	private int yyid;
	private boolean isWaitingWifi;
	
	/**
	 * The empty strings make fileName start as just ".apk", because docId is "" and resourceType
	 * is still 0 at that point.
	 */
	public AppDownloadItem(){
		this("","","","","");
		setItemType(DownloadItem.ITEM_TYPE_APP);
	}
	
	/**
	 * resourceType is 0 while this runs, so getExtension gives ".apk". For example, docId "123"
	 * yields fileName "123.apk" until setResourceType changes it. The setItemType call overrides
	 * the ITEM_TYPE_FILE that the superclass constructor assigned.
	 */
	public AppDownloadItem(String docId, String appName, String packaageName, String dec,String appIconUrl) {
		this.docId = docId;
		//fileName: use for db record.
		setFileName(this.docId + getExtension());
		this.appName = appName;
		this.packagename = packaageName;
		this.dec = dec;
		this.appIconUrl = appIconUrl;
		setItemType(DownloadItem.ITEM_TYPE_APP);
	}
	public String getAppIconUrl() {
		return appIconUrl;
	}
	public String getAppName() {
		return appName;
	}

	public String getAppSize() {
		return appSize;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String[] getBanners() {
		return banners;
	}

	public String getDec() {
		return dec;
	}

	public String getDocId() {
		return docId;
	}

	public String getDownloadTimes() {
		return downloadTimes;
	}

	/**
	 * Maps resourceType to a file suffix: 3 gives ".ttf", and every other value, including the
	 * unset 0, gives ".apk". It reads the field directly, so none of getResourceType's inference
	 * happens here.
	 */
	public String getExtension(){
		String ext;
		switch(resourceType){
		case 3:
			ext = ".ttf";
			break;
		default:
			ext = ".apk";
			break;
		}
		return ext;
	}
	
	public String getExtra() {
		return extra;
	}

	public String getExtraIntent() {
		return extraIntent;
	}

	public int getIsApp() {
		return isApp;
	}

	public String getLongdesc() {
		return longdesc;
	}

	public String getPackagename() {
		return packagename;
	}

	/**
	 * When the type is 0, it is inferred from the file name: a name ending in "apk" stores 1, one
	 * ending in "ttf" stores 3, and anything else leaves 0. The inferred value is written to the
	 * field but fileName is not rebuilt. For example, a reloaded "9.ttf" returns 3.
	 */
	public int getResourceType() {
		if(resourceType == 0){
			if(getFileName().endsWith("apk")){
				resourceType = 1;
			}else if(getFileName().endsWith("ttf")){
				resourceType = 3;
			}
		}
		return resourceType;
	}

	public String getTitle() {
		return title;
	}

	public int getUrlFunction() {
		return urlFunction;
	}

	public int getYyid() {
		return yyid;
	}

	public boolean isWaitingWifi() {
		return isWaitingWifi;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}
	
	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
	
	public void setBanners(String[] banners) {
		this.banners = banners;
	}

	public void setDec(String dec) {
		this.dec = dec;
	}

	/**
	 * Rebuilds fileName using the current type's extension. For example, "42" with resourceType 3
	 * gives "42.ttf".
	 */
	public void setDocId(String docId) {
		this.docId = docId;
		setFileName(this.docId + getExtension());
	}

	public void setDownloadTimes(String downloadTimes) {
		this.downloadTimes = downloadTimes;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setExtraIntent(String extraIntent) {
		this.extraIntent = extraIntent;
	}

	public void setIsApp(int isApp) {
		this.isApp = isApp;
	}

	public void setLongdesc(String longdesc) {
		this.longdesc = longdesc;
	}

	public void setPackagename(String packagename) {
		this.packagename = packagename;
	}

	/**
	 * Because both this and setDocId rebuild the file name, calling them in either order ends with
	 * docId plus the extension for the final type.
	 */
	public void setResourceType(int resourceType) {
		this.resourceType = resourceType;
		setFileName(this.docId + getExtension());
	}

	public void setTitle(String title) {
		this.title = title;
	}
    
	public void setUrlFunction(int urlFunction) {
		this.urlFunction = urlFunction;
	}
    
	public void setWaitingWifi(boolean isWaitingWifi) {
		this.isWaitingWifi = isWaitingWifi;
	}
    
	public void setYyid(int yyid) {
		this.yyid = yyid;
	}
}
