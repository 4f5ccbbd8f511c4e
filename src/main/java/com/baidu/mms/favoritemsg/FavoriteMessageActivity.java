/*
 * Lists messages whose locked flag is 1 and lets the user open, forward or unfavorite one, or, in
 * pick mode, return one to the calling screen. onCreate reads the pick flag before initViews,
 * because registerContextMenu depends on it. onStart queries through QueryHandler, whose callback
 * hands the cursor to the adapter, and onStop releases that cursor. Unfavoriting writes locked =
 * 0, and the update callback runs the query again so the row disappears. getSelectedItem and
 * isCursorValid both read whatever row the adapter's shared cursor is currently positioned on.
 */
package com.baidu.mms.favoritemsg;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.android.mms.ui.MessageUtils;
import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.DraftContentUris;

public class FavoriteMessageActivity extends Activity {
    /**
     * Static values that set locked to 0, shared by every instance. They are built lazily and
     * dropped in onDestroy.
     */
    private static ContentValues updateValues;
    
    private QueryHandler queryHandler;
    FavoriteMessageAdapter adapter;
    private ListView listView;
    private View emptyView;
    /**
     * Set from the intent extra. It decides whether a row tap returns the message or opens its
     * thread, and whether the context menu is registered.
     */
    boolean pickMode;
    
    /**
     * Adds the pick extra only when pick is true. handleIntent treats a missing extra as false, so
     * the two forms differ only by that key.
     */
    public static Intent createIntent(Context context, boolean pick) {
        Intent intent = new Intent(context, FavoriteMessageActivity.class);
        if(pick) {
            intent.putExtra("com.baidu.mms.REQUEST_FOR_PICK_FAVORITE", true);
        }
        return intent;
    }
    
    private void initViews() {
        this.queryHandler = new QueryHandler(this, this.getContentResolver());
        this.emptyView = this.findViewById(R.id.empty);
        this.listView = (ListView)this.findViewById(R.id.favorite_message_list);
        this.adapter = new FavoriteMessageAdapter(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ItemClickListener(this));
        // Must run after handleIntent has set pickMode, since registerContextMenu reads that flag.
        this.registerContextMenu();
    }
    
    private void handleIntent(Intent intent) {
        // Called from both onCreate and onNewIntent, so a reused activity takes the mode of its
        // latest intent.
        this.pickMode = intent.getBooleanExtra("com.baidu.mms.REQUEST_FOR_PICK_FAVORITE", false);
    }
    
    /**
     * Static route by which ItemClickListener reaches the private returnMessage.
     */
    static void deliverPickResult(FavoriteMessageActivity activity, FavoriteMessageItem item) {
        activity.returnMessage(item);
    }
    
    /**
     * For SMS the result carries only the type and the body text. For MMS the subject and
     * slideshow are rebuilt into a SendReq and persisted as a draft, whose uri becomes the result
     * data. If persisting fails, a toast is shown and the activity stays open without setting a
     * result.
     */
    private void returnMessage(FavoriteMessageItem item) {
        Intent result = new Intent();
        result.putExtra("com.baidu.mms.KEY_FAVORITE_MESSAGE_TYPE", item.messageType);
        if(item.messageType.equals("sms")) {
            result.putExtra("sms_body", item.body);
        } else {
            SendReq request = new SendReq();
            String subject;
            if(item.subject != null) {
                subject = item.subject;
                request.setSubject(new EncodedStringValue(subject));
            } else {
                subject = null;
            }
            
            if(item.mmsContent != null) {
                request.setBody(item.mmsContent.toPduBody());
            }
            
            // Copy the MMS into a draft so the caller gets its own message uri
            Uri copyUri;
            try {
                copyUri = PduPersister.getPduPersister(this.getApplicationContext()).persist(request, DraftContentUris.CONTENT_URI, true, false, null);
            } catch (MmsException ex) {
                Log.e("FavoriteMessageList", "Failed to copy message: " + item.uri);
                Toast.makeText(this, R.string.cannot_save_message, Toast.LENGTH_SHORT).show();
                return;
            }
            
            result.setData(copyUri);
            // hasSubject is true only when the stored subject was non-empty, so placeholder text
            // is not sent as the subject extra.
            if(item.hasSubject) {
                result.putExtra("subject", subject);
            }
        }
        
        // The result is set before finish so the caller receives RESULT_OK together with the
        // message data.
        this.setResult(RESULT_OK, result);
        this.finish();
    }
    
    private void registerContextMenu() {
        if(!this.pickMode) {
            this.listView.setOnCreateContextMenuListener(new ContextMenuListener(this));
        }
        
    }
    
    /**
     * Hands the thread id and message id to the contact detail screen, which can then locate this
     * message within its thread.
     */
    final void openThread(FavoriteMessageItem item) {
        Intent intent = new Intent(this, BaiduContactDetailActivity.class);
        intent.putExtra("thread_id", item.threadId);
        intent.putExtra("select_id", item.messageId);
        this.startActivity(intent);
    }
    
