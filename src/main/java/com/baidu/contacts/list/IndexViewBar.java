/*
 * A vertical index strip with 29 cells: a blank, '*', '#' and A to Z. onMeasure rebuilds the cells
 * evenly over the view height. Touches map the Y position to a cell, select it and report
 * onLetterChanged during a drag. On release, the view reports onDragEnded and posts pollRunnable.
 * onDraw draws each letter and, while dragging, enlarges the selected letter and fans out its two
 * neighbors on each side. selectLetter lets the list move the selection when no drag is under way.
 * The state field and the handler tie release to the posted runnable.
 */
package com.baidu.contacts.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tordarex.contacts.R;

import java.util.ArrayList;

public class IndexViewBar extends View {
    private static final String TAG = IndexViewBar.class.getSimpleName();
    /**
     * Rebuilt on each measure pass in fixed order, so a position in this list is the cell number
     * that touch mapping computes.
     */
    private ArrayList<IndexLetter> items = new ArrayList<IndexLetter>();
    private TextPaint normalPaint = new TextPaint();
    private TextPaint selectedPaint = new TextPaint();
    private TextPaint smallPaint = new TextPaint();
    private TextPaint mediumPaint = new TextPaint();
    private TextPaint largePaint = new TextPaint();
    private IndexLetter selectedItem;
    private boolean darkTheme = false;
    /**
     * Remembers the portrait flag last passed to setPaint, so setDarkTheme can rebuild the paints
     * with the same sizes.
     */
    private boolean useLargeFont = true;
    /**
     * Left and right inset of the hit rect.
     */
    private int paddingX = 6;
    private boolean firstLayout = true;
    private int viewWidth;
    private int viewHeight;
    private float cellHeight;
    private Rect hitRect;
    /**
     * State of the view: 0 idle, 1 touched, 2 released (posts pollRunnable).
     */
    private int state;
    private IndexListener listener;
    private Paint backgroundPaint = new Paint();
    private final Handler handler = new Handler();
    /**
     * True from UP or CANCEL until the next DOWN; while true, selectIndex changes the selection
     * without calling the listener.
     */
    private boolean released = false;
    /**
     * Drives the enlarged drawing in onDraw and makes selectLetter ignore outside requests.
     */
    private boolean dragging;
    private int paddingVertical = getResources().getDimensionPixelSize(R.dimen.index_padding_vertical);
    private float touchY;
    private int backgroundColor = getResources().getColor(R.color.index_background);
    private int textSizeLarge = getResources().getDimensionPixelSize(R.dimen.index_text_size_l);
    private int textSizePortrait = getResources().getDimensionPixelSize(R.dimen.index_text_size_p);
    private int textSizeExtra = getResources().getDimensionPixelSize(R.dimen.index_text_size_x);
    private int textSizeMedium = getResources().getDimensionPixelSize(R.dimen.index_text_size_m);
    private int textSizeSmall = getResources().getDimensionPixelSize(R.dimen.index_text_size_s);

    private int marginLight = (int) getResources().getDimension(R.dimen.index_bar_light_margin);
    private int marginMiddle = (int) getResources().getDimension(R.dimen.index_bar_middle_margin);
    private int marginSmall = (int) getResources().getDimension(R.dimen.index_bar_small_margin);

    private int offsetSmallY = (int) getResources().getDimension(R.dimen.index_bar_small_y);
    private int offsetMiddleY = (int) getResources().getDimension(R.dimen.index_bar_middle_y);

    /**
     * Posted when state becomes 2 and removed when state becomes 0 or 1.
     */
    private IndexBarUpdater pollRunnable = new IndexBarUpdater(this);

