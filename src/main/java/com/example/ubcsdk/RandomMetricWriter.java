/*
 * Fills the metric store with random test records and logs each one to a text file.
 * writeRandomData first loads metric ids and their parameter format strings from the
 * MetricDefine.txt asset, then for each id encodes random values into a PayloadWriter according to
 * the format, saves the bytes to the store and prints a readable line.
 */
package com.example.ubcsdk;

import android.content.Context;

import com.baidu.yi.sdk.ubc.PayloadWriter;
import com.baidu.yi.sdk.ubc.database.MetricStore;
import com.baidu.yi.sdk.ubc.util.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Random;

public class RandomMetricWriter {
	private final static String TAG = RandomMetricWriter.class.getSimpleName();
	private Context context = null;
	private MetricStore database = null;
	private HashMap<Long, String> defines = null;
	
	public RandomMetricWriter(Context context) {
		this.context = context;
		database = MetricStore.getInstance(context);
		defines = new HashMap<Long, String>();
	}
	private String randomString(Random rand) {
		char[] addition_chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890~!@#$%^&*()_+{}|:\"<>?,./';][=-".toCharArray();
		// Length is 1 to 128 characters, each drawn uniformly from the set above.
		int stringLen = rand.nextInt(128) + 1;
		StringBuffer ss = new StringBuffer();
		for (int i = 0; i < stringLen; i++) {
			ss.append(addition_chars[rand.nextInt(addition_chars.length)]);
		}
		return ss.toString();
	}
	private void appendHex(StringBuffer sb, byte[] data) {
		for (byte b : data) {
			// %x on a byte prints it unsigned, so -1 appears as ff.
			sb.append(String.format("%02x,", b));
		}
	}
	private boolean loadDefines() {
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("MetricDefine.txt"), "UTF-8"));
			String line = null;
			while ((line = br.readLine()) != null) {
				if (line.startsWith("#"))
					continue;
				// Each line is a prefixed hex id, a tab, then the format; substring(2) drops two
				// characters, so 0x1a, tab, is maps id 26 to the format is. A repeated id keeps
				// its last format, and a malformed line makes the whole load fail.
				String arr[] = line.split("\t");
				long metricId = Long.parseLong(arr[0].substring(2), 16);
				defines.put(metricId, arr[1]);
			}
			br.close();
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
			return false;
		}
		return true;
	}
	public boolean writeRandomData(String fileName) {
		try {
			Random rand = new Random(System.currentTimeMillis());
			if (!loadDefines()) {
				return false;
			}
			PrintWriter writer = new PrintWriter(fileName);
			for (Long metricId : defines.keySet()) {
				String format = defines.get(metricId);
				PayloadWriter pw = new PayloadWriter(metricId);
				StringBuffer sb = new StringBuffer(String.format("%08x, ", pw.getMetricId()));
				for (int i = 0; i < format.length(); i++) {
					sb.append(String.format("param[%d]=", i));
					int value;
					float floatValue;
					short shortValue;
					byte[] bytes;
					// One parameter per format character: i int, s string, b 1 to 2048 random
					// bytes, f float in [0,1), c byte 0 to 127, o short 0 to 32767; any other
					// character adds only its label.
					switch(format.charAt(i)) {
					case 'i':
						// An int in the first position holds the current time in seconds instead
						// of a random number.
						value = (i == 0 ? (int)(System.currentTimeMillis() / 1000) : rand.nextInt());
						pw.putInt(value);
						sb.append(value).append(", ");
						break;
					case 's':
						String str = ((metricId != 3089 && metricId != 3093) ? randomString(rand) : "" + rand.nextInt());
						pw.putString(str);
						sb.append(str).append(", ");
						break;
					case 'b':
						bytes = new byte[rand.nextInt(2048) + 1];
						rand.nextBytes(bytes);
						pw.putBytes(bytes);
						appendHex(sb, bytes);
						break;
					case 'f':
					    floatValue = rand.nextFloat();
					    pw.putFloat(floatValue);
					    sb.append(floatValue).append(", ");
						break;					    
					case 'c':
						byte byteValue = (byte)rand.nextInt(128);
					    pw.putByte(byteValue);
					    sb.append(byteValue).append(", ");
					    break;
					case 'o':
					    shortValue = (short)rand.nextInt(32768);
					    pw.putShort(shortValue);
					    sb.append(shortValue).append(", ");
						break;
					default:
					}
				}
				// Rows saved before a later exception stay in the store even though the method
				// then returns false.
				database.saveMetric(metricId, System.currentTimeMillis(), pw.toByteArray(), 1000);
				writer.println(sb.toString());
			}
			writer.flush();
			writer.close();
		} catch (Exception e) {
			return false;
		}
		return true;
	}

}
