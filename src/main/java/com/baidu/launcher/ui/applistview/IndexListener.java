package com.baidu.launcher.ui.applistview;

/**
 *
 * To handle the index bar's behavior,such as being selected, being cleared, 
 * etc.
 */
public interface IndexListener {
    
    /**
     * To handle that the index bar is selected.
     * @param index
     */
    public void onIndexSelected(char index);
    
    /**
     * 
     * To handle that the index bar is cleared without selection.
     */
    public void onIndexCleared();

}