    public IndexViewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Linear scan that returns null if no cell holds the letter.
     */
    private IndexLetter findItem(char letter) {
        IndexLetter item = null;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            IndexLetter temp = items.get(i);
            if (temp.letter == letter) {
                item = temp;
                break;
            }
        }
        return item;
    }

    private void addItem(char letter, float x, float y) {
        items.add(new IndexLetter(this, letter, x, y));
    }

    /**
     * Out-of-range indexes are dropped. The listener fires only when the selection actually
     * changes and no release has happened; for example, index 3 selects 'A'.
     */
    private void selectIndex(int index) {
        int count = items.size();
        if (index >= 0 && index < count) {
            IndexLetter item = items.get(index);
            if (!item.equals(selectedItem)) {
                selectedItem = item;
                if(listener != null && !released){
                    listener.onLetterChanged(item.letter);
                }
            }
        }
    }

    private void layoutItems(int w, int h) {
        items.clear();
        // A zero size leaves the bar with no cells, so touches select nothing.
        if (w == 0 || h == 0) {
            return;
        }
        viewWidth = w;
        viewHeight = h;
        // The hit rect is created only when the width exceeds 12 px (two insets of 6); otherwise
        // the earlier rect stays.
        if (w > paddingX * 2) {
            hitRect = new Rect(paddingX, 0, w - paddingX, h);
        }
        // 29 cells = 3 symbols + 26 letters. For example, h = 1000 and paddingVertical = 20 give
        // cellHeight = 960 / 29 ≈ 33.1.
        cellHeight = (h - paddingVertical * 2) * 1.0f / 29;
        Log.d(TAG, "Cell h =" + cellHeight + " IndexViewBar w=" + w + " h=" + h);
        // Integer division: a padding of 20 gives a start of 30, one and a half paddings.
        float y = paddingVertical * 3 / 2;
        float x = 0;
        
        // A narrow bar centers the letters; a wider bar places them at 6/7 of the width, so w = 70
        // gives x = 60.
        if(w <= getResources().getDimension(R.dimen.index_view_width)) {
            x= w * 1.0f / 2;
        } else {
        	x = w * 6.0f / 7;
        }

        // Each y is the cell's midpoint, cellHeight / 2 past the cell's top, and drawText uses it
        // as the baseline.
        addItem(' ', x, cellHeight * 1.0f / 2 + y);
        y += cellHeight;
        addItem('*', x, cellHeight * 1.0f / 2 + y);
        y += cellHeight;
        addItem('#', x, cellHeight * 1.0f / 2 + y);
        y += cellHeight;

        char idx = 'A';
        for (int i = 0; i < 26; i++) {
            addItem(idx, x, cellHeight * 1.0f / 2 + y);
            y += cellHeight;
            idx = nextChar(idx);
        }
        // Only the first layout resets the selection to the blank cell; later relayouts leave
        // selectedItem as it is.
        if (firstLayout) {
            selectedItem = items.get(0);
        }
        firstLayout = false;
    }

    private char nextChar(char ch) {
        return (char) (ch + 1);
    }

    final void resetState() {
        setState(0);
    }

    private void endDrag() {
        dragging = false;
        setState(2);
    }

    /**
     * Touches above the top padding select cell 0 and touches below the bottom padding select the
     * last cell. Otherwise the cell is floor((y - padding) / cellHeight). With padding 20 and
     * cellHeight 33.1, y = 120 gives 100 / 33.1 → 3, which is 'A'.
     */
    private void updateFromTouch() {
        dragging = true;
        setState(1);
        int val = Math.round(touchY);
        int listIndex = 0;
        if (val < paddingVertical) {
            listIndex = 0;
        } else if (val > getHeight() - paddingVertical) {
            listIndex = items.size() - 1;
        } else {
            listIndex = (int) ((val - paddingVertical) / cellHeight);
        }

        selectIndex(listIndex);
    }

    private int getState() {
        return state;
    }

    private void setListener(IndexListener listener) {
        this.listener = listener;
    }

    /**
     * Builds every paint from normalPaint. The selected and large paints use the selected color in
     * both themes. The medium and small paints always use the dark colors. Portrait uses
     * textSizePortrait; otherwise textSizeLarge is used.
     */
    private void setPaint(boolean portrait) {
        Resources res = getResources();
        int textColor = res.getColor(R.color.index_normal_text_light);
        int textColorDark = res.getColor(R.color.index_normal_text_dark);
        int textColorDarkSmall = res.getColor(R.color.index_normal_text_dark_s);
        int selectedColor =  res.getColor(R.color.index_light_text);
        int textColorSmall = res.getColor(darkTheme ? R.color.index_float_hint_small_dark
                : R.color.index_float_hint_small_light);
        this.useLargeFont = portrait;
        normalPaint.setAntiAlias(true);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(darkTheme ? textColorDark : textColor);
        normalPaint.setTextSize(portrait ? textSizePortrait : textSizeLarge);

        // set copies alignment, anti-aliasing and size from normalPaint; each derived paint then
        // overrides only its color, and some also their size.
        selectedPaint.set(normalPaint);
        selectedPaint.setColor(darkTheme ? selectedColor : selectedColor);

        largePaint.set(normalPaint);
        largePaint.setColor(darkTheme ? selectedColor : selectedColor);
        largePaint.setTextSize(textSizeExtra);

        mediumPaint.set(normalPaint);
        mediumPaint.setColor(textColorDark);
        mediumPaint.setTextSize(textSizeMedium);

        smallPaint.set(normalPaint);
        smallPaint.setColor(textColorDarkSmall);
        smallPaint.setTextSize(textSizeSmall);
        backgroundPaint.setColor(backgroundColor);
    }

    /**
     * States 0 and 1 cancel a pending pollRunnable. State 2 posts it to run on the next handler
     * pass. The new state is stored in every case.
     */
    private void setState(int state) {
        switch (state) {
            case 0:
                handler.removeCallbacks(pollRunnable);
                break;
            case 1:
                handler.removeCallbacks(pollRunnable);
                break;
            case 2:
                handler.post(pollRunnable);
                break;
            default:
                break;
        }
        this.state = state;
    }

    /**
     * Returns the index of the section whose upper-cased first character equals the key. '#'
     * returns 0, and a null or empty array also returns 0. The scan stops with -1 once a section's
     * key passes the wanted key. The first entry is skipped unless its first character is A to Z.
     * For example, {"#","A","C"} with 'C' gives 2, and with 'B' gives -1, because 'C' passes 'B'.
     */
    public int indexOfSection(String[] deps, char keyToFind) {
        int theIndex = -1;
        if (deps != null && deps.length > 0) {
            if (keyToFind == '#') {
                theIndex = 0;
            } else {

                for (int i = 0; i < deps.length; i++) {
                    char testKey = deps[i].toUpperCase().charAt(0);

                    if (deps[0].charAt(0) >= 'A' && deps[0].charAt(0) <= 'Z' || i != 0) {
                        if (keyToFind < testKey) {
                            theIndex = -1;
                            break;
                        } else if (Math.abs(keyToFind - testKey) == 0 || keyToFind == testKey) {
                            theIndex = i;
                            break;
                        }
                    }
                }
            }
        } else {
            theIndex = 0;
        }
        return theIndex;
    }

    /**
     * Moves the selection to the blank cell and redraws without calling the listener.
     */
    public void selectFirst() {
        int count = items.size();
        if (count > 0) {
            IndexLetter item = items.get(0);
            if (item != null && !item.equals(selectedItem)) {
                selectedItem = item;
                invalidate();
            }
        }
    }

    /**
     * Drops the listener, cancels any pending pollRunnable and removes the bar from layout;
     * exceptions are only printed.
     */
    public void hide(Activity activity) {
        try {
            setListener(null);
            resetState();
            setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener and picks paint sizes for the orientation; the bar is left GONE, so
     * callers show it with setVisible(true).
     */
    public void show(Activity activity, IndexListener listener) {
        if (activity != null) {
            setListener(listener);
            if (activity != null) {
                int width = getResources().getDimensionPixelSize(R.dimen.float_index_hint_width_size);
                // The height is 1.54 times the width, so a width of 100 px gives 154.
                int height = (int) (width * 1.54f);
                Display display = activity.getWindowManager().getDefaultDisplay();
                int orientation = Configuration.ORIENTATION_PORTRAIT;
                Configuration config = getResources().getConfiguration();
                if (config != null) {
                    orientation = config.orientation;
                }
                int x = 0;
                int y = 0;
                // In portrait, x is a fifth of the display width. In landscape, x is a third of
                // the width and y a sixteenth of the height.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    x = display.getWidth() / 5;
                    y = 0;
                } else {
                    x = display.getWidth() / 3;
                    y = display.getHeight() / 16;
                }
                setPaint(orientation == Configuration.ORIENTATION_PORTRAIT);
                Log.d(TAG, "index view location:x=" + x + " y=" + y + " orientation=" + orientation);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, x,
                        y, WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }
            setVisible(false);
        }
    }

    public void selectLetter(String letter) {
        // Ignored during a drag and for anything but exactly one character.
        if (dragging || null == letter || letter.length() != 1)
            return;
        char ch = letter.charAt(0);
        IndexLetter idx = findItem(ch);
        if (idx != null && !idx.equals(selectedItem)) {
            // In state 2, released is also true, so selectIndex changes the selection without
            // notifying the listener.
            if (getState() == 2) {
                int index = items.indexOf(idx);
                selectIndex(index);
            } else {
                selectedItem = idx;
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selectedItem)) {
                selectedIndex = i;
                break;
            }
        }
        // When the blank cell is selected, the enlargement is centered on cell 1 ('*') instead.
        if (selectedItem != null && selectedItem.letter == ' ') {
            selectedIndex = 1;
        }

        for (int i = 0; i < items.size(); i++) {
            IndexLetter item = items.get(i);
            //step 1, set the position of the letter
            float x = item.x;
            float y = item.y;
            TextPaint p = normalPaint;
            //step 2, set the size and margin depending on the distance from the selected letter
            if (i == selectedIndex - 1) {
                x = (dragging ? item.x - marginMiddle : item.x);
                y = (dragging ? item.y - offsetSmallY : item.y);
                p = dragging ? mediumPaint : normalPaint;
            } else if (i == selectedIndex - 2) {
                x = (dragging ? item.x - marginSmall : item.x);
                y = (dragging ? item.y - offsetMiddleY : item.y);
                p = dragging ? smallPaint : normalPaint;
            } else if (i == selectedIndex + 2) {
                x = (dragging ? item.x - marginSmall : item.x);
                y = (dragging ? item.y + offsetMiddleY : item.y);
                p = dragging ? smallPaint : normalPaint;
            } else if (i == selectedIndex + 1) {
                x = (dragging ? item.x - marginMiddle : item.x);
                y = (dragging ? item.y + offsetSmallY : item.y);
                p = dragging ? mediumPaint : normalPaint;
            } else if (i == selectedIndex) {
                p = dragging ? largePaint : selectedPaint;
                x = (dragging ? item.x - marginLight : item.x);
            }
            //step 3, draw the letter at the location with the paint.
            canvas.drawText(item.toString(), x, y, p);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cells are recomputed after every measure, so the width change made on touch also moves
        // the letters' x.
        layoutItems(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // DOWN widens the bar and sets its background, then falls through to MOVE, so the
            // first touch also selects a cell.
            case MotionEvent.ACTION_DOWN:
                
                ViewGroup.LayoutParams pram = getLayoutParams();
                pram.width = (int) getResources().getDimension(R.dimen.index_view_width_x);
                setLayoutParams(pram);
                setBackgroundResource(R.drawable.contact_index_bg);
            case MotionEvent.ACTION_MOVE:
                released = false;
                touchY = event.getY();
                updateFromTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
            // UP and CANCEL restore the normal width, end the drag and post pollRunnable, notify
            // onDragEnded and clear the background.
            case MotionEvent.ACTION_UP:
                released = true;
                pram = getLayoutParams();
                pram.width = (int) getResources().getDimension(R.dimen.index_view_width);
                setLayoutParams(pram);
                endDrag();
                if(listener != null){
                    listener.onDragEnded();
                }
                setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                break;
        }
        invalidate();
        // Returning true keeps the bar receiving the rest of the gesture.
        return true;
    }

    public void setDarkTheme(boolean darkTheme) {
        // Paints are rebuilt only on an actual theme change, reusing the last orientation's sizes.
        if (this.darkTheme != darkTheme) {
            this.darkTheme = darkTheme;
            setPaint(useLargeFont);
            invalidate();
        }
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
