/*
 * Contract for running a content query and returning its rows as Entity objects; ContactComposer
 * implements it.
 */
package com.tordarex.providers.contacts;

import android.content.Entity;
import android.net.Uri;

import java.util.List;

public interface EntityComposer {
	List<Entity> createAllEntry(Uri uri, String[] projection, String selection,
			String[] selection_args, String sort_order);
}
