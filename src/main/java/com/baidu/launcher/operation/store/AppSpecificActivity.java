/*
 * Shows the detail screen for one item passed in the intent extra "app_download_item" and keeps
 * its action button in step with download state. onCreate runs initManagers, initLayout, initViews
 * and loadData in that order. The item must come first because its resource type picks the layout,
 * and views exist only after setContentView. Download callbacks arrive in onUpdate, which posts
 * 1052 to a handler on the main looper. onResume matches the item to whether its package is
 * installed, then redraws the button. AppSpecificActionListener reads and changes item,
 * downloadManager, mainLayout and appButton directly.
 */
package com.baidu.launcher.operation.store;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.appdownload.AppDownloadManager;
import com.baidu.launcher.operation.appdownload.AppDownloadStore;
import com.baidu.launcher.operation.appdownload.BitmapManager;
import com.baidu.launcher.operation.appdownload.DownloadListener;
import com.baidu.launcher.operation.util.OneKeyRootHelper;
import com.baidu.launcher.operation.font.FontUtils;
import com.baidu.launcher.ubc.UbcReport;

import java.io.File;

public class AppSpecificActivity extends Activity implements DownloadListener {
    private TextView titleText;
    private Button settingButton;

    ViewGroup mainLayout;
    AppDownloadManager downloadManager;
    AppDownloadItem item;

    BitmapManager imageLoader;

    private View progressBar;

    private ImageView iconView;
    private TextView nameView;
    private TextView briefTitleView;
    private TextView briefContentView;
    private Gallery gallery;

    private TextView sizeView;

    Button appButton;

    private ImageView previewView;

    private Handler handler;

    /**
     * Needs a non-null item, because the resource type picks between two layouts. The window
     * feature request has to come before setContentView, or Android throws.
     */
    private void initLayout(){
        // Remove title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Resource type 3 is a font
        if(item.getResourceType()==3){
            setContentView(R.layout.font_appspec_layout);
        }
        else{
            setContentView(R.layout.store_appspec_layout);
        }
        
        // Init title
        titleText = (TextView)findViewById(R.id.left_title_text);
        // The back area finishes this screen, and the settings button opens the download manager
        // screen.
        findViewById(R.id.back_area).setOnClickListener(new AppSpecificFinishListener(this));
        
        // settings button
        settingButton = (Button)findViewById(R.id.setting_btn_id);
        settingButton.setVisibility(View.VISIBLE);
        settingButton.setOnClickListener(new AppSpecificManagerListener(this));
    }


    /**
     * Builds the managers and the handler before reading the item, so those fields exist even when
     * the item is missing.
     */
    private void initManagers(){
        downloadManager = AppDownloadManager.getInstance(getApplicationContext());
        handler = new AppSpecificHandler(this, getMainLooper());
        imageLoader = BitmapManager.getInstance(getApplicationContext());
        // If the extra is absent, item is null. The activity then finishes and never registers as
        // a download listener.
        item = (AppDownloadItem)getIntent().getSerializableExtra("app_download_item");
        if(item == null) {
            finish();
            return;
        }
        if(item.getResourceType()==3){
            UbcReport.reportFontDetailClick(this, item);
        }
        // From here until onDestroy removes it, this activity receives onUpdate calls. Those calls
        // depend on the handler created above.
        downloadManager.addListener(this);
    }
    
    /**
     * Each lookup expects the id in whichever layout was inflated. updateView uses the gallery
     * only for non-type-3 items and the preview only for type 3.
     */
    private void initViews(){
        appButton = (Button)findViewById(R.id.app_btn);
        progressBar = findViewById(R.id.appdownload_spec_progressbar);
        iconView = (ImageView)findViewById(R.id.app_icon);
        nameView = (TextView)findViewById(R.id.app_name);
        briefTitleView = (TextView)findViewById(R.id.app_brief_title);
        briefContentView = (TextView)findViewById(R.id.app_brief_content);
        gallery = (Gallery)findViewById(R.id.app_gallery);
        previewView = (ImageView)findViewById(R.id.font_preview);
        mainLayout = (ViewGroup)findViewById(R.id.appdownload_spec_main);
        sizeView = (TextView)findViewById(R.id.app_size);

        // Lets a long description scroll inside its TextView.
        briefContentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        
        // Stays visible until updateView hides it at its start.
        progressBar.setVisibility(View.VISIBLE);
    }

