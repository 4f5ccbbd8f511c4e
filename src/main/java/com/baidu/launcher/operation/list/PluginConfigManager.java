/*
 * Loads launcher plugin descriptions from a JSON file in the app's private files directory and
 * sorts them into two lists by plugin id. If that file is missing or unreadable, it falls back to
 * a gzipped default bundled as a raw resource. updateConfig downloads a replacement JSON from a
 * configured URL and stores it as the work file, so a later loadPlugins call picks it up. A shared
 * lock object serializes reading and writing of the files, while parsing into the lists happens
 * outside it.
 */
package com.baidu.launcher.operation.list;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.DownloadUtils;
import com.baidu.launcher.operation.config.StringConfig;
import com.baidu.launcher.operation.util.OneKeyRootHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginConfigManager {

	private Context context;
	private static PluginConfigManager instance = null;
	/**
	 * Guards access to plugin_work and plugin_def between loadPlugins and updateConfig; the two
	 * lists are not protected by it.
	 */
	private Object lock;
	private ArrayList<PluginConfig> plugins;
	private ArrayList<PluginConfig> secondPlugins;

	public PluginConfigManager(Context context) {
		this.context = context;
		lock = new Object();
		plugins = new ArrayList<PluginConfig>();
		secondPlugins = new ArrayList<PluginConfig>();
	}

	/**
	 * Validates a downloaded string by parsing it as a JSON object, and any parse failure yields
	 * false. A leading byte order mark is stripped only for this check, so the text that gets
	 * stored still keeps it.
	 */
	private boolean isValidJson(String json) {
		try {
			if(json != null && json.startsWith("\uFEFF")){
				json = json.substring(1);
			}
			JSONObject jo = new JSONObject(json);
			return true;
		} catch (JSONException e) {
			if (e != null) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
		}
		return false;
	}

	private String getFilesDirPath() {
		return context.getFilesDir().getAbsolutePath();
	}

	private boolean hasWorkFile() {
		File file = new File(getFilesDirPath(), "plugin_work");
		if (file != null && file.exists()) {
			return true;
		}
		return false;
	}

	public void loadPlugins() {
		File file = new File(getFilesDirPath(), "plugin_work");
		JSONObject json = null;
		synchronized (lock) {
			json = DownloadUtils.readJson(file);
			// When the work file is missing or unreadable, the bundled resource is gunzipped into
			// plugin_def and read instead. If extraction throws, the method returns and leaves the
			// lists as they were.
			if (json == null) {
				File defaultFile = new File(getFilesDirPath(), "plugin_def");
				InputStream stream = context.getResources().openRawResource(R.raw.plugin_def);
				try {
					OneKeyRootHelper.gunzipToFile(context, stream, context.openFileOutput("plugin_def", Context.MODE_PRIVATE));
				} catch (FileNotFoundException e) {
					return;
				} catch (Exception e1) {
					return;
				}
				json = DownloadUtils.readJson(defaultFile);
			}
		}
		if (json != null) {
			plugins.clear();
			JSONArray array = json.optJSONArray("plugin_configs");
			if (array != null && array.length() > 0) {
				PluginConfig config = null;
				int length = array.length();
				for (int i = 0; i < length; i++) {
					JSONObject pluginJson = array.optJSONObject(i);
					if (pluginJson != null) {
						config = new PluginConfig();
						config.setPluginId(pluginJson.optInt("plugin_id"));
						config.setIconType(pluginJson.optInt("plugin_icontype"));
						config.setIconUrl(pluginJson.optString("plugin_iconurl"));
						config.setTitle(pluginJson.optString("plugin_title"));
						config.setTips(pluginJson.optString("plugin_tips"));
						config.setDesLong(pluginJson.optString("plugin_deslong"));
						JSONArray bannerArray = pluginJson.optJSONArray("plugin_banners");
						if (bannerArray != null && bannerArray.length() > 0) {
							int bannerCount = bannerArray.length();
							// An entry that is not an object leaves a null at its index, so the
							// URL array always has the same length as the JSON array.
							String[] bannerUrls = new String[bannerCount];
							for (int j = 0; j < bannerCount; j++) {
								JSONObject bannerJson = bannerArray.optJSONObject(j);
								if (bannerJson != null) {
									bannerUrls[j] = bannerJson.optString("icon_url");
								}
							}
							config.setBanners(bannerUrls);
						}
						config.setUrl(pluginJson.optString("plugin_url"));
						config.setPackageName(pluginJson.optString("plugin_packagename"));
						config.setBtnDes(pluginJson.optString("plugin_btndes"));
						config.setBtnIconType(pluginJson.optInt("plugin_btnicontype"));
						config.setBtnIconUrl(pluginJson.optString("plugin_btniconurl"));
						config.setBtnTitle(pluginJson.optString("plugin_btntitle"));
						config.setAction(pluginJson.optString("plugin_action"));
						config.setNeedRoot(pluginJson.optInt("need_root") == 1);

						// Ids 1 to 1000 go to the primary list and 1001 to 2000 to the secondary
						// list. Any other id is dropped, including the 0 that optInt returns for a
						// missing plugin_id; for example, id 1500 lands in secondPlugins.
						if (config.getPluginId() > 0 && config.getPluginId() <= 1000) {
							plugins.add(config);
						} else if (config.getPluginId() > 1000 && config.getPluginId() <= 2000) {
							secondPlugins.add(config);
						}
					}
				}
			}
		}
	}

	public void updateConfig(Context cxt) {
		// Fetches only when OneKeyRootHelper.checkRootTime returns true or no work file exists
		// yet.
		if (OneKeyRootHelper.checkRootTime(cxt, "plugin_next_update_time", 0, true) || !hasWorkFile()) {
			String type = StringConfig.getInstance(cxt).get("plugin_config_url");
			String content = DownloadUtils.fetchString(type);
			final File file = new File(getFilesDirPath(), "plugin_work");
			synchronized (lock) {
				// The file is written only for non-empty, valid JSON, so a failed or malformed
				// download keeps the previous work file.
				if (!TextUtils.isEmpty(content) && isValidJson(content)) {
					DownloadUtils.writeString(content, file);
				}
			}
		}
	}

	/**
	 * Builds a new list holding the same PluginConfig objects, so callers can add or remove
	 * entries without touching plugins, but changes to an entry are shared.
	 */
	public ArrayList<PluginConfig> copyPlugins() {
		ArrayList<PluginConfig> configs = new ArrayList<PluginConfig>();
		int count = plugins.size();
		for (int i = 0; i < count; i++) {
			configs.add(plugins.get(i));
		}
		return configs;
	}

	/**
	 * Returns the live list, which loadPlugins clears and refills in place.
	 */
	public ArrayList<PluginConfig> getPlugins() {
		return plugins;
	}
}
