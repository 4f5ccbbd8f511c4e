/*
 * Fetches font files in the background and reports when one is ready through a Handler. preload
 * checks the in-memory map first, then the file FontUtils.getFontFile gives for the URL. A hit on
 * either posts message 1010 at once. Otherwise a FontLoadRunnable is queued on the pool and later
 * calls loadFile, which downloads into that same file. The map and the five-thread pool are
 * static, so every instance shares them.
 */
package com.baidu.launcher.operation.font;

import android.os.Handler;
import android.widget.TextView;

import com.baidu.launcher.http.HttpTaskEntry;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Responsible for font caching 
 */
public class FontCache {
    
    private static HashMap<String, File> fileCache = 
            new HashMap<String, File>();
	private static ExecutorService executor =
        Executors.newFixedThreadPool(5); 
	Handler handler;
   
	public FontCache(Handler handler) {
		this.handler = handler;
	}
	
    private void submitLoad(String url, TextView tv){
            executor.execute(new FontLoadRunnable(this, url));
    }
     
    public void preload(String fontUrl) {
        if (fileCache.containsKey(fontUrl)) {
    	    handler.sendEmptyMessage(1010);
    	} else {
            File resFile = FontUtils.getFontFile(fontUrl);                
            // A zero-length file counts as missing, so it is downloaded again.
            if (resFile.exists() && resFile.length() > 0) {
        	    handler.sendEmptyMessage(1010);
        	} else  {            
                submitLoad(fontUrl, null);
        	}       	 
        }
    }
    
    public File loadFile(String url) { 
        File resFile = FontUtils.getFontFile(url);              
        File load = HttpTaskEntry.downloadFile(url, resFile);        
        // Only a non-null, non-empty download is remembered; an empty or failed result leaves the
        // map unchanged, so the next preload tries again.
        if(load != null && load.length() > 0)
        fileCache.put(url, load);
        return load;
    }
}
