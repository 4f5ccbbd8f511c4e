/*
 * Callback through which a list asks its owner to load a further page.
 */
package com.baidu.launcher.thememanager.adapter;

/** Asked for the next page when a list reaches its end. */
public interface LoadMoreListener {
    void onLoadMore(int page);
}
