/*
 * Collects ContentProviderOperation objects and sends them to one authority as a single
 * ContentResolver.applyBatch call. Callers add operations, may check size, then call apply, which
 * runs the batch, returns the first result's uri and empties the queue so the object can be
 * reused.
 */
package com.tordarex.providers.data;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public class BatchOperation {
	private ContentResolver resolver;
	private ArrayList<ContentProviderOperation> operations;
	private String authority;
	
	public BatchOperation(ContentResolver resolver, String authority) {
		this.resolver = resolver;
		operations = new ArrayList<ContentProviderOperation>();
		this.authority = authority;
	}
	
	/**
	 * Returns null when the queue is empty, when the provider returns no results, or when the
	 * batch throws. For a batch that starts with an insert, the uri is the new row's; if the first
	 * operation is an update or delete, its result carries a count and the uri is null.
	 */
	public Uri apply() {
		if (operations.size() == 0) {
			return null;
		}
		Uri uri = null;
		try {
			ContentProviderResult[] results = resolver.applyBatch(authority, operations);
			if (results != null && results.length > 0) {
				uri = results[0].uri;
			}
		} catch (RemoteException e) {
			Log.e("BatchOperation", "storing contact data failed", e);
		} catch (OperationApplicationException e) {
			Log.e("BatchOperation", "storing contact data failed", e);
		}
		// The queue is cleared whether the batch succeeded or failed, so failed operations are
		// dropped rather than retried by the next apply.
		operations.clear();
		return uri;
	}
	
	public void add(ContentProviderOperation cpo) {
		operations.add(cpo);
	}
	
	public int size() {
		return operations.size();
	}
}
