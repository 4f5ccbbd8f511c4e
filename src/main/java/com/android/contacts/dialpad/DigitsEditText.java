/*
 * Dial digit field that keeps the soft keyboard hidden unless setShowIME(true) is called,
 * collapses any selection to a caret at the end, and rewrites text-change accessibility events
 * into one-character add or remove events. The keyboard is held back twice: through
 * setShowSoftInputOnFocus via reflection, and by an explicit hide after each focus change and
 * touch.
 */
package com.android.contacts.dialpad;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tordarex.contacts.ContactsApplication;

import java.lang.reflect.Method;

public class DigitsEditText extends EditText {

  private boolean showIme;

  public DigitsEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setShowIME(false);
    setCustomSelectionActionModeCallback(new SelectionActionCallback(this));
  }

  /**
   * Hides only when this view is the active input target, using the application context's input
   * method manager.
   */
  void hideSoftInput() {
    InputMethodManager imm = (InputMethodManager) ContactsApplication.getInstance().getAppContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
    if ((imm != null) && (imm.isActive(this))) {
      imm.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
    }
  }

  protected void onFocusChanged(boolean focused, int direction,
                                Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);

    // Runs after the superclass so any keyboard raised by the focus change is hidden again.
    if (!showIme) {
      hideSoftInput();
    }
  }

  public void onSelectionChanged(int selStart, int selEnd) {
    // A range selection collapses to a caret at the end, e.g. selecting 23 in 12345 leaves the
    // caret after 5; a plain caret is left where it is.
    if (selStart != selEnd) {
      setSelection(getText().length());
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.widget.TextView#onTouchEvent(android.view.MotionEvent)
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean retval = super.onTouchEvent(event);
    if (!showIme) {
      hideSoftInput();
    }
    return retval;
  }

  /**
   * Instead of a full "text changed" event, sends a synthetic event with
   * just a one-character delta. Focus events are not sent.
   */
  @Override
  public void sendAccessibilityEventUnchecked(AccessibilityEvent event) {
    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED) {
      int added = event.getAddedCount();
      int removed = event.getRemovedCount();

      // Assumes edits at the end: typing 4 after 123 reports one added at index 3, deleting from
      // 123 reports one removed at index 2, and equal counts, such as replacing a character, send
      // nothing.
      int beforeTextLength = event.getBeforeText().length();

      if (added > removed) {
        event.setRemovedCount(0);
        event.setAddedCount(1);
        event.setFromIndex(beforeTextLength);
      } else if (removed > added) {
        event.setRemovedCount(1);
        event.setAddedCount(0);
        event.setFromIndex(beforeTextLength - 1);

      } else {
        return;
      }

    } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_FOCUSED) {
      // Do not send FOCUSED events
      return;
    }
    super.sendAccessibilityEventUnchecked(event);
  }

  public void setShowIME(boolean show) {
    showIme = show;
    try {
      Class<?> clz = this.getClass();
      // getMethod finds the public method inherited from TextView; any failure is printed and
      // ignored, so only the explicit hides take effect, while showIme still records the choice.
      Method met = clz.getMethod("setShowSoftInputOnFocus", boolean.class);
      met.invoke(this, show);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
