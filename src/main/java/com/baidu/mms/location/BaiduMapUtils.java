/*
 * Turns a device location into address text by querying a map server over HTTPS. reverseGeocode
 * builds the query from longitude and latitude, and readUrl fetches the reply body as one string.
 * The JSON reply is reduced to the address and a short link on two lines, and every failure
 * surfaces as LocationException.
 */
package com.baidu.mms.location;

import android.location.Location;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class BaiduMapUtils {
	
	public static String reverseGeocode(Location location) throws LocationException{
		StringBuilder sb = new StringBuilder();
		// x is longitude and y is latitude, so 116.4 and 39.9 give "&x=116.4&y=39.9".
		sb.append("https://map.baidu.com/?qt=coord2url")
			.append("&x=").append(location.getLongitude())
			.append("&y=").append(location.getLatitude());
		String responseStr = "";
		try{
			responseStr = readUrl(sb.toString());
			JSONObject response = new JSONObject(responseStr);
			StringBuilder result = new StringBuilder();
			int errorNo = response.getInt("error");
			// Error codes 0 and 2 both count as success. The throw for any other code is caught
			// below and rethrown with the same message.
			if(errorNo == 0 || errorNo == 2){
				// The link must come after the address and start with "http", because
				// showAddressDialog finds it by searching for that text.
				result.append(response.getString("address"))
					.append("\n")
					.append(response.getString("tinyurl"));
				return result.toString();
			}
			else{
				throw new LocationException("Baidu Map is out of service. " + "Err code = " + errorNo);
			}
		} 
		catch (Exception e) {
			// The raw reply is logged for inspection. It stays empty if the request itself failed.
			Log.e("BaiduMapUtils", "Original Response from Baidu Map Server: " + responseStr);
			throw new LocationException(e.getMessage());
		} 
	}
	
	private static String readUrl(String urlStr) throws IOException{
        URL url = new URL(urlStr.toString());  
        
        URLConnection connection = url.openConnection();  
  
        InputStream inStream = connection.getInputStream();  
  
        InputStreamReader inStreamReader = new InputStreamReader(inStream,"UTF-8");
  
        BufferedReader buffertReader = new BufferedReader(inStreamReader);  
  
        StringBuilder htmlRespons=new StringBuilder();  
          
        // Lines are joined without separators, so the body's line breaks are dropped. JSON parsing
        // does not depend on them.
        String htmlLine = buffertReader.readLine();
  
        while (htmlLine != null) {
        	htmlRespons.append(htmlLine);
        	htmlLine = buffertReader.readLine();  
        }
  
        buffertReader.close();
        
        return htmlRespons.toString();  
	}	
}
