/*
 * A vertical index strip with a folder icon, a download icon, '#' and A to Z, 29 entries laid out
 * on each measure from the measured size. Touching or sliding picks the entry under the finger and
 * reports its letter to the listener. Lifting or cancelling ends the drag and tells the listener
 * the index was cleared. While no drag is active, setCurrentSection lets the list move the
 * highlight to the section it is showing. onDraw uses icons for '@' and '$' and text for the rest,
 * with a highlight paint or bitmap for the selected entry.
 */
package com.baidu.launcher.ui.applistview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.launcher.R;

import java.util.ArrayList;

public class IndexView extends View {

    /**
     * Rebuilt on every measure. An entry's position in this list is the index that selectedIndex
     * refers to.
     */
    private ArrayList<IndexLetter> entries = new ArrayList<IndexLetter>();
    private TextPaint normalPaint = new TextPaint();
    private TextPaint selectedPaint = new TextPaint();
    /**
     * True from a touch down until its up or cancel. It blocks setCurrentSection, so scrolling the
     * list can't move the highlight away from the finger.
     */
    private boolean dragging;
    private int selectedIndex = 0;
    private Rect drawRect = new Rect();

    private Bitmap folderIcon;
    private Bitmap folderIconHighlight;
    private Bitmap downloadIcon;
    private Bitmap downloadIconHighlight;
    /**
     * Height of one touch row: a thirtieth of the height inside the padding.
     */
    private float itemHeight;
    private int padding = 0;

    private Rect iconRect;

