package com.baidu.launcher.ui.folder;

/**
 * Interface of a view that stands for a folder. In UserFolder.onDropCompleted, a drop target that
 * implements it is matched by its FolderModel tag.
 */
public interface FolderView {

	public void finishDrop();

	public void notifyContentChanged();

	public void refreshContent();

	public Object getTag();

	public void setText(CharSequence charSequence);

	public void getLocationOnScreen(int[] location);

	public void updateLayout();

}
