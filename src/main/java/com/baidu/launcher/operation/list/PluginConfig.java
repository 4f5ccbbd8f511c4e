/*
 * Plain mutable record for one plugin entry, filled field by field from JSON by
 * PluginConfigManager.loadPlugins and read back through getters.
 */
package com.baidu.launcher.operation.list;

public class PluginConfig {
	/**
	 * Its range picks the manager's list: 1 to 1000 goes to the first list, 1001 to 2000 to the
	 * second, and anything else, including 0 for a missing id, is dropped.
	 */
	private int pluginId;
	private int iconType;
	private String iconUrl;
	private String title;
	private String tips;
	private String desLong;
	/**
	 * Stays null when the source JSON has no banner array or an empty one; a slot stays null when
	 * that array item is not an object.
	 */
	private String[] banners;
	private String url;
	private String packageName;
	private String btnDes;
	private int btnIconType;
	private String btnIconUrl;
	private String btnTitle;
	private String action;
	/**
	 * True only when the JSON field need_root is exactly 1.
	 */
	private boolean needRoot = false;

	public int getPluginId() {
		return pluginId;
	}

	public void setPluginId(int pluginId) {
		this.pluginId = pluginId;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setNeedRoot(boolean needRoot) {
		this.needRoot = needRoot;
	}

	public void setBanners(String[] banners) {
		this.banners = banners;
	}

	public int getIconType() {
		return iconType;
	}

	public void setIconType(int iconType) {
		this.iconType = iconType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setBtnIconType(int btnIconType) {
		this.btnIconType = btnIconType;
	}

	public void setDesLong(String desLong) {
		this.desLong = desLong;
	}

	public String getTitle() {
		return title;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getDesLong() {
		return desLong;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setBtnIconUrl(String btnIconUrl) {
		this.btnIconUrl = btnIconUrl;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public String[] getBanners() {
		return banners;
	}

	public String getTips() {
		return tips;
	}

	public void setBtnTitle(String btnTitle) {
		this.btnTitle = btnTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setBtnDes(String btnDes) {
		this.btnDes = btnDes;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
