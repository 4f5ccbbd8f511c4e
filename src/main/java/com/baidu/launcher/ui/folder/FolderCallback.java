/*
 * Declares an empty public interface with no members.
 */
package com.baidu.launcher.ui.folder;

public interface FolderCallback {

}
