/*
 * Lets the user choose which items go into a folder and rename it. A caller first hands over the
 * folder through setCurrentFolder, which holds it only weakly; onCreate finishes at once if it is
 * gone. Otherwise onCreate loads the folder's items into the selection panel. Taps on item views
 * flip their selection and keep a "(selected/total)" suffix in the title current. While the title
 * is being edited, any tap only commits the title. OK empties the folder, re-adds the selected
 * items according to the folder type and reports RESULT_OK or RESULT_CANCELED. finish then clears
 * the weak reference.
 */
package com.baidu.launcher.ui.folder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ShortcutFolderInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.common.ItemInfo;
import com.baidu.launcher.ui.common.SelectAppPagedView;
import com.baidu.launcher.ui.common.SelectAppTextView;
import com.baidu.launcher.ui.common.ItemClickListener;
import com.baidu.launcher.ui.homeview.Indicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FillFolder extends Activity implements View.OnClickListener,
        TextView.OnEditorActionListener, ItemClickListener {
    /**
     * Serialises calls to setCurrentFolder.
     */
    private static Object lock = new Object();
    /**
     * Static and weak, so this activity never keeps the folder alive and must cope with get()
     * returning null.
     */
    private static WeakReference<FolderModel> folderRef;
    private SelectAppPagedView panel;
    /**
     * Stays -1 until onItemsLoaded or the first toggle sets it to the panel's item count.
     */
    private int itemCount = -1;
    /**
     * onCreate starts it at the folder's current item count, and each toggle moves it up or down
     * by one.
     */
    private int selectedCount = -1;

    Handler handler;
    FolderEditText titleEdit;
    ImageView editButton;
    /**
     * While true, the next click commits the title instead of acting; commitTitleEdit clears it.
     */
    boolean inEditMode;
    /**
     * The name committed so far; when empty, the default name appears as a hint instead.
     */
    String folderName;
    String defaultName;
    private View titleParent;
    
    /**
     * For building title.
     */
    String buildTitle(String t) {
        // For example, "Games" with 3 of 10 selected gives "Games(3/10)"; before the counts are
        // set, -1 appears in their place.
        StringBuffer buffer = new StringBuffer();
        buffer.append(t).append("(").append(selectedCount).append("/")
                .append(itemCount).append(")");

        return buffer.toString();
    }
    
    public static void setCurrentFolder(FolderModel fd) {
        // Clearing the old reference first drops any previously set folder. Passing null leaves
        // folderRef as a cleared reference rather than null, so onCreate's get() check still
        // finishes the activity.
        synchronized (lock) {
            if (folderRef != null) {
                folderRef.clear();
            }

            if (fd != null) {
                folderRef = new WeakReference<FolderModel>(fd);
            }
        }
    }
    
    public FillFolder() {
        super();

        handler = new Handler();
    }
    
    /**
     * For type 11 folders, every selected AppInfo gets this folder as container and consecutive
     * sortIndex values in panel order; unselected ones get container -1000. The folder is then
     * passed to AppsDataManager.deleteFolder.
     */
    private void saveFolderItems(FolderModel folder) {
        int sortIndex = 0;
        ArrayList<ItemInfo> selectedItems = panel.getAllItems();
        for (ItemInfo item : selectedItems) {
            // Each panel item is cast to AppInfo, so this path expects only app entries.
            AppInfo appInfo = (AppInfo) item.item;
            if (item.selected) {
                appInfo.container = folder.getId();
                appInfo.sortIndex = sortIndex++;
                folder.addItem(appInfo);
            } else {
                if(appInfo.container != -1000L)
                    appInfo.container = -1000L;
            }
        }
        
        AppsDataManager.getInstance(getApplicationContext()).deleteFolder(
                (AppFolderInfo) folder);
    }
    
    final void showKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.showSoftInput(titleEdit, 0);
    }
    
    /**
     * For type 2 folders, each selected item becomes a ShortcutInfo: an AppInfo is wrapped in a
     * new one and a shortcut is reused. It gets id -1, cellX equal to its order among the selected
     * items, and this folder as container, so picks at panel positions 0, 3 and 5 get cellX 0, 1
     * and 2.
     */
    private void saveAppItems(FolderModel folder) {
        int index = 0;
        for (ItemInfo item : panel.getAllItems()) {
            if (item.selected) {
                ShortcutInfo info;
                if (item.item instanceof AppInfo) {
                    info = new ShortcutInfo((AppInfo) item.item);
                } else {
                    info = (ShortcutInfo) item.item;
                }

                info.id = -1;
                info.cellX = index++;
                info.container = folder.getId();

                folder.addItem(info);
            }
        }

        // Saves through DataExecutor once all selected items are added.
        DataExecutor.getInstance(getApplicationContext()).saveFolder(
                (ShortcutFolderInfo) folder);
    }
    
    private void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMgr.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
    }
    
    /**
     * With no name, the count goes into the hint (defaultName plus "(2/5)", for example) and the
     * typed text is left alone; otherwise the text itself is replaced.
     */
    private void refreshTitle() {
    	if (TextUtils.isEmpty(folderName)) {
    		titleEdit.setHint(buildTitle(defaultName));
    	} else {
    		titleEdit.setText(buildTitle(folderName));
    	}
    }
    
    private void saveFolderTitle() {
        // Reached only from the OK button.
        FolderModel folder = folderRef.get();
        if (folder != null) {
            // An AppFolderInfo drops only its visible items; any other folder is cleared entirely
            // before the selection is re-added.
            if (folder instanceof AppFolderInfo) {
                AppFolderInfo info = (AppFolderInfo) folder;
                info.removeVisibleItems();
            } else {
                folder.clear();
            }

            // folderName is the folder's original title unless commitTitleEdit replaced it.
            folder.setTitle(folderName);
            
            int type = folder.getItemType();
            // Type 2 is rebuilt as shortcuts and type 11 as apps; any other type keeps only the
            // new title.
            if (type == 2) {
                saveAppItems(folder);
            } else if (type == 11) {
                saveFolderItems(folder);
            }
            
            // notify it is succeeded to create and modify the folder
            setResult(Activity.RESULT_OK);
        } else {
        	// to tell Launcher we do nothing
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * ItemClickListener callback; it fixes itemCount so the title shows a real total.
     */
    @Override
    public void onItemsLoaded() {
        itemCount = panel.getAllItems().size();
        refreshTitle();
    }
    
    protected void commitTitleEdit() {
        inEditMode = false;
        hideKeyboard();

        String title = titleEdit.getText().toString().trim();
        // A blank or whitespace-only entry keeps the previous name.
        if (!TextUtils.isEmpty(title)) {
            folderName = title;
        }

        // we will refresh the title, since we need to add("x/y") to it if
        // necessary.
        refreshTitle();

        // clear focus from title.
        titleParent.requestFocus();
    }

	@Override
	public void finish() {
		super.finish();
		// Empties the shared reference, so a later launch without a new setCurrentFolder finishes
		// at once.
		if (folderRef != null) {
			folderRef.clear();
		}
	}
    
	@Override
    public void onClick(View v) {
        // While editing, any tap, including OK or cancel, only commits the title, and a second tap
        // is needed to act.
        if (inEditMode) {
            commitTitleEdit();
            return;
        }

        int id = v.getId();
        if (id == R.id.fill_folder_ok) {
            saveFolderTitle();
            this.finish();
        } else if (id == R.id.fill_folder_cancel) {
            // do nothing, just finish the activity.
            this.finish();
        } else if (v == editButton) {
            // Editing starts only when the title field is enabled.
            if (titleEdit.isEnabled()) {
                titleEdit.requestFocus();
                showKeyboard();
            }
        } else if (v instanceof SelectAppTextView) {
                // The tag holds the item's ItemInfo, and saving reads the selected flags of the
                // panel's items.
                ItemInfo info = (ItemInfo) v.getTag();
                info.selected = !info.selected;
                ((SelectAppTextView) v).setItemSelected(info.selected);

                if (info.selected) {
                    selectedCount++;
                } else {
                    selectedCount--;
                }

                // Covers toggles that arrive before onItemsLoaded has set the total.
                if (itemCount == -1) {
                    itemCount = panel.getAllItems().size();
                }

                refreshTitle();
            }
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so panel stays null; onDestroy checks for that.
        if (folderRef == null || folderRef.get() == null) {
            finish();
            return;
        }

        defaultName = getResources().getString(R.string.folder_name);
        setContentView(R.layout.fill_folder);

        FolderModel folder = folderRef.get();
        // Starts from the folder's stored title, which saveFolderTitle writes back if the user
        // never commits a new one.
        folderName = folder.getTitle();

        // initial title edit.
        titleEdit = (FolderEditText) findViewById(R.id.fill_folder_title);
        titleEdit.setText(folder.getTitle());
        titleParent = (View) titleEdit.getParent();
        // Lets the parent take focus in touch mode, so commitTitleEdit and onResume can pull focus
        // off the title.
        titleParent.setFocusableInTouchMode(true);

        Indicator indicator = (Indicator) findViewById(R.id.fill_folder_indicator);
        panel = (SelectAppPagedView) findViewById(R.id.fill_folder_panel);
        panel.setIndicator(indicator);
        panel.setContainer(this);

        editButton = (ImageView) findViewById(R.id.folder_title_edit);
        editButton.setOnClickListener(this);

        // set listener for OK and Cancel buttons.
        findViewById(R.id.fill_folder_ok).setOnClickListener(this);
        findViewById(R.id.fill_folder_cancel).setOnClickListener(this);

        // for title editor.
        titleEdit.setHapticFeedbackEnabled(false);
        titleEdit.setOnEditorActionListener(this);
        titleEdit.setSelectAllOnFocus(true);
        // Keeps the existing input type and adds no-suggestions and capitalised-words flags.
        titleEdit.setInputType(titleEdit.getInputType()
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        titleEdit.setOnFocusChangeListener(new TitleFocusListener(this));
        titleEdit.setOnKeyListener(new EnterKeyListener(this));
        titleEdit.addTextChangedListener(new LengthLimitWatcher(this));

        ArrayList<? extends com.baidu.launcher.data.model.ItemInfo> items = folder.getItems();
        // Every existing folder item starts selected, so the count begins at the folder's size.
        selectedCount = items.size();
        panel.setItems(items, folder.getItemType(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // panel is null when onCreate finished early.
        if (panel != null) {
            panel.clearItems();
            panel = null;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        
        // Only the Done action commits; anything else returns false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            commitTitleEdit();
            handled = true;
        }

        return handled;
    }

    @Override
    public void onItemClick(View v) {
        // Panel item taps take the same path as direct clicks, including the commit-first rule
        // while editing.
        onClick(v);
    }
    
    @Override
    protected void onPause() {
        super.onPause();

        overridePendingTransition(0, R.anim.zoom_out);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        overridePendingTransition(R.anim.zoom_in, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // we need to clear focus from title when resume.
        titleParent.requestFocus();
    }
}
