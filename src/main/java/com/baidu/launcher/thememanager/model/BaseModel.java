/*
 * Empty abstract base type that ThemeOnlineInfo and ThemeOnlinePreviewList extend.
 */
package com.baidu.launcher.thememanager.model;

public abstract class BaseModel {
}
