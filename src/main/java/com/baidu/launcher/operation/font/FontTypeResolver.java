package com.baidu.launcher.operation.font;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.listing.AppListLoader;

/**
 * Filters the loaded app list down to font items.
 */
class FontTypeResolver extends AppListLoader {
    
    final FontListFragment fragment;

    FontTypeResolver(FontListFragment fontListFragment) {
        super();
        this.fragment = fontListFragment;
    }

    /**
     * Returns 1 for items whose url function is 2 and 3 for every other item.
     */
    @Override
    protected int filterItem(AppDownloadItem item) {
        // url function 2 marks a font item
        return item.getUrlFunction() != 2 ? 3 : 1;
    }
}
