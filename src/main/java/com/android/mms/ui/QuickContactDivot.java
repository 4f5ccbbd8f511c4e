/*
 * A contact badge that also paints a message-bubble drawable at its left, right or bottom edge.
 * The placement code comes from the XML attribute "position" or from setPosition. Every
 * constructor calls readAttributes, which reads the position, fixes the padding from dimensions
 * and loads the drawable for that position. onDraw paints the badge first, then sets the bubble's
 * bounds and paints it on top. getCloseOffset and getFarOffset give the bubble's vertical span for
 * left and right placement.
 */
package com.android.mms.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.contacts.widget.ContactsQuickContactBadge;
import com.tordarex.contacts.R;

/**
 * This quick contact widget draws a "divot" where the message bubble connects
 * with the photo.
 */
public class QuickContactDivot extends ContactsQuickContactBadge implements
        DivotPlacement {
    /**
     * loadBubbleDrawable handles codes 0x1 to 0x6. drawBubble sets bounds only for FRAME_LEFT,
     * FRAME_RIGHT and FRAME_BOTTOM.
     */
    private static final int FRAME_LEFT = 0x1;
    private static final int FRAME_BODY_RIGHT = 0x2;
    private static final int FRAME_LEFT_RIGHT = 0x3;
    private static final int FRAME_RIGHT = 0x4;
    private static final int FRAME_BODY_BOTTOM = 0x5;
    private static final int FRAME_BODY_RIGHT_BOTTOM = 0x6;
    private static final int FRAME_BOTTOM = 0xb;
    
    private int bubbleHeight;
    private Drawable bubbleDrawable;
    private int bubbleWidth;
    private int position;
    /**
     * Pixels per dp, used to scale the close offset.
     */
    private float density;

    public QuickContactDivot(Context context) {
        super(context);
        readAttributes(null);
    }

    public QuickContactDivot(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public QuickContactDivot(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * Only sets bounds; onDraw paints. Example for bottom placement: with width 100 and
     * bubbleWidth 20, the bubble spans x 40 to 60 along the bottom edge.
     */
    private void drawBubble(Canvas canvas) {
        int width = getWidth();
        int midWidth = width / 2;
        int height = getHeight();
        int closeOffset = (int) getCloseOffset();

        switch(position) {
            case FRAME_LEFT: {
                 bubbleDrawable.setBounds(0, closeOffset,
                  0 + bubbleWidth, closeOffset + bubbleHeight);
                break;
            }
            case FRAME_RIGHT: {
                 bubbleDrawable.setBounds(width - bubbleWidth, closeOffset, 
                  width, closeOffset + bubbleHeight);
                break;
            }
            case FRAME_BOTTOM: {
                bubbleDrawable.setBounds(midWidth - bubbleWidth / 2, height
                        - bubbleHeight, midWidth + bubbleWidth / 2, height);
                break;
            }
        }
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Stores the index of the attribute value within the ATTR_NAMESPACE options, or -1
            // when the attribute is missing.
            position = attrs.getAttributeListValue(null, "position", ATTR_NAMESPACE, -1);
        }

        Resources res = getContext().getResources();
        density = res.getDisplayMetrics().density;

        int paddingStart = res
                .getDimensionPixelOffset(R.dimen.contacts_badge1_padding_left);
        int paddingEnd = res
                .getDimensionPixelOffset(R.dimen.contacts_badge1_padding_right);
        int paddingTop = res
                .getDimensionPixelOffset(R.dimen.contacts_badge1_padding_top);
        int paddingBottom = res
                .getDimensionPixelOffset(R.dimen.contacts_badge1_padding_bottom);

        // Runs after the super constructor, so these dimensions replace any padding given in XML.
        setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        
        // Loaded after the position is read, so the drawable matches it.
        loadBubbleDrawable();
    }
    
    private void loadBubbleDrawable() {
        Resources res = getContext().getResources();
        
        switch(position) {
            case FRAME_LEFT:
            case FRAME_BODY_RIGHT:
            case FRAME_LEFT_RIGHT: {
                bubbleDrawable = res.getDrawable(R.drawable.msg_bubble_right);
                break;
            }
            case FRAME_RIGHT:
            case FRAME_BODY_BOTTOM:
            case FRAME_BODY_RIGHT_BOTTOM: {
                bubbleDrawable = res.getDrawable(R.drawable.msg_bubble_left);
                break;
            }
        }

        // The intrinsic size becomes the bubble's drawn size in drawBubble.
        bubbleWidth = bubbleDrawable.getIntrinsicWidth();
        bubbleHeight = bubbleDrawable.getIntrinsicHeight();
    }

    public float getCloseOffset() {
        // 12 dp in pixels, for example 36 at density 3; this is the bubble's top edge for left or
        // right placement.
        return 12 * density;
    }

    public float getFarOffset() {
        // The bubble's bottom edge: its top edge plus its intrinsic height.
        return getCloseOffset() + bubbleHeight;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Save and restore keep the canvas state after the bubble draw unchanged for anything
        // drawn later.
        canvas.save();
        drawBubble(canvas);
        bubbleDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Reloads the drawable for the new code and invalidates the view, so the next onDraw uses it.
     */
    public void setPosition(int position) {
        this.position = position;
        loadBubbleDrawable();
        invalidate();
    }
}
