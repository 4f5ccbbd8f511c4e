/*
 * Implements a folder panel: an editable title row above a GridView of launcher items, which also
 * acts as a drag source. onFinishInflate looks up and wires the title editor, the edit button and
 * the grid. bindInfo then attaches a FolderModel and its on-screen FolderView label, so it must
 * come after inflation. Grid clicks either toggle app visibility or launch the item's intent and
 * record its click count, and long clicks hand the view to the launcher's DragController. Title
 * edits end in closeEditor, which saves a changed name to the data store matching the model's
 * type.
 */
package com.baidu.launcher.ui.folder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.launcher.R;
import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.data.model.SortableItemInfo;
import com.baidu.launcher.data.model.WorkspaceItemInfo;
import com.baidu.launcher.ui.animation.FloatAnimator;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.common.AlphaDrawable;
import com.baidu.launcher.ui.dragdrop.DragController;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.ui.workspace.LauncherViewManager;
import com.baidu.launcher.util.AppSettings;
import com.baidu.lightos.log.LightLog;

public class Folder extends LinearLayout implements DragSource,
        View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        TextView.OnEditorActionListener {

    protected Context context;

    protected FolderView titleView;

    protected FolderModel info;

    protected FolderEditText titleEdit;

    private View titleLayout;

    protected ImageView editButton;

    protected GridView contentGrid;

    /**
     * Callback set by setFolderListener and dropped by clearDragState.
     */
    private FolderCallback listener = null;

    protected View dragView;

    /**
     * Item and view of the drag started by the last long click; dragging is set at the same time
     * and makes clearDragState keep its bindings.
     */
    protected ItemInfo dragItem;

    protected boolean dragging;

    /**
     * Read through isEditing; closeEditor resets it.
     */
    boolean editing;

    /**
     * Hook run right after a long click has started a drag; it is empty here so subclasses can
     * react.
     */
    protected void onDragBegin() {
    }

    public Folder(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAlwaysDrawnWithCacheEnabled(false);
    }

    /**
     * Asks the input method to show the keyboard for the title field.
     */
    void showKeyboard() {
        InputMethodManager imManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imManager.showSoftInput(titleEdit, 0);
    }

    private void hideKeyboard() {
        InputMethodManager imManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard attached to this panel's window, not only the title field's.
        imManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    @Override
    public void onDropCompleted(View target, boolean success) {
    }

    /**
     * Needs titleEdit, so onFinishInflate must have run. An empty or null title shows the default
     * folder_name string in the editor, while the model's own title is left unchanged.
     */
    public void bindInfo(FolderView v, FolderModel info) {
        titleView = v;
        this.info = info;

        if (TextUtils.isEmpty(info.getTitle())) {
            titleEdit.setText(context.getResources().getString(
                    R.string.folder_name));
        } else {
            titleEdit.setText(info.getTitle());
        }

        // Preset folders get a disabled editor, which also stops onClick from focusing it.
        boolean enabled = !info.isPreset();
        titleEdit.setEnabled(enabled);
    }

    public void focusTitle(boolean isTitle) {
        if (isTitle) {
            titleEdit.requestFocus();
        } else {
            titleLayout.requestFocus();
        }
    }

    @Override
    public boolean acceptDrop(Object dragInfo, int[] relPos) {
        return false;
    }

    public void setDragController(DragController dragController) {
    }

    public void setFolderListener(FolderCallback listener) {
        this.listener = listener;
    }

    public void refreshAdapter() {
        // Assumes setContentAdapter installed a BaseAdapter.
        BaseAdapter adapter = (BaseAdapter) contentGrid.getAdapter();
        adapter.notifyDataSetChanged();
    }

    void setContentAdapter(BaseAdapter adapter) {
        contentGrid.setAdapter(adapter);
    }

    public void closeEditor(boolean saved) {
        // The order matters: the keyboard is hidden first, then the text is committed, then focus
        // moves to the title row (focusable in touch mode) so the editor loses focus.
        hideKeyboard();
        commitTitle(saved);
        titleLayout.requestFocus();
        editing = false;
    }

    public void commitTitle(boolean saved) {
        // A false saved leaves both the model and the editor untouched. The typed name is trimmed,
        // e.g. "  Games " becomes "Games"; if the result is empty or equals the stored title, the
        // editor is reset to the stored title instead.
        if (saved) {
            String oldTitle = info.getTitle();
            String folderTitle = titleEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(folderTitle) && !folderTitle.equals(oldTitle)
                    && !folderTitle.equals("")) {
                info.setTitle(folderTitle);
                titleView.setText(info.getDisplayTitle(context));

                // The new title is persisted through DataExecutor for workspace items or
                // AppsDataManager for sortable items; any other model type keeps it in memory
                // only.
                if (info instanceof WorkspaceItemInfo) {
                    DataExecutor.getInstance(context).updateItemInfo((WorkspaceItemInfo) info);
                } else if (info instanceof SortableItemInfo) {
                    AppsDataManager.getInstance(context)
                            .updateItemInfo((SortableItemInfo) info);
                }
            } else {
                titleEdit.setText(info.getTitle());
            }
        }
    }

    public boolean isEditing() {
        return editing;
    }

    public void clearDragState() {
        // Bindings are released only when no drag is in progress; after that, getInfo returns null
        // until bindInfo runs again.
        if (!dragging) {
            listener = null;
            titleView = null;
            info = null;
        }
    }

    public FolderModel getInfo() {
        return info;
    }

    @Override
    public void onClick(View v) {
        // Only the edit button is handled. While editing it saves and closes; otherwise it focuses
        // the title, unless the editor is disabled for a preset folder.
        if (v == editButton) {
            if (editing) {
                closeEditor(true);
            } else {
                if (titleEdit.isEnabled()) {
                    titleEdit.requestFocus();
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean usingDingding = false;

        // Only the Done action saves and closes; returning true consumes it, while other actions
        // return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            closeEditor(true);
            usingDingding = true;
        }
        return usingDingding;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentGrid = (GridView) findViewById(R.id.folder_content);
        contentGrid.setOnItemClickListener(this);
        contentGrid.setOnItemLongClickListener(this);
        contentGrid.setHapticFeedbackEnabled(false);

        titleLayout = findViewById(R.id.folder_title_layout);
        // Lets the title row take focus in touch mode, which closeEditor relies on to pull focus
        // off the editor.
        titleLayout.setFocusableInTouchMode(true);

        titleEdit = (FolderEditText) findViewById(R.id.folder_title);
        titleEdit.setFolder(this);
        titleEdit.setHapticFeedbackEnabled(false);
        titleEdit.setOnEditorActionListener(this);
        // Focusing selects the whole name so that typing replaces it.
        titleEdit.setSelectAllOnFocus(true);
        final int inputType = titleEdit.getInputType();
        final int disInputCaps = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        final int typeTextFlagCapWords = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        // Adds no-suggestions and word capitalisation to whatever input type the layout declared.
        titleEdit.setInputType(inputType | disInputCaps
                | typeTextFlagCapWords);
        // Focus, key and text changes are delegated to helper listeners that receive this panel.
        titleEdit.setOnFocusChangeListener(new FolderNameFocusListener(this));
        titleEdit.setOnKeyListener(new FolderKeyListener(this));
        titleEdit.addTextChangedListener(new FolderNameWatcher(this));

        editButton = (ImageView) findViewById(R.id.folder_edit);
        editButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
            long id) {
        // There are two modes. When appListState is 1, tapping an AppInfo cell toggles its
        // visibility with a fade instead of launching. Otherwise a cell without a tag opens this
        // folder, and a tagged item is launched with its click count updated.
        final ItemInfo itemInfo = (ItemInfo) view.getTag();

        if (AppSettings.appListState == 1 && itemInfo instanceof AppInfo
                && view instanceof ActionTextView) {
            final ActionTextView appTextView = (ActionTextView) view;
            final SortableItemInfo info = (SortableItemInfo) view.getTag();
            if (context != null
                    && ((Launcher) context).getHomeView() != null
                    && ((Launcher) context).getHomeView().getAppListView() != null) {
                ((Launcher) context).getHomeView().getAppListView()
                        .getAppsView().rememberVisibility(info);
                // The current state is recorded before visible is flipped.
                info.visible = !info.visible;

                float[] values = new float[2];
                // Becoming visible fades from 0.3 to 1 and becoming hidden from 1 to 0.3, over 125
                // ms; the top compound drawable must be an AlphaDrawable.
                values[0] = (info.visible ? 0.3f : 1f);
                values[1] = (info.visible ? 1f : 0.3f);
                FloatAnimator animator = FloatAnimator.ofFloat(values);
                animator.setDuration(125L);

                final AlphaDrawable iconDrawable = (AlphaDrawable) appTextView
                        .getCompoundDrawables()[1];
                animator.addUpdateListener(new VisibilityUpdater(this, appTextView, info));
                animator.addUpdateListener(new AlphaUpdateListener(this, appTextView, iconDrawable));
                animator.start();

            }
        } else {
            if (itemInfo == null) {
                ((Launcher) context).getHomeView().openFolder(info);
            } else {
                // Preset items are only logged here; they still reach the launch code below.
                if (itemInfo.isPreset) {
                    LightLog.e("Folder", "preset status " + itemInfo.displayMode);
                } else {
                    // An item with a presetId of 0 or more and displayMode 3 gets status 4 and a
                    // clickCount of 1 saved before launch; the package name is looked up only to
                    // log when it is missing.
                    if (itemInfo.presetId >= 0
                            && itemInfo.displayMode == 3) {
                        // change DB
                        String packageName = null;
                        if (itemInfo instanceof ShortcutInfo) {
                            DataExecutor.getInstance(context).setItemStatus(
                                    (ShortcutInfo) itemInfo, 4);
                            itemInfo.clickCount = 1;
                            // update shortcutInfo clickcount
                            DataExecutor.getInstance(getContext())
                                    .updateItemInfo((ShortcutInfo) itemInfo);

                            ((ShortcutInfo) itemInfo).clickCount = 1;

                            // save to db
                            DataExecutor.getInstance(getContext()).updateItemInfo(
                                    (ShortcutInfo) itemInfo);

                            if (((ShortcutInfo) itemInfo).intent != null
                                    && ((ShortcutInfo) itemInfo).intent.getComponent() != null
                                    && ((ShortcutInfo) itemInfo).intent.getComponent().getPackageName() != null) {

                                packageName = ((ShortcutInfo) itemInfo).intent.getComponent().getPackageName();
                            }

                        } else if (itemInfo instanceof AppInfo) {
                            AppsDataManager.getInstance(context).setItemStatus(
                                    (AppInfo) itemInfo, 4);
                            itemInfo.clickCount = 1;
                            // update appItem clickcount
                            AppsDataManager.getInstance(getContext())
                                    .updateItemInfo((AppInfo) itemInfo);

                            if (itemInfo != null
                                    && ((AppInfo) itemInfo).componentName != null
                                    && ((AppInfo) itemInfo).componentName.getPackageName() != null) {
                                packageName = ((AppInfo) itemInfo).componentName.getPackageName();
                            }
                        }

                        if (packageName == null) {
                            LightLog.e("Folder", "item click package name null");
                        }

                    }
                }

                // start activity
                final int[] pos = new int[2];
                // Source bounds are the cell's rectangle on screen; e.g. an 80 x 90 cell at (100,
                // 200) gives Rect(100, 200, 180, 290).
                view.getLocationOnScreen(pos);

                Intent intent = null;
                int screen = 0;
                int cellX = 0;
                int cellY = 0;
                if (itemInfo instanceof ShortcutInfo) {
                    intent = ((ShortcutInfo) itemInfo).intent;
                    screen = ((ShortcutInfo) itemInfo).screen;
                    cellX = ((ShortcutInfo) itemInfo).cellX;
                    cellY = ((ShortcutInfo) itemInfo).cellY;
                } else if (itemInfo instanceof AppInfo) {
                    intent = ((AppInfo) itemInfo).intent;
                }

                // Items without an intent, and types other than ShortcutInfo and AppInfo, are not
                // launched.
                if (intent != null) {
                    // Shortcut usage is saved on a new background thread. App clicks are counted
                    // and saved on this thread, so an app reset to 1 above is saved again as 2.
                    if (itemInfo instanceof ShortcutInfo) {
                        if (intent != null) {
                            // update usage count
                            (new Thread(new UsageCountUpdater(this, itemInfo))).start();
                        }
                    } else if (itemInfo instanceof AppInfo) {
                        itemInfo.clickCount++;
                        // update usage count
                        AppsDataManager.getInstance(getContext()).updateItemInfo(
                                (AppInfo) itemInfo);
                    }

                    intent.setSourceBounds(new Rect(pos[0], pos[1], pos[0]
                            + view.getWidth(), pos[1] + view.getHeight()));

                    ((Launcher) context).startActivitySafely(intent, null);

                    final ComponentName name = intent.getComponent();
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean result = true;
        // Long clicks never start a drag while appListState is 1 or outside touch mode; returning
        // false leaves the event unconsumed.
        if (AppSettings.appListState == 1) {
            return false;
        }

        if (!view.isInTouchMode()) {
            return false;
        }

        ItemInfo item = (ItemInfo) view.getTag();

        // Untagged views cannot be dragged. For a tagged item the drag starts with this panel as
        // the DragSource, then the item and view are recorded and onDragBegin runs.
        if (item != null) {
            final LauncherViewManager workspace = ((Launcher) context).getHomeView();
            // view 是item中的child

            workspace.getDragController().startDrag(view, this, item,
                    1, workspace.getStatusBarHeight(), true, true);
            dragItem = item;
            dragView = view;
            dragging = true;

            onDragBegin();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isFlingEnabled() {
        return true;
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The grid gets the same background; contentGrid must already be found, so this needs
        // onFinishInflate first.
        contentGrid.setBackgroundResource(resid);
    }
}
