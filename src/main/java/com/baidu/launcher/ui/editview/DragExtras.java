/*
 * Declares no members, so implementing it adds only a type.
 */
package com.baidu.launcher.ui.editview;

public interface DragExtras {
}