    private void loadData(){
        refreshItem();
        updateView();
    }
    
    /**
     * Returns false only for a null item. If the download manager has a task for the item's
     * request URL, the task's item replaces the one read from the intent, so the screen and later
     * clicks act on it. A non-null launch intent then forces state 9, whatever the task reported.
     */
    private boolean refreshItem(){
        if(item == null) {
            return false;
        } else {
            // Get the latest item
            if (downloadManager.findTaskByUrl(item.getRequestUrl()) != null) {
                item = downloadManager.findTaskByUrl(item.getRequestUrl()).getItem();
            }
            
            // State 9: the package is installed
            if(downloadManager.getLaunchIntent(item.getPackagename()) != null) {
                item.setItemState(9);
            }
            
            return true;
        }
    }

    private void updateView(){
        progressBar.setVisibility(View.GONE);
        
        if(!OneKeyRootHelper.isBlank(item.getAppIconUrl())){
            imageLoader.display(item.getAppIconUrl(),iconView);
            iconView.setVisibility(View.VISIBLE);
        }
        else{
            iconView.setImageResource(R.drawable.store_banner_default);
            // With no icon URL the default drawable is set, the icon is shown for type 1 and
            // hidden for type 3. Other types keep the layout's visibility.
            if(item.getResourceType()==1)
                iconView.setVisibility(View.VISIBLE);
            else if(item.getResourceType()==3)
                iconView.setVisibility(View.GONE);
        }

        // The title text changes only when a name exists. A blank name makes the name view
        // INVISIBLE, so it still takes its space.
        if(!OneKeyRootHelper.isBlank(item.getAppName())){
            titleText.setText(item.getAppName());
            nameView.setText(item.getAppName());
            nameView.setVisibility(View.VISIBLE);
        }
        else
            nameView.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(item.getExtra())) {
            // Only an existing, non-empty file is turned into a typeface for the name. If creation
            // throws, the trace is printed and null is passed to setTypeface.
            File font = FontUtils.getFontFile(item.getExtra());
            if (font.exists() && font.length() > 0) {
                Typeface tf = null;
                try {
                    tf = Typeface.createFromFile(font);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                nameView.setTypeface(tf);
            }
        }

        // The long description wins. Without one, type 1 falls back to getDec, type 3 hides the
        // brief title, and other types keep the layout's text.
        if(!OneKeyRootHelper.isBlank(item.getLongdesc())){
            briefContentView.setText(item.getLongdesc());
            briefContentView.setVisibility(View.VISIBLE);
        }
        else if(item.getResourceType()==1){
            briefContentView.setText(item.getDec());
            briefContentView.setVisibility(View.VISIBLE);
        }
        else if(item.getResourceType()==3){
            briefTitleView.setVisibility(View.GONE);
        }
        
        if (item.getResourceType() == 3) {
            if (item.getBanners() != null && item.getBanners().length > 0) {
                imageLoader.display(item.getBanners()[0], previewView);
                previewView.setVisibility(View.VISIBLE);
            } else {
                previewView.setVisibility(View.INVISIBLE);
            }
        }
        else{
            if (item.getBanners() != null && item.getBanners().length > 0){
                BannerImageAdapter adapter = new BannerImageAdapter(this, this, item.getBanners());
                gallery.setAdapter(adapter);
                // Starts at the middle of the adapter's count, for example position 2 for a count
                // of 5.
                gallery.setSelection(gallery.getCount() / 2);
                gallery.setVisibility(View.VISIBLE);
            }
            else{
                gallery.setVisibility(View.INVISIBLE);
            }
        }
        
        // With a download count the text is formatted size, two spaces, then formatted count.
        // Without one it is the raw size string.
        String sizeStr = "";
        if(!TextUtils.isEmpty(item.getDownloadTimes())){
            sizeStr += getString(R.string.font_size_message, item.getAppSize());
            sizeStr += "  ";
            sizeStr += getString(R.string.font_count_message, item.getDownloadTimes());
        }
        else{
            sizeStr = item.getAppSize();
        }
        sizeView.setText(sizeStr);
        
        updateButtonState();

        // A new listener is attached on each updateView. It reads the item state only when the
        // button is clicked.
        appButton.setOnClickListener(new AppSpecificActionListener(this));

    }

