/*
 * Stores and reads named UTF-8 text files under getFilesDir. saveIfChanged, and refresh, which
 * only calls it, read the stored file first and rewrite only on a difference, so their result
 * tells callers whether the list content changed.
 */
package com.baidu.launcher.operation.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the operation lists (JSON text) as files in the app's files directory, where AppListLoader
 * and the banner loaders read them.
 */
public class ListCacheHelper {

	/** Writes the text under name; true when it was written. */
	public static boolean saveList(Context context, String json, String name) {
		FileOutputStream out = null;
		try {
			// Overwrites any existing file of that name.
			out = new FileOutputStream(new File(context.getFilesDir(), name));
			out.write(json.getBytes("utf-8"));
			// True once the bytes are written; a failure of the close in finally is ignored.
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** Writes the text only when it differs from the stored one; true when it did. */
	public static boolean saveIfChanged(Context context, String json, String name) {
		// A missing or unreadable file reads as null, which never equals the text, so the text is
		// written.
		if (json.equals(read(context, name))) {
			return false;
		}
		return saveList(context, json, name);
	}

	public static boolean refresh(Context context, String json, String name) {
		return saveIfChanged(context, json, name);
	}

	static String read(Context context, String name) {
		File file = new File(context.getFilesDir(), name);
		// A missing file gives null without opening a stream.
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Stops at -1, the end of the stream; a read of 0 cannot happen with a non-empty
			// buffer.
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			// Decoded once after all reads, so multi-byte characters split across 4096-byte reads
			// stay intact.
			return bytes.toString("utf-8");
		} catch (IOException e) {
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
