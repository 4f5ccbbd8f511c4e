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
	private Object lock;
	private ArrayList<PluginConfig> plugins;
	private ArrayList<PluginConfig> secondPlugins;

	public PluginConfigManager(Context context) {
		this.context = context;
		lock = new Object();
		plugins = new ArrayList<PluginConfig>();
		secondPlugins = new ArrayList<PluginConfig>();
	}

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
		JSONObject obj = null;
		synchronized (lock) {
			obj = DownloadUtils.readJson(file);
			if (obj == null) {
				File file1 = new File(getFilesDirPath(), "plugin_def");
				InputStream stream = context.getResources().openRawResource(R.raw.plugin_def);
				try {
					OneKeyRootHelper.gunzipToFile(context, stream, context.openFileOutput("plugin_def", Context.MODE_PRIVATE));
				} catch (FileNotFoundException e) {
					return;
				} catch (Exception e1) {
					return;
				}
				obj = DownloadUtils.readJson(file1);
			}
		}
		if (obj != null) {
			plugins.clear();
			JSONArray array = obj.optJSONArray("plugin_configs");
			if (array != null && array.length() > 0) {
				PluginConfig config = null;
				int length = array.length();
				for (int i = 0; i < length; i++) {
					JSONObject obj1 = array.optJSONObject(i);
					if (obj1 != null) {
						config = new PluginConfig();
						config.setPluginId(obj1.optInt("plugin_id"));
						config.setIconType(obj1.optInt("plugin_icontype"));
						config.setIconUrl(obj1.optString("plugin_iconurl"));
						config.setTitle(obj1.optString("plugin_title"));
						config.setTips(obj1.optString("plugin_tips"));
						config.setDesLong(obj1.optString("plugin_deslong"));
						JSONArray array1 = obj1.optJSONArray("plugin_banners");
						if (array1 != null && array1.length() > 0) {
							int length1 = array1.length();
							String[] strs = new String[length1];
							for (int j = 0; j < length1; j++) {
								JSONObject obj2 = array1.optJSONObject(j);
								if (obj2 != null) {
									strs[j] = obj2.optString("icon_url");
								}
							}
							config.setBanners(strs);
						}
						config.setUrl(obj1.optString("plugin_url"));
						config.setPackageName(obj1.optString("plugin_packagename"));
						config.setBtnDes(obj1.optString("plugin_btndes"));
						config.setBtnIconType(obj1.optInt("plugin_btnicontype"));
						config.setBtnIconUrl(obj1.optString("plugin_btniconurl"));
						config.setBtnTitle(obj1.optString("plugin_btntitle"));
						config.setAction(obj1.optString("plugin_action"));
						config.setNeedRoot(obj1.optInt("need_root") == 1);
					}

					if (config.getPluginId() > 0 && config.getPluginId() <= 1000) {
						plugins.add(config);
					} else if (config.getPluginId() > 1000 && config.getPluginId() <= 2000) {
						secondPlugins.add(config);
					}
				}
			}
		}
	}

	public void updateConfig(Context cxt) {
		if (OneKeyRootHelper.checkRootTime(cxt, "plugin_next_update_time", 0, true) || !hasWorkFile()) {
			String type = StringConfig.getInstance(cxt).get("plugin_config_url");
			String content = DownloadUtils.fetchString(type);
			final File file = new File(getFilesDirPath(), "plugin_work");
			synchronized (lock) {
				if (!TextUtils.isEmpty(content) && isValidJson(content)) {
					DownloadUtils.writeString(content, file);
				}
			}
		}
	}

	public ArrayList<PluginConfig> copyPlugins() {
		ArrayList<PluginConfig> configs = new ArrayList<PluginConfig>();
		int count = plugins.size();
		for (int i = 0; i < count; i++) {
			configs.add(plugins.get(i));
		}
		return configs;
	}

	public ArrayList<PluginConfig> getPlugins() {
		return plugins;
	}
}
