/*
 * Reports a touch on the search input to the layout's listener as onInputTouched.
 */
package com.baidu.yellowpages.list;

import android.view.MotionEvent;
import android.view.View;

class SearchLayoutTouchListener implements View.OnTouchListener {

    final SearchLayout searchLayout;

    SearchLayoutTouchListener(SearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public boolean onTouch(View view, MotionEvent event) {
        // The listener fires once, when the finger is lifted.
        if(event.getAction() == MotionEvent.ACTION_UP && searchLayout.searchListener != null) {
            searchLayout.searchListener.onInputTouched();
        }
        // Returns false so the touch still reaches the view's own handling, such as focusing the
        // input and placing the cursor.
        return false;
    }
}
