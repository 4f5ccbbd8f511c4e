/*
 * Shows a folder model's composite icon and title and accepts items dropped onto it.
 * createFolderIcon or setup binds a FolderModel as field, tag, drawable and text, and registers
 * the view with DropTargetManager only when the manager reports it tracks that model. On a drop,
 * addDroppedItem stores the item through DataExecutor or AppsDataManager, chosen by the folder's
 * item type. onDrop then adds it to the model, registers again and redraws. showDropHighlight
 * draws the highlighted icon and keeps the view pressed until updateLayout restores the normal
 * icon.
 */
package com.baidu.launcher.ui.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.FolderModel;
import com.baidu.launcher.data.model.ItemInfo;
import com.baidu.launcher.data.model.ShortcutInfo;
import com.baidu.launcher.ui.common.ActionTextView;
import com.baidu.launcher.ui.dragdrop.DragController2;
import com.baidu.launcher.ui.dragdrop.DragSource;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.DropTargetManager;
import com.baidu.launcher.util.IconUtils;

public class FolderIcon extends ActionTextView implements FolderView
{
	private FolderModel itemInfo;
	/** False for a folder icon; a shortcut icon shares the layout. */
	boolean isShortcutIcon;

	public FolderIcon(Context context)
	{
		super(context);
	}

	public FolderIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public static FolderIcon createFolderIcon(int resId, Context context, ViewGroup root, FolderModel folderModel) {
		// attachToRoot is false, so the caller must add the view to root itself; the cast needs
		// the layout's root element to be a FolderIcon.
		FolderIcon icon = (FolderIcon)LayoutInflater.from(context).inflate(resId, root, false);
		icon.setCompoundDrawablesWithIntrinsicBounds(null, IconUtils.createFolderIcon(context, folderModel,	false), null, null);
		icon.setText(folderModel.getDisplayTitle(context));
		icon.setTag(folderModel);

		icon.itemInfo = folderModel;
		icon.isShortcutIcon = false;

		if (AppSettings.iconShadowEnabled) {
			icon.setBackgroundResource(R.drawable.launcher_shadow);
		}

		DropTargetManager targetManager = DropTargetManager.getInstance();
		if (targetManager.track((ItemInfo) folderModel)) {
			targetManager.register(icon);
		}
		return icon;
	}

	/**
	 * Returns the item that ended up in the folder, or null when the folder type or dragged object
	 * is not handled; onDrop treats null as "skip every model and view update".
	 */
	private ItemInfo addDroppedItem(Object info) {
		ShortcutInfo shortcutInfo;
		int itemType = itemInfo.getItemType();

		ItemInfo realItemInfo = null;

		// For type 2, an AppInfo is wrapped in a new ShortcutInfo, a ShortcutInfo is used as is,
		// and any other object returns null before anything is stored.
		if (itemType == 2) {
			if (info instanceof AppInfo) {
				shortcutInfo = new ShortcutInfo((AppInfo) info);
			} else {
				if (!(info instanceof ShortcutInfo)) {
					return null;
				}
				shortcutInfo = (ShortcutInfo) info;
			}

			realItemInfo = shortcutInfo;

			shortcutInfo.getIcon(mContext);
			// The folder's count is read here, before onDrop calls addItem on the model.
			DataExecutor.getInstance(mContext).addOrMoveItem(shortcutInfo, itemInfo.getId(), 0, itemInfo.getCount(), 0);

		} else if (itemType == 11) {
			// Type 11 takes only AppInfo and moves the same object without wrapping; other
			// objects, and folder types other than 2 and 11, leave the result null.
			if (info instanceof AppInfo) {
				AppInfo appInfo = (AppInfo) info;
				AppsDataManager.getInstance(mContext).moveItem(appInfo, itemInfo.getId(), itemInfo.getCount());
				realItemInfo = appInfo;
			}
		}

		return realItemInfo;
	}

	public void onDrop(DragSource dragSource, int x, int y, int xOffset, int yOffset, DragController2 dragController, Object info) {
		ItemInfo realItemInfo = addDroppedItem(info);

		if (realItemInfo != null) {
			// The in-memory model changes only after addDroppedItem has already stored the item.
			itemInfo.addItem(realItemInfo);

			DropTargetManager targetManager = DropTargetManager.getInstance();
			if (targetManager.track((ItemInfo) itemInfo)) {
				targetManager.register(this);
			}

			// Both calls rebuild the icon; updateLayout also clears the pressed state left by
			// showDropHighlight.
			notifyContentChanged();

			updateLayout();
		}
	}

	public boolean canAcceptDrop(Object info) {
		// The unchecked cast throws ClassCastException for a non-ItemInfo; only types 10, 0 and 1
		// pass.
		int type = ((ItemInfo) info).itemType;
		if (type != 10 && type != 0 && type != 1)
			return false;

		return true;
	}

	public void showDropHighlight() {
		// The true flag selects the highlighted icon variant; the view stays pressed until
		// updateLayout or refreshContent.
		setStayPressed(true);
		setCompoundDrawablesWithIntrinsicBounds(null, IconUtils.createFolderIcon(mContext, itemInfo, true), null, null);
	}

	@Override
	public void updateLayout() {
		setStayPressed(false);
		setCompoundDrawablesWithIntrinsicBounds(null, IconUtils.createFolderIcon(mContext, itemInfo, false), null, null);
	}

	@Override
	public void finishDrop() {

	}

	@Override
	public void refreshContent() {
		updateLayout();
	}

	@Override
	public void notifyContentChanged() {
		setCompoundDrawablesWithIntrinsicBounds(null, IconUtils.createFolderIcon(mContext, itemInfo, false), null, null);
		setText(itemInfo.getDisplayTitle(mContext));
	}

	/**
	 * A null model only unregisters the view; drawable, text, tag and itemInfo keep their previous
	 * values.
	 */
	public void setup(FolderModel data) {
		if (data != null) {
			setCompoundDrawablesWithIntrinsicBounds(null, IconUtils.createFolderIcon(getContext(), data, false), null, null);
			setText(data.getDisplayTitle(getContext()));
			setTag(data);
			itemInfo = data;
			isShortcutIcon = false;
			DropTargetManager targetManager = DropTargetManager.getInstance();
			if (targetManager.track((ItemInfo) data)) {
				targetManager.register(this);
			}
		} else {
			DropTargetManager.getInstance().unregister(this);
		}
	}
}
