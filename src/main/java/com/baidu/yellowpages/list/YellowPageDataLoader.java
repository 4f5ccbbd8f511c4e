/*
 * Reads the bundled "yellow_page_category" asset as text and parses it with Gson into
 * YellowPageCategoryData.
 */
package com.baidu.yellowpages.list;

import android.content.Context;

import com.baidu.yellowpages.model.YellowPageCategoryData;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class YellowPageDataLoader {

    public static YellowPageCategoryData loadCategoryData(Context context)
    {
    	// If the asset cannot be read, readAsset returns null and Gson then returns null; the
    	// fragment checks for that before it builds any tiles.
    	String jsonString = readAsset(context, "yellow_page_category");
        return new Gson().fromJson(jsonString, YellowPageCategoryData.class);
    }
    public static String readAsset(Context context, String filename) {
        String jsonData = null;
        try
        {
            InputStream in = context.getAssets().open(filename);
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            jsonData = new String(buffer);
        } catch(IOException e) {}
        
        return jsonData;
    }
}
