/*
 * Draws a vertical alphabet index strip ('#' then 'A' to 'Z') and turns touches on it into letter
 * selections. Each measure pass lays out one cell per character in cells. A touch or drag maps its
 * y position to a cell index, makes that cell current, notifies the LetterListener and fills a
 * floating hint window with the chosen letter and its neighbours. show attaches that hint window
 * to an activity's WindowManager and needs onFinishInflate to have created the hint views first.
 * Releasing the touch moves to STATE_FADE, which posts updateTask to the handler; STATE_SHOW and
 * STATE_HIDE remove it again.
 */
package com.baidu.antidisturbance.foreground;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class IndexView extends View
{
    private static final String TAG = IndexView.class.getSimpleName();
    /**
     * Values for state: only STATE_FADE schedules updateTask, and onLetterPressed compares against
     * the literal 2, which is STATE_FADE.
     */
    final static int STATE_HIDE = 0;
    final static int STATE_SHOW = 1;
    final static int STATE_FADE = 2;
    /**
     * Index cells in drawing order: slot 0 is '#' and slots 1 to 26 are 'A' to 'Z', so a list
     * index is also the vertical slot number.
     */
    private ArrayList<LetterEntry> cells = new ArrayList<LetterEntry>();
    private TextPaint normalPaint = new TextPaint();
    private TextPaint highlightPaint = new TextPaint();
    private boolean darkTheme = false;
    private boolean largeText = true;
    /**
     * True between a down or move event and the matching up or cancel; while it is set, onDraw
     * paints the background and onLetterPressed ignores outside requests.
     */
    private boolean touchActive;
    private int padding = 6;
    private Paint backgroundPaint = new Paint();
    private final Handler handler = new Handler();
    private int paddingVertical = getResources().getDimensionPixelSize(R.dimen.index_padding_vertical);
    private int backgroundColor = getResources().getColor(R.color.index_background);
    private int textSizeLarge = getResources().getDimensionPixelSize(R.dimen.index_text_size_l);
    private int textSizeSmall = getResources().getDimensionPixelSize(R.dimen.index_text_size_p);
    private LetterListener listener;
    /**
     * Background area, inset by padding on both sides. It is only assigned when the view is wider
     * than 2 * padding; while it is null, onDraw fills the whole canvas.
     */
    private Rect clipRect;
    /**
     * Cell drawn with highlightPaint; every layout with a non-zero size resets it to the '#' cell.
     */
    private LetterEntry currentCell;
    private float touchY;
    private View hintView;
    private WindowManager hintWindowManager;
    private TextView hintText, upText, downText;
    private IndexRefreshRunnable updateTask = new IndexRefreshRunnable(this);
    private int state;
    private float cellHeight;
    private int viewWidth;
    private int viewHeight;

    public IndexView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * Linear search by character. It returns null for any character without a cell, which includes
     * every character before the first layout.
     */
    private LetterEntry findCell(char c)
    {
        int i = cells.size();
        for (int j = 0; ; j++)
        {
            if (j >= i)
                return null;
            LetterEntry letterEntry = (LetterEntry)cells.get(j);
            if (letterEntry.letter == c)
                return letterEntry;
        }
    }

    final void hideHint()
    {
        // STATE_HIDE cancels any pending refresh.
        hintView.setVisibility(View.GONE);
        setState(STATE_HIDE);
    }

    private void addCell(char character, float w, float h)
    {
        LetterEntry letterEntry = new LetterEntry(this, character, w, h);
        cells.add(letterEntry);
    }

    /**
     * Makes the cell at index current and refreshes the hint with it and its neighbours; indices
     * outside 0..size-1 are ignored. Reselecting the current cell only re-shows the hint and does
     * not notify the listener, so a drag within one cell fires onLetterChanged once. The first
     * cell gets no upper neighbour and the last no lower one, and updateHints hides those texts.
     */
    private void selectCell(int index)
    {
        LetterEntry prev = null;
        int size = cells.size();
        if ((index >= 0) && (index < size))
        {
            LetterEntry selected = (LetterEntry)cells.get(index);
            if (selected.equals(currentCell))
            {
                showHint();
            }
            else
            {
                LetterEntry next;
                if (index == 0)
                {
                    next = (LetterEntry)cells.get(1 + index);
                }
                else if (index == -1 + size)
                {
                    prev = (LetterEntry)cells.get(-1 + index);
                    next = null;
                }
                else
                {
                    prev = (LetterEntry)cells.get(-1 + index);
                    next = (LetterEntry)cells.get(1 + index);
                }
                currentCell = selected;
                updateHints(selected, prev, next);
                if (listener != null)
                    listener.onLetterChanged(selected.letter);
            }
        }
    }

    /**
     * Rebuilds the cells for a width by height view, with 27 equal slots between the vertical
     * paddings. Example: height 564 with paddingVertical 12 gives cellHeight (564 - 24) / 27 = 20,
     * and y starts at 12 * 3 / 2 = 18. That places '#' at 28, 'A' at 48 and 'Z' at 548. A zero
     * width or height leaves the list empty and keeps the old currentCell.
     */
    private void layoutCells(int width, int height)
    {
        this.cells.clear();
        if ((width != 0) && (height != 0))
        {
            this.viewWidth = width;
            this.viewHeight = height;
            if (width > 2 * this.padding)
                this.clipRect = new Rect(this.padding, 0, width - this.padding, height);
            // one cell for '#' followed by one for each letter 'A' to 'Z'
            this.cellHeight = (1.0F * (height - 2 * this.paddingVertical)) / 27.0F;
            LightLog.log(TAG, "Cell h =" + this.cellHeight + " IndexView w=" + width + " h=" + height);
            float y = this.paddingVertical * 3 / 2;
            float h = 1.0F * this.cellHeight;
            // Horizontal centre of the strip; with the CENTER text alignment set in setPaint, each
            // letter is centred across it.
            float w = width * 1.0F / 2.0F;
            char letter = 'A';
            addCell('#', w, y + h / 2.0F);
            for (int i = 0; i < 26; i++)
            {
                y += h;
                addCell(letter, w, y + h / 2.0F);
                letter = nextChar(letter);
            }
            this.currentCell = ((LetterEntry)this.cells.get(0));
        }
    }

    /**
     * Texts for null neighbours are left unchanged, but their views become INVISIBLE rather than
     * GONE, so the hint keeps its layout; the whole hint is then shown.
     */
    private void updateHints(LetterEntry current, LetterEntry pre, LetterEntry next)
    {
        if (current != null)
            hintText.setText(current.toString());
        if (pre != null)
            upText.setText(pre.toString());
        if (next != null)
            downText.setText(next.toString());
        int visibilityPre = View.INVISIBLE;
        int visibilityCurrent = View.INVISIBLE;
        int visibilityNext = View.INVISIBLE;
        if (pre != null)
            visibilityPre = View.VISIBLE;
        if (current != null)
            visibilityCurrent = View.VISIBLE;
        if (next != null)
            visibilityNext = View.VISIBLE;
        upText.setVisibility(visibilityPre);
        hintText.setVisibility(visibilityCurrent);
        downText.setVisibility(visibilityNext);
        showHint();
    }

    private char nextChar(char c)
    {
        return (char)(1 + (int)c);
    }

    private void showHint()
    {
        hintView.setVisibility(View.VISIBLE);
    }

    /**
     * Entering STATE_FADE posts updateTask once to the handler.
     */
    private void releaseTouch()
    {
        touchActive = false;
        setState(STATE_FADE);
    }

    /**
     * Maps touchY to a cell index. Above the top padding it selects '#', below the bottom padding
     * it selects the last cell, and otherwise the offset from the top padding is divided by
     * cellHeight and truncated. Example: touchY 70, paddingVertical 12 and cellHeight 20 give (70
     * - 12) / 20 = 2.9, so index 2, which is 'B'. An index past the last slot is dropped by
     * selectCell.
     */
    private void updateSelection()
    {
        touchActive = true;
        setState(STATE_SHOW);
        int index = Math.round(touchY);
        if (index < paddingVertical)
            index = 0;
        else if (index <= getHeight() - paddingVertical)
            index = (int)((index - paddingVertical) / cellHeight);
        else
            index = -1 + cells.size();
        selectCell(index);
    }

    private int getState()
    {
        return state;
    }

    private void setListener(LetterListener listener)
    {
        this.listener = listener;
    }

    /**
     * Sets both text paints and the neighbour hint colours for the current darkTheme. When large
     * is true the text size comes from index_text_size_p, otherwise from index_text_size_l; the
     * flag is kept in largeText so setDarkTheme can reapply it. highlightPaint copies normalPaint,
     * so it inherits alignment, anti-aliasing and size before its colour is set.
     */
    private void setPaint(boolean large)
    {
        Resources res = getResources();
        int darkText = res.getColor(R.color.index_normal_text_light);
        int lightText = res.getColor(R.color.index_normal_text_dark);
        int lightHighlight = res.getColor(R.color.index_light_text);
        int textColor = res.getColor(darkTheme ? R.color.index_float_hint_small_dark : R.color.index_float_hint_small_light);
        largeText = large;
        normalPaint.setAntiAlias(true);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(darkTheme ? lightText : darkText);
        normalPaint.setTextSize(large ? textSizeSmall : textSizeLarge);
        highlightPaint.set(normalPaint);
        highlightPaint.setColor(darkTheme ? lightHighlight : lightHighlight);
        // upText and downText stay null until onFinishInflate has run.
        if (upText != null)
            upText.setTextColor(textColor);
        if (downText != null)
            downText.setTextColor(textColor);
        backgroundPaint.setColor(backgroundColor);
    }

    /**
     * Records the new state. SHOW and HIDE remove any pending updateTask, so a fade started by an
     * earlier release does not run during a new touch or after hiding; FADE posts it. Other values
     * are stored without touching the handler.
     */
    private void setState(int newState)
    {
        switch (newState)
        {
            case STATE_HIDE:
                handler.removeCallbacks(updateTask);
                break;
            case STATE_SHOW:
                handler.removeCallbacks(updateTask);
                break;
            case STATE_FADE:
                handler.post(updateTask);
                break;
            default:
                break;
        }
        state = newState;
    }

    /**
     * Returns the position of the first name whose initial equals letter. Null or empty input and
     * the letter '#' return 0. A first name that does not start with upper-case A to Z is skipped.
     * The scan stops at the first initial greater than letter and then returns -1, so it suits
     * names sorted by initial. Example: {"#1", "Bob", "Cat"} with 'C' skips index 0, passes 'B'
     * and returns 2; with 'A' it stops at 'B' and returns -1.
     */
    public int indexOfLetter(String[] names, char letter)
    {
        int index = -1;
        if ((names == null) || (names.length <= 0) || (letter == '#'))
            return 0;
        for (int i = 0; i < names.length; i++)
        {
            if (((names[0].charAt(0) < 'A') || (names[0].charAt(0) > 'Z')) && (i == 0))
                continue;
            char c = names[i].charAt(0);
            if (letter < c)
                break;
            if (Math.abs(letter - c) == 0)
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Attaches the hint view as its own non-touchable, non-focusable application window of the
     * activity, then hides this strip until setVisible(true). The window is width wide and 1.54
     * times that tall. In portrait it sits at a fifth of the display width; in landscape at a
     * third of the width and a sixteenth of the height. For a 1080-pixel portrait display, x is
     * 216.
     */
    public void show(Activity activity, LetterListener listener)
    {
        if (activity == null)
            return;
        setListener(listener);
        if (activity != null)
        {
            int width = getResources().getDimensionPixelSize(R.dimen.float_index_hint_width_size);
            int height = (int)(1.54F * width);
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            Configuration configuration = getResources().getConfiguration();
            // 1 is Configuration.ORIENTATION_PORTRAIT, the fallback when no configuration is
            // returned.
            int orientation = 1;
            if (configuration != null)
                orientation = configuration.orientation;
            int x;
            int y;
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                x = display.getWidth() / 5;
                y = 0;
            }
            else
            {
                x = display.getWidth() / 3;
                y = display.getHeight() / 16;
            }
            setPaint(orientation == Configuration.ORIENTATION_PORTRAIT);
            LightLog.log(TAG, "index view location:x=" + x + " y=" + y + " orientation=" + orientation);
            WindowManager.LayoutParams drawParams = new WindowManager.LayoutParams(width, height, x, y, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Detaches the window added by any earlier call, so hintView is attached to at most
            // one window at a time.
            removeHintWindow();
            activity.getWindowManager().addView(hintView, drawParams);
            hintWindowManager = activity.getWindowManager();
        }
        setVisible(false);
    }

    /**
     * Moves the highlight to the given letter from outside the strip. It is ignored during a
     * touch, for null or multi-character input, and for letters without a cell. While fading, the
     * change goes through selectCell, which updates the hint and notifies the listener; in other
     * states only the highlighted cell changes.
     */
    public void onLetterPressed(String letter)
    {
        if (touchActive)
            return;
        if ((letter != null) && (letter.length() == 1))
            {
                LetterEntry cell = findCell(letter.charAt(0));
                if ((cell == null) || (cell.equals(currentCell)))
                    return;
                if (getState() == 2)
                    selectCell(cells.indexOf(cell));
                else
                    currentCell = cell;
                invalidate();
            }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (this.touchActive)
        {
            if (clipRect != null)
                canvas.drawRect(clipRect, backgroundPaint);
            else
                canvas.drawColor(backgroundColor);
        }
        int i = cells.size();
        for (int index = 0; index < i; index++)
        {
            LetterEntry cell = (LetterEntry)cells.get(index);
            TextPaint paint = cell.equals(currentCell) ? highlightPaint : normalPaint;
            canvas.drawText(cell.toString(), cell.x, cell.y, paint);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Inflated without a parent, because show adds it to its own window. It must exist before
        // show, selectCell or hideHint run.
        hintView = View.inflate(getContext(), R.layout.floating_index_hint, null);
        hintText = (TextView)hintView.findViewById(R.id.index_float_hint);
        upText = (TextView)hintView.findViewById(R.id.index_float_up);
        downText = (TextView)hintView.findViewById(R.id.index_float_down);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        removeHintWindow();
        super.onDetachedFromWindow();
    }

    /**
     * Removes the hint window immediately and clears the manager, so a repeated call from show or
     * onDetachedFromWindow does nothing.
     */
    private void removeHintWindow()
    {
        if (hintWindowManager != null)
        {
            hintWindowManager.removeViewImmediate(hintView);
            hintWindowManager = null;
        }
    }

    @Override
    protected void onMeasure(int width, int height)
    {
        super.onMeasure(width, height);
        // Cells are rebuilt on every measure pass with a non-zero size, which also resets the
        // highlight to '#'.
        this.layoutCells(this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        // DOWN and MOVE select by position, and UP and CANCEL start the fade. Every event is
        // consumed and triggers a redraw.
        switch (motionEvent.getAction())
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseTouch();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchY = motionEvent.getY();
                updateSelection();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Rebuilds the paints only when the theme actually changes, keeping the current text-size
     * flag.
     */
    public void setDarkTheme(boolean dark)
    {
        if (darkTheme != dark)
        {
            darkTheme = dark;
            setPaint(largeText);
            invalidate();
        }
    }

    public void setVisible(boolean visible)
    {
        int visibility;
        if (visible)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        setVisibility(visibility);
    }
}