    private int textSize = getResources().getDimensionPixelSize(R.dimen.apps_list_indexview_textsize);

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);

        normalPaint.setAntiAlias(true);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(Color.WHITE);
        normalPaint.setTextSize(textSize);

        // Copies the normal paint's settings, so only the colour differs.
        selectedPaint.set(normalPaint);
        selectedPaint.setColor(getResources().getColor(R.color.indexview_text_select_color));

        folderIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_indexview_folder);
        folderIconHighlight = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_indexview_folder_highlight);
        downloadIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_index_download);
        downloadIconHighlight = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_index_download_highlight);
    }

    /**
     * Linear search that returns the first entry with that letter, or null.
     */
    private IndexLetter findEntry(char c) {
        int N = entries.size();
        IndexLetter le = null;
        for (int i=0; i<N; i++) {
            IndexLetter newle = entries.get(i);
            if (newle.letter == c) {
                le = newle;
                break;
            }
        }
        return le;
    }

    private void endTouch() {
        dragging = false;
        if (listener != null) {
            listener.onIndexCleared();
        }
    }

    private void addEntry(char c, float x, float y) {
        entries.add(new IndexLetter(this, c, x, y));
    }

    /**
     * Above the top padding selects the first entry, and below the bottom padding the last.
     * Otherwise the row is (y - padding) / itemHeight. Example: padding 0 and height 600 give
     * itemHeight 20, so y 45 selects entry 2, the '#'.
     */
    private void selectAtY(int y) {
        dragging = true;
        if (y < padding) {
            selectedIndex = 0;
        } else if (y > getHeight() - padding) {
            selectedIndex = entries.size() -1;
        } else {
            selectedIndex = (int)((y - padding) / itemHeight);
        }
        notifyIndex(selectedIndex);
    }

    private void layoutEntries(int w, int h) {
        entries.clear();
        // A zero size leaves the strip empty, so later touches and drawing find no entries.
        if (w == 0  ||  h == 0) {
            return;
        }

        int h2 = h- 2 * padding;
        itemHeight = h2 * 1f / 30f;
        float cury = itemHeight * 1f / 2f;
        float curx = w * 1f/ 2f;
        addEntry('@', curx, cury);

        Paint.FontMetrics fm = normalPaint.getFontMetrics();
        // The icon side is two thirds of the text's full font height. iconRect centres it
        // horizontally within the configured strip width, with its top at the first row's centre.
        float folderIconWidth = (fm.bottom - fm.top);
        folderIconWidth = 2 * folderIconWidth / 3;
        //iconRect for folder and download
        int indexviewWidth = getResources().getDimensionPixelSize(R.dimen.apps_list_indexview_width);
        iconRect = new Rect((int)(indexviewWidth - folderIconWidth) / 2, (int)cury,
                (int)((indexviewWidth - folderIconWidth) / 2f + folderIconWidth), (int)(cury + folderIconWidth));

        // Doubling cury moves it from the first row's centre to that row's end. The icon height is
        // then added before the download entry is placed.
        cury += cury;
        cury += folderIconWidth;
        addEntry('$', curx, cury + itemHeight / 2f);
        cury += itemHeight;
        addEntry('#', curx, cury + itemHeight * 1f / 2f);

        char c = 'A';
        int N = 26;
        // Each letter moves down one row from the previous entry, and its posY is the centre of
        // that row.
        for (int i=0; i<N; i++) {
            cury += itemHeight;
            addEntry(c, curx, cury + itemHeight * 1f / 2f);
            c = nextChar(c);
        }
    }

    private char nextChar(char c) {
        return (char)(c+1);
    }

    private void notifyIndex(int index) {
        int N = entries.size();
        // Indices outside the entry list are dropped, so the listener isn't called.
        if (index < 0  ||  index >= N) {
            return;
        }

        IndexLetter entry = entries.get(index);
        if (listener != null) {
            listener.onIndexSelected(entry.letter);
        }
    }

    private IndexListener listener;

    public void setListener(IndexListener l) {
        listener = l;
    }

    public void setCurrentSection(String name) {
        if (dragging) {
            return;
        }
        // Only single-character names are matched. Any other name, or a letter with no entry,
        // leaves the highlight as it is, and a redraw happens only when the selection moves.
        if (name == null  || name.length() != 1) {
            return;
        }
        IndexLetter le = findEntry(name.charAt(0));
        if (le == null) {
            return;
        }
        int index = entries.indexOf(le);
        if (selectedIndex != index) {
            selectedIndex = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int N = entries.size();
        for (int i=0; i<N; i++) {
            IndexLetter entry = entries.get(i);

            if ('@' == entry.letter && iconRect != null) {
                if (i == selectedIndex) {
                    // The folder bitmap is scaled from its full size into iconRect.
                    drawRect.set(0, 0, folderIconHighlight.getWidth(), folderIconHighlight.getHeight());
                    canvas.drawBitmap(folderIconHighlight, drawRect, iconRect, null);
                } else {
                    drawRect.set(0, 0, folderIcon.getWidth(), folderIcon.getHeight());
                    canvas.drawBitmap(folderIcon, drawRect, iconRect, null);
                }
            } else if ('$' == entry.letter && iconRect != null) {
                if (i == selectedIndex) {
                    int w = downloadIconHighlight.getWidth();
                    int h = downloadIconHighlight.getHeight();
                    drawRect.set(iconRect);
                    // Keeps iconRect's width and height, but moves the top to 2 pixels above the
                    // top of this entry's own row.
                    drawRect.top = (int) (entry.posY - itemHeight / 2) - 2;
                    drawRect.bottom = drawRect.top + iconRect.height();
                    canvas.drawBitmap(downloadIconHighlight, new Rect(0, 0, w, h),
                            drawRect, null);
                } else {
                    int w = downloadIcon.getWidth();
                    int h = downloadIcon.getHeight();
                    drawRect.set(iconRect);
                    drawRect.top = (int) (entry.posY - itemHeight / 2) - 2;
                    drawRect.bottom = drawRect.top + iconRect.height();
                    canvas.drawBitmap(downloadIcon, new Rect(0, 0, w, h),
                            drawRect, null);
                }
            } else if (i == selectedIndex) {
                // posY is the text baseline and posX is the text's centre, because the paint uses
                // CENTER alignment.
                canvas.drawText(entry.toString(), entry.posX, entry.posY, selectedPaint);
            } else {
                canvas.drawText(entry.toString(), entry.posX, entry.posY, normalPaint);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Entries are rebuilt on every measure pass, so their positions follow the latest measured
        // size.
        layoutEntries(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move both select, so sliding updates the selection continuously. Every event
        // triggers a redraw and is consumed.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_MOVE:
            int y = Math.round(event.getY());
            selectAtY(y);
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            endTouch();
            break;
        }
        invalidate();
        return true;
    }
}
