package com.baidu.yellowpages.list;

public abstract interface SearchCallback2 {

    /**
     * typing is true for typing changes and false for a submitted query.
     */
    public abstract void onQueryChanged(String query, boolean typing);

    public abstract void onCancelled();

    public abstract void onInputTouched();
}
