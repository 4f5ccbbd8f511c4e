/*
 * Holds one upload batch: the items read from the database and the stream their records are merged
 * into. clear empties the list, closes the stream and sets it to null.
 */
package com.baidu.yi.sdk.ubc.transport;

import com.baidu.yi.sdk.ubc.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class UploadBuffer {
	// items loaded from the database
	public ArrayList<UploadItem> items = new ArrayList<UploadItem>();
	// data of the items merged together
	ByteArrayOutputStream buffer = null;

	public void clear() {
		Logger.debug(TransportThread.TAG, "GOD! Enter mList clear!");

		items.clear();
		if (buffer != null) {
			try {
				buffer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			buffer = null;
		}
	}
}
