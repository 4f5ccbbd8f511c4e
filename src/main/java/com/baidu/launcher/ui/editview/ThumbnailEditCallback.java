/*
 * Keeps the edit view it was built with and declares no methods of its own.
 */
package com.baidu.launcher.ui.editview;

public class ThumbnailEditCallback implements DragExtras{
	final ThumbnailGroupEditView editView;
	public ThumbnailEditCallback(ThumbnailGroupEditView editView){
		this.editView = editView;
	}
}
