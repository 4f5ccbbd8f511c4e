/*
 * Reads key-value strings from the gzip-compressed asset named config into a static map, once
 * through a lazily created singleton, and serves lookups by key. Comment and blank lines are
 * skipped. Values are split on plus signs: quoted parts are kept literally and bare parts are
 * replaced by keys parsed on earlier lines.
 */
package com.baidu.launcher.operation.config;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

public class StringConfig {
	
	private static StringConfig instance;
	private Context context;
	
	private static HashMap<String, String> values = new HashMap<String, String>();
	
	private String firstKey = null;
	private String secondKey = null;
	private String thirdKey = null;
	private int version = 0;
	private String fourthKey = null;
	private String fifthKey = null;
	private String sixthKey = null;
	
	private StringConfig(Context context) {
		this.context = context;
		
		loadConfig(this.context);
	}
	
	/**
	 * The first caller's context is the one loaded and kept; contexts passed on later calls are
	 * ignored.
	 */
	public static StringConfig getInstance(Context context) {
		if(instance == null) {
			synchronized (StringConfig.class) {
				if(instance == null) {
					instance = new StringConfig(context);
				}
			}
		}
		return instance;
	}
	
	private void loadConfig(Context context) {
		InputStream is = null;
		GZIPInputStream gs = null;
		try {
			is = context.getAssets().open("config");
			gs = new GZIPInputStream(is);
			BufferedReader reader = new BufferedReader(new InputStreamReader(gs));
			String line = null;
			while((line = reader.readLine()) != null) {
				parseLine(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(is != null) {
					is.close();
				}
				if(gs != null) {
					gs.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void parseLine(String line) {
		if(line.startsWith("#")) {
			return;
		}
		if(line.trim().length() == 0) {
			return;
		}
		// The key is the text before the first equals sign and the value everything after it.
		String key = line.substring(0, line.indexOf("="));
		String value = expandValue(line.substring(line.indexOf("=") + 1));
		values.put(key, value);
	}
	
	// 值由"+"连接：带引号的部分取字面值，其余部分引用已解析的键
	private String expandValue(String value) {
		// With a="x" parsed earlier, the line b=a+"y" stores xy; a bare name that is not yet
		// defined appends the text null.
		String[] fields = value.split("\\+");
		
		StringBuffer ret = new StringBuffer();
		for(String f : fields) {
			if(f.startsWith("\"")) {
				ret.append(f.substring(1, f.length() - 1));
			} else {
				ret.append(values.get(f));
			}
		}
		
		return ret.toString();
	}
	
	public String get(String key) {
		return values.get(key);
	}
}