    /**
     * Maps the item's state, and for some states its operation or resource type, to the button
     * text and enabled flag. A null item leaves the button untouched. Runs from updateView and
     * from onResume.
     */
    final void updateButtonState(){
        
        if(item!=null){
            switch(item.getItemState()){
            case 0:
            case 1:
                if(item.getItemOperation() == 1){
                    appButton.setEnabled(false);
                    appButton.setText(R.string.btn_wait);
                }
                else{
                    appButton.setEnabled(true);
                    appButton.setText(R.string.download);
                }
                break;
            case 2:
                appButton.setEnabled(false);
                // Progress is cast to int, so 42.9 shows as "42%".
                appButton.setText((int)item.getProgress()+"%");
                break;
            case 6:
                appButton.setEnabled(true);
                appButton.setText(getString(R.string.btn_pause)+"("+(int)item.getProgress()+"%)");
                break;
            case 5:
                appButton.setEnabled(true);
                appButton.setText(getString(R.string.btn_continue)+"("+(int)item.getProgress()+"%)");
                break;
            case 3:
            case 11:
                // A type-3 item shows the usable label and stays clickable. Other types fall
                // through to case 7.
                if (item.getResourceType() == 3) {
                    appButton.setText(R.string.btn_usable);
                    appButton.setEnabled(true);
                    break;
                }
                // Not a font: handled like state 7
            case 7:
                // Operation 0 offers install. Any other operation shows wait with the button
                // disabled.
                if(item.getItemOperation() == 0){
                    appButton.setEnabled(true);
                    appButton.setText(R.string.btn_install);
                }
                else{
                    appButton.setEnabled(false);
                    appButton.setText(R.string.btn_wait);
                }
                break;
            case 8:
                appButton.setEnabled(true);
                appButton.setText(R.string.btn_install);
                break;
            case 9:
                appButton.setEnabled(true);
                appButton.setText(R.string.btn_start);
                break;
            case 10:
                appButton.setEnabled(false);
                appButton.setText(R.string.btn_wait);
                break;
            case 12:
                appButton.setText(R.string.btn_using);
                appButton.setEnabled(false);
                break;
            // Unlisted states fall back to an enabled download button.
            default:
                appButton.setEnabled(true);
                appButton.setText(R.string.download);
                break;
            }
        }
    }

    /**
     * Treats a non-null launch intent as installed. On becoming installed, it sets state 9,
     * deletes the downloaded file at filePath/fileName if present and shows a toast. On losing the
     * launch intent, it resets state and operation to 0. In both cases only items the manager has
     * queued are saved to AppDownloadStore and announced with onUpdate(100).
     */
    private void syncDownloadState(){
        // Sync the item state with whether the package is installed
        if(item.getItemState() != 9 && downloadManager.getLaunchIntent(item.getPackagename()) != null) {
            item.setItemState(9);
            
            File deleteFile = new File(item.getFilePath(), item.getFileName());
            if (deleteFile != null && deleteFile.exists()) {
                // Delete the file
                deleteFile.delete();
                Toast.makeText(this, String.format(getString(R.string.delete_app_ready), item.getAppName() ), Toast.LENGTH_LONG).show();
            }
            
            if (downloadManager.isTaskQueued(item)) {
                AppDownloadStore.getInstance(this).updateItem(item);
                downloadManager.onUpdate(100);
            }
        }
        else if(item.getItemState() == 9 && downloadManager.getLaunchIntent(item.getPackagename()) == null) {
            item.setItemState(0);
            item.setItemOperation(0);
            
            if (downloadManager.isTaskQueued(item)) {
                AppDownloadStore.getInstance(this).updateItem(item);
                downloadManager.onUpdate(100);
            }
        }
    }
    
    @Override
    public void onUpdate(int state) {
        // The state argument is ignored. Each update just posts 1052, so the handler does its work
        // on the main thread, whatever thread called in.
        handler.sendEmptyMessage(1052);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initManagers();
        // initManagers has already called finish() here. Returning skips the layout and view
        // setup, which would need the item.
        if(item == null)
            return;
        initLayout();
        initViews();
        loadData();
    }
    
    @Override
    protected void onDestroy() {
        // Unregisters the listener added in initManagers so the manager stops calling this
        // activity.
        downloadManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Syncing before redrawing lets the button reflect an install or uninstall that happened
        // while this screen was in the background.
        syncDownloadState();
        updateButtonState();
    }
}