    /**
     * Does nothing if the values already exist. Because unfavorite calls it too, the values are
     * present even after some instance's onDestroy has cleared the static.
     */
    private static void createUpdateValues() {
        if(updateValues == null) {
            updateValues = new ContentValues();
            updateValues.put("locked", Integer.valueOf(0));
        }
    }
    
    /**
     * Builds a compose intent for thread 0. SMS forwards only the body. For MMS the subject is the
     * forward prefix string followed by the stored subject, or the prefix alone when the subject
     * is null. As in returnMessage, the content is persisted as a draft and passed as msg_uri; on
     * failure a toast is shown and nothing is started.
     */
    final void forwardMessage(FavoriteMessageItem item) {
        Intent intent = MessageUtils.createComposeIntent(this, 0L);
        intent.putExtra("exit_on_sent", true);
        intent.putExtra("forwarded_message", true);
        if(item.messageType.equals("sms")) {
            intent.putExtra("sms_body", item.body);
        } else {
            SendReq request = new SendReq();
            String subject = this.getString(R.string.forward_prefix);
            if(item.subject != null) {
                subject = subject + item.subject;
            }
            
            request.setSubject(new EncodedStringValue(subject));
            if(item.mmsContent != null) {
                request.setBody(item.mmsContent.toPduBody());
            }
            
            Uri copyUri;
            try {
                copyUri = PduPersister.getPduPersister(this.getApplicationContext()).persist(request, DraftContentUris.CONTENT_URI, true, false, null);
            } catch (MmsException ex) {
                Log.e("FavoriteMessageList", "Failed to copy message: " + item.uri);
                Toast.makeText(this, R.string.cannot_save_message, Toast.LENGTH_SHORT).show();
                return;
            }
            
            intent.putExtra("msg_uri", copyUri);
            intent.putExtra("subject", subject);
        }
        
        // Makes the intent explicit, targeting ForwardMessageActivity by class name within this
        // app.
        intent.setClassName(this, "com.tordarex.mms.ui.ForwardMessageActivity");
        this.startActivity(intent);
    }
    
    private static void clearUpdateValues() {
        updateValues = null;
    }
    
    /**
     * Cancels any earlier update with the same token that has not started yet, then writes locked
     * = 0 to the item's uri in the background. QueryHandler runs the query again when this update
     * completes.
     */
    final void unfavorite(FavoriteMessageItem item) {
        this.queryHandler.cancelOperation(9528);
        createUpdateValues();
        this.queryHandler.startUpdate(9528, null, item.uri, updateValues, null, null);
    }
    
    /**
     * True only when the cursor is open and positioned on a row. Otherwise it logs with a new
     * exception so the calling stack appears in the log.
     */
    final boolean isCursorValid() {
        Cursor cursor = this.adapter.getCursor();
        boolean valid;
        if(!cursor.isClosed() && !cursor.isBeforeFirst() && !cursor.isAfterLast()) {
            valid = true;
        } else {
            Log.e("FavoriteMessageList", "Bad cursor.", new RuntimeException());
            valid = false;
        }
        
        return valid;
    }
    
    /**
     * Cancelling a pending query with the same token first means repeated calls, from onStart and
     * from update completion, yield a single result. The selection locked = 1 picks out the
     * favorites.
     */
    final void queryFavorites() {
        this.queryHandler.cancelOperation(9527);
        this.queryHandler.startQuery(9527, null, FavoriteMessageAdapter.conversationsUri, FavoriteMessageAdapter.projection, "locked = 1", null, null);
    }
    
    /**
     * Reads the type (column 0) and id (column 1) at the cursor's current row, then fetches the
     * item from the adapter's cache, building it if it is missing. Callers check isCursorValid
     * first.
     */
    final FavoriteMessageItem getSelectedItem() {
        Cursor cursor = this.adapter.getCursor();
        String type = cursor.getString(0);
        long id = cursor.getLong(1);
        return this.adapter.getCachedItem(type, id, cursor);
    }
    
    /**
     * QueryHandler calls this when the query returns null or zero rows.
     */
    final void showEmptyView() {
        this.emptyView.setVisibility(View.VISIBLE);
        this.listView.setEmptyView(this.emptyView);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.favorite_message_activity);
        this.setTitle(R.string.title_favorite);
        this.getActionBar().setDisplayHomeAsUpEnabled(true);
        this.getActionBar().setIcon(17170445);
        Intent intent = this.getIntent();
        this.handleIntent(intent);
        this.initViews();
        createUpdateValues();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static values frees them; createUpdateValues rebuilds them on next use.
        clearUpdateValues();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        this.handleIntent(intent);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // The Up button.
            case android.R.id.home:
                // The Up button behaves the same as Back.
                this.onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        
        return handled;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Queries on every start, which replaces the cursor released in onStop and picks up
        // changes made while the screen was hidden.
        this.queryFavorites();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // CursorAdapter.changeCursor closes the previous cursor, so no cursor stays open while the
        // screen is stopped.
        this.adapter.changeCursor(null);
    }
}
