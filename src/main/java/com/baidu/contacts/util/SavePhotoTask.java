/*
 * Writes one avatar bitmap to the photo directory as a PNG named by the contact id, creating the
 * directory first if needed. It runs on AsyncTask's serial executor and leaves the preferences
 * untouched, since only the dispatch run updates them.
 */
package com.baidu.contacts.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

/**
 * 保存动态头像到缓存
 */
class SavePhotoTask implements Runnable {

    final Bitmap bitmap;
    final long photoId;
    final ContactPhotoManager manager;

    SavePhotoTask(ContactPhotoManager instance, long contactID, Bitmap bmp) {
        this.manager = instance;
        this.photoId = contactID;
        this.bitmap = bmp;
    }

    @Override
    public void run() {
        final Bitmap toStore = bitmap;
        long contactID = photoId;

        File dataRoot = new File(manager.context.getFilesDir().getAbsolutePath() + "/photo");
        try {
            if (!dataRoot.exists()) {
                dataRoot.mkdir();
            }
        } catch (Exception e) {
            Log.e("BaiduAutoPhotoManager", e.getMessage());
        }
        // Overwrites any older file for the same contact.
        File file = new File(dataRoot.getAbsolutePath(), String.valueOf(contactID));
        manager.writeBitmapToFile(toStore, file);
    }
}
