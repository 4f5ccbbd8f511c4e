/*
 * Deletes one contact's avatar record and file: the key in the "photo" preferences and the PNG in
 * the photo directory, both named by the id the manager passes as photoId. It runs on AsyncTask's
 * serial executor after any earlier saves.
 */
package com.baidu.contacts.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * RemovePhoto用以删除该联系人的动态头像记录和图片。
 */
class RemovePhotoTask implements Runnable {

    final long photoId;
    final ContactPhotoManager manager;


    RemovePhotoTask(ContactPhotoManager instance, long photoId) {
        this.photoId = photoId;
        this.manager = instance;
    }

    @Override
    public void run() {
        final String photoIdString = String.valueOf(photoId);
        SharedPreferences pref = manager.context.getSharedPreferences(
                "photo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(photoIdString);
        // commit blocks until the change is written, and this task runs on a background executor.
        editor.commit();
        File dataRoot = new File(manager.context.getFilesDir().getAbsolutePath() + "/photo");
        File file = new File(dataRoot.getAbsolutePath() + "/" + photoIdString);
        if (file.exists()) {
            file.delete();
        }
    }
}
