package com.baidu.yellowpages.list;

public abstract interface SearchCallback2 {

    /**
     * The flag is true for typing changes and false for a submitted query.
     */
    public abstract void onQueryChanged(String s, boolean flag);

    public abstract void onCancelled();

    public abstract void onInputTouched();
}
