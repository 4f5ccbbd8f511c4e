/*
 * Callback through which a clicked span reports its phone number and city code.
 */
package com.baidu.yellowpages.view;

public interface OnSpanClickListener {
    
    public void onSpanClick(String phoneNumber, int cityCode);
}
