/*
 * Produces round-cornered avatar bitmaps for contacts that have no photo. Each avatar is an
 * abbreviation of the display name, drawn in white on a 96 by 96 transparent bitmap, and is served
 * to list ImageViews. An avatar can live in three places: an in-memory LRU cache keyed by contact
 * id, a PNG file at photo/<id> under the app's files directory, and an entry in the "photo"
 * SharedPreferences recording which abbreviation that file was drawn from. The main-thread Handler
 * turns requests into calls on a PhotoWorkerThread, which regenerates files, decodes them into the
 * cache and then posts back so waiting views are refreshed. Contact changes, dispatch toggles and
 * font checks all go through that same message path.
 */
package com.baidu.contacts.util;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.contacts.list.ContactsChangeListener;
import com.android.contacts.list.ContactsChangeNotifier;
import com.android.contacts.util.SelectAllClickListener;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.LocalContactUri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 联系人动态头像管理类
 *
 */
public class ContactPhotoManager implements ComponentCallbacks2, Handler.Callback, ContactsChangeListener {

    /**
     * 动态头像尺寸
     */
    private static final int DIMENSION_SMART_PHOTO = 96;

    /**
     * Message codes for this manager's own handler; most cases forward to the worker thread, which
     * uses its own separate codes.
     */
    private static final int MESSAGE_STORE_START = 1;

    private static final int MESSAGE_STORE_CLEARING = 2;

    private static final int MESSAGE_STORE_RETRY = 3;

    private static final int MESSAGE_REQUEST_UPDATE_IMAGE_VIEW = 4;

    /**
     * 动态头像依赖字库改变
     */
    private static final int MESSAGE_CHECK_FONT_CHNAGE = 5;

    private static ContactPhotoManager instance = null;

    /**
     * Filled lazily from the defaultphoto string array; each name N resolves to the drawable
     * N_small at the same index in defaultPhotoResIds.
     */
    private String[]defaultPhotoNames = null;

    private int[] defaultPhotoResIds = null;


    private PhotoWorkerThread workerThread = null;
    private ContactsChangeNotifier contactLoader = null;

    /**
     * While true, bindPhoto queues views without asking the worker to load, and refresh messages
     * are dropped; resume starts loading again.
     */
    private boolean paused = false;

    Context context;

    private static final String TAG = "BaiduAutoPhotoManager";

    /**
     * Centered white text paint, built once, either by PaintInitTask in the background or on first
     * use by the drawing methods.
     */
    private Paint textPaint = null;

    /**
     * Bound to the looper of the thread that constructs the manager, so getInstance must first run
     * on a thread that has a Looper; every message here is handled on that thread.
     */
    private final Handler handler;

    /**
     * Set when a dispatch run is posted and cleared by the worker after autoDispatchPhotos
     * returns, so at most one run is queued at a time; requests arriving while it is set are
     * dropped.
     */
    boolean storeScheduled = false;

    /**
     * Checked before each contact row in autoDispatchPhotos; turning it off stops a run at the
     * next row.
     */
    boolean dispatchEnabled = true;

    /**
     * ConcurrentHashMap for ImageViews that hold requests for photos that are associated with
     * ContactId. If the associated photo was not found in the cache at the time the request was
     * submitted, it will be loaded and decoded in a background thread, and then placed into the
     * cache.
     */
    final ConcurrentHashMap<ImageView, Long> pendingViews =
            new ConcurrentHashMap<ImageView, Long>();

    /**
     * Keys are boxed Long contact ids, so a lookup with an Integer of the same value would not
     * match. LruCache synchronizes its operations, so the main thread and the worker share this
     * cache directly.
     */
    final LruCache<Object, Bitmap> photoCache;

    /**
     * Decoded default drawables keyed by boxed Integer resource id; clearCaches leaves this cache
     * alone.
     */
    private final LruCache<Object, Bitmap> resourceCache;


