/*
 * Keeps the launcher's custom font. applyFont checks a downloaded item's font file, stores its
 * path in OperationPrefs, marks the item and restarts the launcher. getTypeface later builds the
 * Typeface from the stored path once and caches it in _currentTypeface, and resetFont clears both.
 * _pendingFontItem remembers the last applied item so that the next apply or reset can set it back
 * to state 11.
 */
package com.baidu.launcher.operation.font;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadStore;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.launcher.util.DownloadPaths;

import java.io.File;

/**
 * Utils of font load 
 */
public class FontUtils {
    public static String TAG = "FontUtil";
    public static String FONT_CHANGE_EXTRA = "font-change";
    /**
     * Null means not loaded yet or default font; applyFont and resetFont set it back to null so
     * the next getTypeface rereads the stored path.
     */
    public static Typeface _currentTypeface;  
    private static AppDownloadItem _pendingFontItem;
    private static String _fontDir = DownloadPaths.getFontDir();
    
    public static Typeface getTypeface(Context context) {
        // A valid stored file is parsed once and then served from the cache. An invalid path is
        // removed from the prefs. A parse exception leaves the cache null, so the next call tries
        // again.
        if(_currentTypeface == null){            
            String fontFilePath = OperationPrefs.getFonts(context);
            //check font file validity 
            if (isValidFontFile(context, fontFilePath)) {
                try {
                	_currentTypeface = Typeface.createFromFile(fontFilePath);
                } catch (Exception e) {
                }              
            } else {
                OperationPrefs.clearFonts(context);
            }
        }
        return _currentTypeface;      
    }
    
    public static File getFontFile(String url) { 
        // Keeps the text after the last slash, so "fonts/abc.ttf" gives "abc.ttf". With no slash,
        // lastIndexOf is -1 and the whole string is used. Names over 50 characters are cut to
        // their last 20, so a 60-character name keeps characters 40 to 59.
        String subUrl = url.substring(url.lastIndexOf("/")+1);
        if(subUrl.length() > 50)
            subUrl = subUrl.substring(subUrl.length()-20);
        File resFile = new File(_fontDir, subUrl);       
        return resFile;
    }    
    
    // true if the item's file is the font in use and it loads
    public static boolean isCurrentFont(Context context, AppDownloadItem item) {
        String apkPath = item.getFilePath();
        // Joins directory and file name with exactly one slash whether or not the stored directory
        // ends in one; isItemDownloaded and applyFont use the same join.
        if (apkPath.endsWith("/")) {
        	apkPath = apkPath + item.getFileName();
        }
        else {
        	apkPath = apkPath + "/" + item.getFileName();
        }
        
        String currentFonts = OperationPrefs.getFonts(context);
        // The item counts as current only if its path equals the stored one and that font also
        // loads.
        if(currentFonts != null && currentFonts.equals(apkPath))
            return getTypeface(context) != null;       
        return false;
    }
       
    public static boolean isValidFontFile(Context context, String fontFile) {
        // Accepts a path only when it is non-null, the file exists and the name ends in "ttf".
        return fontFile != null && new File(fontFile).exists() && fontFile.endsWith("ttf");
    }
    
    public static boolean isUsingDefaultFont(Context context) {
        return getTypeface(context) == null;
    }

    public static boolean isItemDownloaded(Context context, AppDownloadItem item) {
        String apkPath = item.getFilePath();
        if (apkPath.endsWith("/")) {
        	apkPath = apkPath + item.getFileName();
        }
        else {
        	apkPath = apkPath + "/" + item.getFileName();
        }
        
        File apkFile = new File(apkPath);
        return apkFile.exists();
    }
	   
    /**
     * A path that fails the validity check, or a valid file that fails to parse, is not stored
     * and returns false.
     */
    private static boolean installFontFile(Context context, String fontFilePath) {
        if (isValidFontFile(context, fontFilePath)) {
            try {
            	// The Typeface built here is discarded; getTypeface builds its own from the stored
            	// path after the restart.
            	Typeface.createFromFile(fontFilePath);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
        OperationPrefs.setFonts(context, fontFilePath);
        return true;
    }
   
    public static boolean resetFont(Context context) {
       
        OperationPrefs.clearFonts(context);
        _currentTypeface = null;
        if (_pendingFontItem != null) {
            // The earlier pending item is returned to state 11 and saved before it is forgotten.
            _pendingFontItem.setItemState(11);
            AppDownloadStore.getInstance(context).updateItem(_pendingFontItem);
            _pendingFontItem = null;
        }
        restartLauncher(context);      
        return true;
    }
  
    public static boolean applyFont(Context context, AppDownloadItem item) {
        String fontFilePath = item.getFilePath();
        if (fontFilePath.endsWith("/")) {
        	fontFilePath = fontFilePath + item.getFileName();
        }
        else {
        	fontFilePath = fontFilePath + "/" + item.getFileName();
        }
        
        boolean installed = installFontFile(context, fontFilePath);
        if (installed) {
            // The previously applied item goes back to state 11 before the new one takes state 12,
            // so the item this class leaves in state 12 is the one just applied.
            if (_pendingFontItem != null) {
                _pendingFontItem.setItemState(11);
                AppDownloadStore.getInstance(context).updateItem(_pendingFontItem);
            }
            item.setItemState(12);
            AppDownloadStore.getInstance(context).updateItem(item);
            _pendingFontItem = item;
            // Clearing the cache makes getTypeface load the new path.
            _currentTypeface = null;
            restartLauncher(context);
        }        
        return installed;      
    }

    public static void restartLauncher(Context context) {
        Intent i = new Intent(context, Launcher.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 14 and up the launcher is restarted with the font-change extra. On older releases
        // the activity is started and the process exits, which also drops the static typeface and
        // pending item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            i.putExtra(FONT_CHANGE_EXTRA, true);
            context.startActivity(i);
        } else {
            context.startActivity(i);
            System.exit(0);
        }
    }
}
