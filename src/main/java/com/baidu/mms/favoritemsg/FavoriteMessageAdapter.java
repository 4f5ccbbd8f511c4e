/*
 * Binds the favorites cursor to list rows. Each row's FavoriteMessageItem is built once and kept
 * in an LRU cache of up to 10 entries, keyed by type and id. Callers read the projection by index:
 * 0 type, 1 id, 2 thread, 3 address, 4 body, 5 date, 6 the SMS box type, 7 and 8 the subject
 * columns, 10 the MMS box type. The cache is emptied whenever the data set changes, so rows
 * rebuild from the new cursor.
 */
package com.baidu.mms.favoritemsg;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.tordarex.contacts.R;
import com.tordarex.lite.provider.MmsSmsContentUris;

public class FavoriteMessageAdapter extends CursorAdapter {
    private final LayoutInflater inflater;
    private final LruCache<Long, FavoriteMessageItem> itemCache;
    static final String[] projection;
    static final Uri conversationsUri;
    
    public FavoriteMessageAdapter(Context context) {
        super(context, null, false);
        this.inflater = LayoutInflater.from(context);
        // LruCache counts each entry as size 1 by default, so this holds at most 10 items.
        this.itemCache = new LruCache<>(10);
    }
    
    // MMS ids are negated so they don't collide with SMS ids in the cache
    static long toCacheKey(String type, long id) {
        // For example, SMS id 5 keys to 5 and MMS id 5 keys to -5. Any type other than "mms" keeps
        // its id unchanged.
        long key;
        if(type.equals("mms")) {
            key = -id;
        } else {
            key = id;
        }
        
        return key;
    }
    
    /**
     * Same test as the activity's isCursorValid, but without logging.
     */
    private boolean isCursorReady(Cursor cursor) {
        boolean ready = true;
        if(cursor.isClosed() || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            ready = false;
        }
        
        return ready;
    }
    
    FavoriteMessageItem getCachedItem(String type, long id, Cursor cursor) {
        LruCache<Long, FavoriteMessageItem> cache = this.itemCache;
        Long key = toCacheKey(type, id);
        FavoriteMessageItem item = cache.get(key);
        // Builds an item only on a cache miss with a non-null cursor that sits on a row.
        // Construction errors, such as an unknown type or a failed PDU load, are logged and null
        // is returned.
        if(item == null && cursor != null) {
            if(this.isCursorReady(cursor)) {
                try {
                    item = new FavoriteMessageItem(type, cursor);
                    this.itemCache.put(Long.valueOf(toCacheKey(item.messageType, item.messageId)), item);
                } catch (Exception ex) {
                    Log.e("FavoriteMessageListAdapter", "getCachedMessageItem: ", ex);
                }
            }
        }
        
        return item;
    }
    
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Views of any other class are left as inflated.
        if(view instanceof FavoriteMessageListItem) {
            String type = cursor.getString(0);
            long id = cursor.getLong(1);
            FavoriteMessageItem item = this.getCachedItem(type, id, cursor);
            ((FavoriteMessageListItem)view).bind(context, item);
        }
        
    }
    
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return this.inflater.inflate(R.layout.favorite_message_list_item, parent, false);
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Evicting after the change means the next bindView builds each item again from current
        // data.
        this.itemCache.evictAll();
    }
    
    static {
        conversationsUri = Uri.withAppendedPath(MmsSmsContentUris.CONTENT_URI, "complete-conversations");
        projection = new String[]{"transport_type", "_id", "thread_id", "address", "body", "date", "type", "sub", "sub_cs", "date", "m_type"};
    }
}
