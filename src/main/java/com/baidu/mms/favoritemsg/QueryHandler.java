/*
 * Receives background query and update results and passes them to the activity by token, ignoring
 * any other token. A finished unfavorite update starts a new query, so the list drops the
 * unfavorited row.
 */
package com.baidu.mms.favoritemsg;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

class QueryHandler extends AsyncQueryHandler {
    final FavoriteMessageActivity activity;
    
    public QueryHandler(FavoriteMessageActivity activity, ContentResolver resolver) {
        super(resolver);
        this.activity = activity;
    }
    
    // Token 9527: favorites query
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if(token == 9527) {
            // On a null cursor the adapter keeps whatever cursor it already had; only the empty
            // view is shown.
            if(cursor == null) {
                Log.i("FavoriteMessageList", "onQueryComplete(). cursor = null");
                this.activity.showEmptyView();
            } else {
                int count = cursor.getCount();
                if(Log.isLoggable("Mms:app", Log.DEBUG)) {
                    Log.d("FavoriteMessageList", "onQueryComplete(). cursor count = " + count);
                }
                
                // A zero-row cursor is still handed to the adapter so the old rows are replaced,
                // and the ListView can then show its empty view.
                if(count == 0) {
                    this.activity.showEmptyView();
                }
                
                this.activity.adapter.changeCursor(cursor);
            }
        }
        
    }
    
    // Token 9528: unfavorite update
    @Override
    protected void onUpdateComplete(int token, Object cookie, int result) {
        if(token == 9528) {
            if(Log.isLoggable("Mms:app", Log.DEBUG)) {
                Log.d("FavoriteMessageList", "onUpdateComplete(). Update completed, start requery manually");
            }
            
            // The count of updated rows is ignored; the query runs again regardless.
            this.activity.queryFavorites();
        }
        
    }
}
