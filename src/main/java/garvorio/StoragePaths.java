/*
 * External storage paths; baseDir is resolved once when the class loads, and tagPatchDir sits
 * beneath it.
 */
package garvorio;

import android.os.Environment;

public class StoragePaths {

    /**
     * 基本目录
     */
    public static final String baseDir = Environment.getExternalStorageDirectory()
            .getPath() + "/ye_AndroidOptimizer/";

    /**
     * 补丁目录
     */
    public static final String tagPatchDir = baseDir + "tag_patch/";

    public static String updateTag = "antispam_update";
}
