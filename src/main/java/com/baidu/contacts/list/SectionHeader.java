/*
 * A section header above groups of list items. The constructor reads the text color and size from
 * styled attributes, and onFinishInflate applies them to the bold, all-caps title. showHeader sets
 * the text and background, or hides the whole header for empty text. With animation requested and
 * allowed by the app, it also schedules SectionHeaderRunnable to run 600 ms later. animateTextSize
 * zooms the title through the "textSize" property, which reaches setTextSize.
 */
package com.baidu.contacts.list;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

public class SectionHeader extends RelativeLayout {

    /**
     * Fixed at construction: the color defaults to opaque black and the size to 12 px when the
     * attribute is absent.
     */
    private final int textColor;
    private final int textSize;
    /**
     * The peak size reached by the zoom animation.
     */
    private final int maxTextSize;

    private TextView titleView;
    private TextView secondaryView;
    private CharSequence headerText;
    private boolean hasHeader;

    /**
     * Created on first use and then reused, so removeCallbacks can cancel the run that was posted
     * earlier.
     */
    private Handler handler;
    private SectionHeaderRunnable hideRunnable;
    ContactsApplication app;

    public SectionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ContactListItemView);
        textColor = a.getColor(R.styleable.ContactListItemView_list_item_header_text_color, 0xFF000000);
        textSize = a.getDimensionPixelSize(R.styleable.ContactListItemView_list_item_header_text_size, 12);
        maxTextSize = getContext().getResources().getDimensionPixelSize(R.dimen.header_max_text_size);
        a.recycle();
    }

    /**
     * Runs hideRunnable after 600 ms, replacing any pending run.
     */
    private void scheduleHide() {
        if (handler == null) {
            handler = new Handler();
            hideRunnable = new SectionHeaderRunnable(this);
        }
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 600);
    }

    /**
     * Grows the text from textSize to maxTextSize over 200 ms, then shrinks it back over 200 ms;
     * SectionHeaderAnimatorListener is attached to the whole set.
     */
    final void animateTextSize() {
        ValueAnimator animTextZoomIn = ObjectAnimator.ofFloat(this, "textSize", textSize, maxTextSize);
        animTextZoomIn.setDuration(200);
        ValueAnimator animTextZoomOut = ObjectAnimator.ofFloat(this, "textSize", maxTextSize, textSize);
        animTextZoomOut.setDuration(200);

        AnimatorSet animTextZoom = new AnimatorSet();
        animTextZoom.addListener(new SectionHeaderAnimatorListener(this));
        animTextZoom.play(animTextZoomIn).before(animTextZoomOut);
        animTextZoom.start();
    }

    public void showHeader(CharSequence headerText, boolean animation) {
        this.headerText = headerText;
        // Null or empty text takes the else branch, which hides the header and clears hasHeader.
        if (!TextUtils.isEmpty(this.headerText)) {

            // "*" shows no letter and uses the favorite background instead of the normal header
            // background.
            if ("*".equals(headerText)) {
                titleView.setText(null);
                if (secondaryView != null) {
                    secondaryView.setBackgroundResource(R.drawable.favorite_list_item_header_background);
                    secondaryView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setBackgroundResource(R.drawable.favorite_list_item_header_background);
                }
            } else {
                titleView.setText(headerText);
                if (secondaryView != null) {
                    secondaryView.setBackgroundResource(R.drawable.contact_list_item_header_background);
                    secondaryView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setBackgroundResource(R.drawable.contact_list_item_header_background);
                }
            }

            // The tag keeps the raw header text, because the visible title is blank for "*".
            titleView.setTag(headerText);
            titleView.setVisibility(View.VISIBLE);
            setVisibility(View.VISIBLE);
            hasHeader = true;
            // setHeader passes false, so only explicit animated calls can schedule a hide.
            if (animation) {
                if (app == null) {
                    // The application instance is fetched once and then kept.
                    app = ContactsApplication.getInstance();
                }
                if (app.shouldAutoHideHeader()) {
                    scheduleHide();
                }
            }
        } else {
            titleView.setVisibility(View.GONE);
            if (secondaryView != null) {
                secondaryView.setVisibility(View.GONE);
            }
            setVisibility(View.GONE);
            hasHeader = false;
        }

    }

    public boolean isHeaderShown() {
        return hasHeader;
    }

    /**
     * 点击首字符标题
     */
    public boolean clickTitle() {
        // performClick returns true only if the title has a click listener that it called.
        return titleView.performClick();
    }

    public TextView getTextView() {
        return titleView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = (TextView) findViewById(R.id.header_title);
        titleView.setTextColor(textColor);
        // textSize is in pixels, so COMPLEX_UNIT_PX keeps it from being scaled again.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setAllCaps(true);
    }

    public void setHeader(CharSequence headerText) {
        this.showHeader(headerText, false);
    }

    /**
     * Also set through the "textSize" property animation.
     */
    public void setTextSize(float textSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
