/*
 * Search-style text field built on BaiduEditText, whose left compound drawable can be switched by
 * level.
 */
package ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.contacts.dialpad.BaiduEditText;

/**
 * 搜索样式的editText
 * 支持设置左侧图片的level
 */
public final class SearchEditText extends BaiduEditText {
    public SearchEditText(Context context, AttributeSet attrs) {
        // Takes its default styling from the theme's searchEditTextStyle attribute.
        this(context, attrs, com.tordarex.contacts.R.attr.searchEditTextStyle);
    }
    
    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void setLeftIcon(int level) {
    	// Index 0 of the compound drawables is the left one; with no left icon the level call is
    	// skipped and nothing changes.
    	Drawable[] drawables = getCompoundDrawables();
    	if(drawables[0] != null) {
    		drawables[0].setLevel(level);
    	}
    }
}