    public ContactPhotoManager(Context context) {
        this.context = context;
        handler = new Handler(this);
        contactLoader = ContactsChangeNotifier.getInstance(context);
        // Registering here means every reported contact change reaches onDataChanged and can start
        // a new dispatch run.
        contactLoader.addListener(this);
        PaintInitTask initTask = new PaintInitTask(this);
        // Builds the text paint off the calling thread; drawTextBitmap also builds it if this has
        // not finished yet.
        AsyncTask.execute(initTask);

        // 10 MiB per cache, counted in bytes. A 96 by 96 ARGB_8888 avatar takes 96*96*4 = 36,864
        // bytes, so about 284 avatars fit before LRU eviction starts.
        final int normalSize = 10 * 1024 * 1024;
        int maxMemory;
        if (SelectAllClickListener.getTotalMemory() >= 16 * 0x2800000L) {
            maxMemory = normalSize;
        } else {
            maxMemory = normalSize;
        }
        photoCache = new PhotoCache(this, maxMemory);
        resourceCache = new ResourceCache(this, maxMemory);
    }

    /**
     * Uses the fixed 15 px corner path, which scales almost the whole source without cropping; the
     * float overload center-crops instead.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        return drawRoundBitmap(bitmap, 15);
    }

    public static Bitmap toRoundBitmap(Bitmap bitmap, float radius) {
        return makeRoundSquare(bitmap, radius);
    }


    /**
     * 绘制圆角图片
     */

    private static Bitmap drawRoundBitmap(Bitmap source, int radius) {

        long start = System.currentTimeMillis();

        Bitmap output = Bitmap.createBitmap(DIMENSION_SMART_PHOTO, DIMENSION_SMART_PHOTO,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);


        final int color = 0xff424242;
        final Paint paint = new Paint();
        // The source region drops 1 px at the left and top and 2 px at the right and bottom; a
        // 100x100 source gives (1,1)-(98,98), which is 97 px scaled into 96.
        final Rect rect = new Rect(1, 1, source.getWidth() - 2, source.getHeight() - 2);
        final Rect rectDraw = new Rect(0, 0, DIMENSION_SMART_PHOTO, DIMENSION_SMART_PHOTO);
        final RectF rectF = new RectF(rectDraw);

        paint.setAntiAlias(true);
        // The output is cleared to transparent and an opaque rounded mask is drawn. SRC_IN then
        // keeps source pixels only inside that mask, so the corners stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rectDraw, paint);

        return output;
    }

    /**
     * 姓名缩写
     */
    private String abbreviateName(String name) {
        boolean containsCN = false;
        String abbreviate = "";
        // Scans backwards from the last character down to index 1 for a CJK unified ideograph in
        // U+4E00 to U+9FA5 and keeps the first one found, so a two-character CJK name yields its
        // second character. Otherwise the first two characters are used: "Ann" becomes "An", a
        // one-character name is returned whole and an empty name gives an empty string. Callers
        // pass only non-empty names.
        for (int i = name.length() - 1; i > 0; i--) {
            final String c = name.substring(i, i + 1);
            if (c.matches("[\u4e00-\u9fa5]")) {
                abbreviate = c;
                containsCN = true;
                break;
            }
        }
        if (!containsCN) {
            if (name.length() >= 2) {
                abbreviate = name.substring(0, 2);
            } else {
                abbreviate = name;
            }
        }
        return abbreviate;
    }


    /**
     * 清除已不存在的联系人的缓存图片
     */

