package com.baidu.launcher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.tordarex.lite.data.LiteContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the unread badges of the home screen: the messaging icon shows the unread messages, the
 * dialer icon the missed calls. The icons of those apps register their views here; each change of
 * the messages or the call log recounts and redraws them.
 */
public class DropTargetManager extends ContentObserver {

    private static final Uri SMS_URI = Uri.parse("content://com.baidu.lightos.sms");

    private static DropTargetManager sInstance;

    private Context context;
    private final ArrayList<WeakReference<View>> views = new ArrayList<WeakReference<View>>();
    private String smsPackage;
    private String dialerPackage;
    private int unreadMessages;
    private int missedCalls;

    private DropTargetManager() {
        super(new Handler(Looper.getMainLooper()));
    }

    public static synchronized DropTargetManager getInstance() {
        if (sInstance == null) {
            sInstance = new DropTargetManager();
        }
        return sInstance;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Finds the apps whose icons carry a badge: the one that sends SMS and the dialer. */
    public void registerListeners() {
        if (context == null) {
            return;
        }
        smsPackage = resolvePackage(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
        dialerPackage = resolvePackage(new Intent(Intent.ACTION_DIAL));
        onChange(false);
    }

    private String resolvePackage(Intent intent) {
        final ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }

    /** Whether the item's icon shows a badge; its count is put in the item's status. */
    public boolean track(ItemInfo item) {
        if (item instanceof FolderModel) {
            int count = 0;
            boolean tracked = false;
            for (ItemInfo child : ((FolderModel) item).getItems()) {
                if (track(child)) {
                    tracked = true;
                    count += child.status;
                }
            }
            item.status = count;
            return tracked;
        }
        if (item == null || item.intent == null) {
            return false;
        }
        final ComponentName cn = item.intent.getComponent();
        final String pkg = cn != null ? cn.getPackageName() : item.intent.getPackage();
        if (pkg == null) {
            return false;
        }
        if (pkg.equals(smsPackage)) {
            item.status = unreadMessages;
            return true;
        }
        if (pkg.equals(dialerPackage)) {
            item.status = missedCalls;
            return true;
        }
        return false;
    }

    public void register(View view) {
        unregister(view);
        views.add(new WeakReference<View>(view));
    }

    public void unregister(View view) {
        final Iterator<WeakReference<View>> it = views.iterator();
        while (it.hasNext()) {
            final View v = it.next().get();
            if (v == null || v == view) {
                it.remove();
            }
        }
    }

    public void clearMarks() {
        views.clear();
    }

    public ArrayList<WeakReference<View>> getWidgetViews() {
        return views;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (context == null) {
            return;
        }
        unreadMessages = count(SMS_URI, "read=0 AND type=1");
        missedCalls = count(LiteContent.CONTENT_URI, "type=3 AND new=1");
        final Iterator<WeakReference<View>> it = views.iterator();
        while (it.hasNext()) {
            final View v = it.next().get();
            if (v == null) {
                it.remove();
            } else {
                if (v.getTag() instanceof ItemInfo) {
                    track((ItemInfo) v.getTag());
                }
                v.invalidate();
            }
        }
    }

    private int count(Uri uri, String selection) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(uri, new String[] {"_id"}, selection, null, null);
            return c == null ? 0 : c.getCount();
        } catch (Exception e) {
            return 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
}