    private void cleanupStalePhotos(SharedPreferences sharedPref) {
        // Runs on the worker at the end of autoDispatchPhotos; any exception, including a failed
        // query, is logged, and the remaining work is abandoned.
        try {
            final String[] mProjection = {
                    ContactsContract.Contacts._ID,
            };

            Cursor cursorLocal = context.getContentResolver().query(
                    ContactShareUri.CONTENT_URI, mProjection, null, null, null);
            Cursor cursorSim = context.getContentResolver().query(
                    LocalContactUri.CONTENT_URI, mProjection, null, null, null);
            // MergeCursor skips a null cursor, so a provider query that returns null just
            // contributes no rows.
            Cursor cursor = new MergeCursor(new Cursor[] { cursorLocal, cursorSim });
            File dataRoot = new File(context.getFilesDir().getAbsolutePath() + "/photo");

            try {
                if (!dataRoot.exists()) {
                    dataRoot.mkdir();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }

            // Ids of every contact in either provider, as decimal strings so they match the
            // preference keys.
            Set<String> ids = new HashSet<String>();
            try {
                if (cursor != null && cursor.getCount() > 0) {
                    // The cursor already starts before the first row, and moving back keeps it
                    // there, so moveToNext begins at row 0.
                    cursor.move(-1);
                    while (cursor.moveToNext()) {
                        long contactID = cursor.getLong(0);
                        String lookKey = String.valueOf(contactID);
                        if (!ids.contains(lookKey)) {
                            ids.add(lookKey);
                        }
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
            }
            // Only keys recorded in the preferences are examined, so a file with no matching key
            // is left in place. Each stale key loses both its PNG and its entry.
            for (String preKey : sharedPref.getAll().keySet()) {
                if (!ids.contains(preKey)) {
                    File file = new File(dataRoot.getAbsolutePath(), preKey);
                    if (file.exists()) {
                        file.delete();
                    }

                    if (sharedPref.contains(preKey)) {
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.remove(preKey);
                        editor.commit();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "e = " + e.getMessage());
        }
    }

    /**
     * Asynchronously writes the specified bitmap to the photo directory.
     */
    private void storePhotoAsync(Bitmap bmp, long contactID) {
        // AsyncTask.execute uses the serial executor, so saves and removals run one after another
        // in the order they were submitted.
        SavePhotoTask savePhotoTask = new SavePhotoTask(this, contactID, bmp);
        AsyncTask.execute(savePhotoTask);
    }

    /**
     * Called from the worker and from SavePhotoTask. It writes a lossless PNG, so the quality
     * argument has no effect, and a failure is only logged.
     */
    void writeBitmapToFile(Bitmap bitmap, File file) {
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decodes a drawable once, then serves it from resourceCache until LRU eviction removes it.
     */
    private Bitmap getResourceBitmap(int resourceId) {
        Bitmap bitmap = resourceCache.get(resourceId);
        if (bitmap == null) {
            Resources resources = context.getResources();
            bitmap = BitmapFactory.decodeResource(resources, resourceId);
            resourceCache.put(resourceId, bitmap);
        }
        return bitmap;
    }


    /**
     * Center-crop variant using the same 15 px corner radius as toRoundBitmap(Bitmap).
     */
    public static Bitmap toRoundBitmap2(Bitmap bitmap) {
        float radius = 15;
        return toRoundBitmap(bitmap, radius);
    }

    /**
     * 绘制圆角矩形的缩略图
     */
    private static Bitmap makeRoundSquare(Bitmap bm, float radius) {

        long start = System.currentTimeMillis();

        final int width = bm.getWidth();
        final int height = bm.getHeight();

        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;

        // crop the centered square of the source
        if (width > height) {
            left = (width - height) / 2;
            right = left + height;
        } else if (height > width) {
            top = (height - width) / 2;
            bottom = top + width;
        }

        Bitmap output = Bitmap.createBitmap(DIMENSION_SMART_PHOTO, DIMENSION_SMART_PHOTO,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);


        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(left, top, right, bottom);
        final Rect rectDraw = new Rect(0, 0, DIMENSION_SMART_PHOTO, DIMENSION_SMART_PHOTO);
        final RectF rectF = new RectF(rectDraw);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bm, rect, rectDraw, paint);

        return output;
    }


    /**
     * 画出图片上的文字
     */
    private Bitmap drawTextBitmap(String showtxt) {
        // Covers the case where PaintInitTask has not run yet.
        if (textPaint == null) {
            initTextPaint();
        }
        Bitmap output = Bitmap.createBitmap(DIMENSION_SMART_PHOTO, DIMENSION_SMART_PHOTO,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Baseline that centers the font's top-to-bottom box vertically. With top = -40 and bottom
        // = 10 the box is 50 tall, the margin is (96-50)/2 = 23 and the baseline is 96-23-10 = 63,
        // so the text spans 23 to 73.
        float retY = DIMENSION_SMART_PHOTO - (DIMENSION_SMART_PHOTO - (fm.bottom - fm.top))
                / 2 - fm.bottom;
        char[] charArr = showtxt.toCharArray();
        // x = 48 is the horizontal center because the paint uses CENTER alignment.
        canvas.drawText(charArr, 0, charArr.length,
                DIMENSION_SMART_PHOTO / 2, retY, textPaint);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return output;
    }


    private static void logd(String logString) {
        Log.d(TAG, logString);
    }


    /**
     * Lazily creates the single manager from the application context; synchronized so that
     * concurrent first calls build only one instance.
     */
    public static synchronized ContactPhotoManager getInstance() {
        if (instance == null) {
            instance = new ContactPhotoManager(ContactsApplication.getInstance().getContext());
        }
        return instance;
    }

    void scheduleStore(long delay) {
        logd("entering storeToDB");
        // Posts at most one start message until the worker clears storeScheduled again.
        if (!storeScheduled) {
            storeScheduled = true;
            handler.sendEmptyMessage(MESSAGE_STORE_START);
        }
    }

    private Bitmap getPhoto(long contactID) {
        return loadPhoto(contactID);
    }

    /**
     * 获取动态头像
     */
    private Bitmap loadPhoto(long contactID) {
        // Checks the cache first, then the PNG file. A missing file starts a dispatch run to
        // create it and returns null for now, as does a file that fails to decode.
        Bitmap photo = photoCache.get(contactID);
        if (photo == null) {
            File dataRoot = new File(context.getFilesDir().getAbsolutePath() + "/photo");
            File file = new File(dataRoot.getAbsolutePath(), String.valueOf(contactID));
            if (file.exists()) {
                photo = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (photo != null) {
                    photoCache.put(contactID, photo);
                }
            } else {
                scheduleStore(0);
            }
        }
        return photo;
    }


    /**
     * 删除spref中记录的数据以及本地缓存图片。
     */

    private void removePhotoAsync(long photoId) {
        // Queued on the same serial executor as saves, so a removal submitted after a save for the
        // same id runs after that save.
        RemovePhotoTask removePhotoTask = new RemovePhotoTask(this, photoId);
        AsyncTask.execute(removePhotoTask);
    }


    /**
     * 初始化文字画笔
     */
    final void initTextPaint() {
        // Text size comes from the smart_photo_text_size dimension. The text is white on a
        // transparent bitmap, so it depends on the view's background for contrast.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(0xffffffff);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(context.getResources().
                    getDimensionPixelSize(R.dimen.smart_photo_text_size));
        }
    }



    private void loadDefaultPhotoIds() {
        if (defaultPhotoNames == null) {
            Resources resources = context.getResources();
            defaultPhotoNames = resources.getStringArray(R.array.defaultphoto);

            if (defaultPhotoResIds == null) {
                defaultPhotoResIds = new int[defaultPhotoNames.length];
                for (int i = 0; i < defaultPhotoResIds.length; i++) {
                    String pkgName = context.getPackageName();
                    // getIdentifier returns 0 when no drawable named N_small exists.
                    defaultPhotoResIds[i] = resources.getIdentifier(defaultPhotoNames[i] +
                            "_small", "drawable", pkgName);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onLowMemory() {}

    @Override
    public void onTrimMemory(int level) {
        // Fires at TRIM_MEMORY_MODERATE or higher; pending views and the photo cache are cleared,
        // while resourceCache is kept.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearCaches();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the manager's handler thread. The first three cases create the worker before
        // forwarding, because it is created lazily.
        switch (msg.what) {
            case MESSAGE_STORE_START:
                startWorker();
                workerThread.persistPhotos();
                break;
            case MESSAGE_STORE_CLEARING:
                startWorker();
                workerThread.clearPhotoDb();
                break;
            case MESSAGE_CHECK_FONT_CHNAGE:
                startWorker();
                workerThread.checkFontsChanged();
                break;
            case MESSAGE_STORE_RETRY:
                // The contact-change path goes through scheduleStore so that the storeScheduled
                // check applies.
                scheduleStore(0);
                break;
            case MESSAGE_REQUEST_UPDATE_IMAGE_VIEW:
                logd("update image view ");
                // While paused the refresh is dropped rather than deferred; resume asks the worker
                // to load again, which posts a new refresh.
                if (!paused) {
                    refreshPendingViews();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 用缓存中的图片刷新待加载的view
     */
    private void refreshPendingViews() {
        // Iterating the concurrent map's key set is weakly consistent, so views bound in the
        // meantime may or may not be visited. iterator.remove drops a view from pendingViews once
        // it shows its avatar.
        Iterator<ImageView> iterator = pendingViews.keySet().iterator();
        for (; iterator.hasNext();) {
            ImageView view = iterator.next();
            Long contactID = pendingViews.get(view);
            // Stays -1 when the view was unbound after its key was read.
            long contactId = -1L;
            if (contactID != null) {
                contactId = contactID;
            }
            Bitmap showPhoto = photoCache.get(contactId);
            if (showPhoto != null) {
                iterator.remove();
                view.setBackgroundResource(getDefaultBackground(contactId));
                view.setImageBitmap(showPhoto);
            } else {
                // Views without a cached bitmap stay pending and keep the placeholder until a
                // later refresh.
                view.setBackgroundDrawable(null);
                view.setImageResource(R.drawable.ic_contact_picture_holo_light);
            }
        }
    }

    final void scheduleUpdateViews() {
        // Removing any queued refresh first collapses a burst of requests into a single refresh.
        handler.removeMessages(MESSAGE_REQUEST_UPDATE_IMAGE_VIEW);
        handler.sendEmptyMessage(MESSAGE_REQUEST_UPDATE_IMAGE_VIEW);
    }

    private void scheduleClearing() {
        handler.removeMessages(MESSAGE_STORE_CLEARING);
        handler.sendEmptyMessage(MESSAGE_STORE_CLEARING);
    }


    private void requestPhotoLoad() {
        startWorker();
        // The worker also collapses repeated load requests into one queued message.
        workerThread.requestLoadPending();
    }

    public int getDefaultBackground(long contactId) {
        // Returns the same background for every contact; the id is ignored.
        return R.drawable.baidu_default_01_bg;
    }

    /**
     * 获得缺省图片
     */
    public Bitmap getDefaultPhoto(int index) {
        loadDefaultPhotoIds();
        // index must be within the defaultphoto array, otherwise an ArrayIndexOutOfBoundsException
        // is thrown.
        return getResourceBitmap(defaultPhotoResIds[index]);
    }


    /**
     * 获取动态头像，获取之前判断姓名是否有改变
     */
    public Bitmap getPhotoForName(long contactID, String name) {
        Bitmap result = null;
        if (!TextUtils.isEmpty(name)) {
            SharedPreferences sharedPref = context.getSharedPreferences("photo",
                    Context.MODE_PRIVATE);
            final String key = String.valueOf(contactID);
            String lastParseName = sharedPref.getString(key, "");
            String nameTxt = abbreviateName(name);
            // A changed abbreviation draws a fresh bitmap on the calling thread and saves it in
            // the background. Only autoDispatchPhotos writes the preference, so until that runs,
            // each call with the new name draws again.
            if (nameTxt.equals(lastParseName) == false) {
                photoCache.remove(contactID);
                Bitmap bitmap = drawTextBitmap(nameTxt);
                photoCache.put(contactID, bitmap);
                storePhotoAsync(bitmap, contactID);
                result = bitmap;
            } else {
                result = getPhoto(contactID);
            }
        } else {
            // For an empty or null name, the avatar is dropped from memory, preferences and disk,
            // and null is returned.
            photoCache.remove(contactID);
            removePhotoAsync(contactID);
        }
        return result;
    }

    public void requestFontCheck() {
        handler.sendEmptyMessage(MESSAGE_CHECK_FONT_CHNAGE);
    }


    /**
     * 移除待加载的view
     */
    public void unbindView(ImageView view) {
        // Without this, a later refresh could still set an avatar on a view that now shows another
        // contact.
        pendingViews.remove(view);
    }

    /**
     * 查询该联系人的动态头像，如果有，直接加载，如果没有，加载默认图片。
     */
    public void bindPhoto(final ImageView view, long contactId) {
        Bitmap photo = photoCache.get(contactId);
        if (photo != null) {
            view.setBackgroundResource(getDefaultBackground(contactId));
            view.setImageBitmap(photo);
            pendingViews.remove(view);
        } else {
            // Keyed by view, so rebinding a recycled view replaces its old contact id rather than
            // adding a second entry.
            pendingViews.put(view, contactId);
            view.setBackgroundDrawable(null);
            view.setImageResource(R.drawable.ic_contact_picture_holo_light);
            if (!paused) {
                requestPhotoLoad();
            }
        }
    }

    /**
     * Starts the thread that loads images in the background
     */
    public void startWorker() {
        // The worker must be started before any request, because its handler needs the running
        // thread's looper.
        if (workerThread == null) {
            workerThread = new PhotoWorkerThread(this, "store photo");
            workerThread.start();
        }
    }

    @Override
    public void onDataChanged() {
        // Skipped while a run is queued or in progress; removing any queued retry keeps a burst of
        // changes to a single message.
        if (!storeScheduled) {
            handler.removeMessages(MESSAGE_STORE_RETRY);
            handler.sendEmptyMessage(MESSAGE_STORE_RETRY);
        }
    }

    /**
     * 自动分配动态头像
     */
    public void autoDispatchPhotos() {
        Log.d("===","Begin autoDispatchPhotoInbackground");
        // Re-read from the app setting on each run, so the true set by resumeDispatch is
        // overridden when smart photos are disabled.
        dispatchEnabled = ContactsApplication.getInstance().isSmartPhotoEnabled();
        if (textPaint == null) {
            initTextPaint();
        }
        final String[] mProjection = {
                ContactsContract.Contacts._ID,
                ContactsContract.Data.NAME_RAW_CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME
        };
        // Only contacts with view_mode 0, no photo row and a display name get an avatar.
        final String mSelection =
                " view_mode=0 and photo_id is NULL and (display_name is NOT NULL OR display_name!='')";
        Cursor cursorLocal = context.getContentResolver().query(
                ContactShareUri.CONTENT_URI, mProjection, mSelection, null, null);
        Cursor cursorSim = context.getContentResolver().query(
                LocalContactUri.CONTENT_URI, mProjection, mSelection, null, null);
        Cursor cursor = new MergeCursor(new Cursor[] {cursorLocal, cursorSim});

        File dataRoot = new File(context.getFilesDir().getAbsolutePath() + "/photo");

        try {
            if (!dataRoot.exists()) {
                dataRoot.mkdir();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        SharedPreferences sharedPref = context.getSharedPreferences("photo",
                Context.MODE_PRIVATE);

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.move(-1);
                while (cursor.moveToNext()) {
                    // Returning here still runs the finally block, so the cursor is closed and
                    // views are refreshed, but stale cleanup is skipped.
                    if (!dispatchEnabled) {
                        logd("cancel dispatch photo");
                        return;
                    }
                    long contactID = cursor.getLong(0);
                    long rawContactId = cursor.getLong(1);
                    String name = cursor.getString(2);
                    if (!TextUtils.isEmpty(name)) {
                        String abbreviate = abbreviateName(name);
                        final String key = String.valueOf(contactID);
                        String lastParseName = sharedPref.getString(key, "");
                        File file = new File(dataRoot.getAbsolutePath(), key);
                        // For the same abbreviation, the file is redrawn only if it has been
                        // deleted, as the font-change handling does; the cached bitmap is kept.
                        if (lastParseName.equals(abbreviate)) {
                            if (!file.exists()) {
                                writeBitmapToFile(drawTextBitmap(abbreviate), file);
                            }
                        } else {
                            // For a new or changed name, the abbreviation is recorded, the file
                            // overwritten and the old bitmap evicted, so the next load decodes the
                            // new file.
                            SharedPreferences.Editor editor =
                                    sharedPref.edit();
                            editor.putString(key, abbreviate);
                            editor.commit();
                            writeBitmapToFile(drawTextBitmap(abbreviate), file);
                            photoCache.remove(contactID);
                        }
                    }
                }
            }
            cleanupStalePhotos(sharedPref);
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
            // Always posted, so pending views pick up the regenerated files.
            scheduleUpdateViews();
        }
        Log.d("===","End autoDispatchPhotoInbackground");
    }

    public void cancelDispatch() {
        // Stops a running dispatch at its next row and asks the worker to delete the matching
        // photo data rows.
        dispatchEnabled = false;
        scheduleClearing();
    }

    public void resumeDispatch() {
        dispatchEnabled = true;
        scheduleStore(0);
    }

    public void clearCaches() {
        // Also forgets waiting views, so they keep their placeholder until they are bound again.
        pendingViews.clear();
        photoCache.evictAll();
    }

    public void pause() {
        logd("pause");
        paused = true;
    }

    public void resume() {
        logd("resume");
        paused = false;
        // Restarts loading for views that queued up while paused.
        if (pendingViews.isEmpty() == false) requestPhotoLoad();
    }
}
