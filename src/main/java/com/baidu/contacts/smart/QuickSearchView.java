/*
 * Ties the search field, the back button and a QuickKeyboard into one search mode tracked by
 * searching. Typing, or tapping the field, enters that mode: the listener gets code 0 with the
 * current text and the keyboard container becomes visible. While searching, every text change
 * restarts a 100 ms DelayedTaskHandler whose onDelayedTask reports code 1, so a burst of keys
 * yields one query. exitSearch cancels that task before clearing the field, then hides the
 * keyboard and re-enables all keys.
 */
package com.baidu.contacts.smart;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tordarex.contacts.R;

import java.util.HashMap;

/**
 * The quick search bar of the contact list: a search field typed through the quick keyboard. The
 * listener hears when a search opens (0), each change of the query (1, sent shortly after the last
 * key) and when it closes (2). The hint names how many contacts there are.
 */
public class QuickSearchView extends LinearLayout implements TextWatcher, View.OnClickListener, DelayedTaskOwner {
    private static final long QUERY_DELAY = 100;

    EditText searchInput;
    private View backButton;
    private ResultClickListener listener;
    private QuickKeyboard keyboard;
    private ViewGroup keyboardContainer;
    private final DelayedTaskHandler queryTask = new DelayedTaskHandler(this);
    private boolean searching;

    public QuickSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchInput = (EditText) findViewById(R.id.search_text);
        // The system soft keyboard is kept from showing on focus, which leaves the quick keyboard
        // as the only input.
        searchInput.setShowSoftInputOnFocus(false);
        searchInput.addTextChangedListener(this);
        searchInput.setOnClickListener(this);
        backButton = findViewById(R.id.search_back);
        backButton.setOnClickListener(this);
        // The back button starts hidden, and every exit hides it again.
        setBackButtonVisible(false);
    }

    public void setQuickSearchListener(ResultClickListener listener) {
        this.listener = listener;
    }

    /** The keyboard shows in this container while a search is open. */
    public void setKeyboardContainer(ViewGroup container) {
        keyboardContainer = container;
        // Each call makes a new keyboard and adds its view to the container, which stays gone
        // until a search shows it.
        keyboard = new QuickKeyboard(getContext());
        keyboard.setKeyInputListener(new SearchKeyListener(this));
        container.addView(keyboard.getView());
        container.setVisibility(View.GONE);
    }

    public void setAccountHint(String hint) {
        searchInput.setHint(hint);
    }

    public void setKeyStatus(HashMap<String, Integer> charMap) {
        // Before setKeyboardContainer there is no keyboard, so key status set then is dropped.
        if (keyboard != null) {
            keyboard.setKeyStatus(charMap);
        }
    }

    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showKeyboard() {
        if (keyboardContainer != null) {
            keyboardContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hideKeyboard() {
        if (keyboardContainer != null) {
            keyboardContainer.setVisibility(View.GONE);
        }
    }

    private void enterSearch() {
        if (!searching) {
            searching = true;
            if (listener != null) {
                listener.onItemSelect(0, searchInput.getText().toString());
            }
            // Posted rather than run at once, so it runs after the current event has been handled.
            post(new BackButtonRestorer(this));
        }
        showKeyboard();
    }

    /** Closes the search: the field empties, the keyboard goes and the whole list comes back. */
    public void exitSearch() {
        if (searching) {
            searching = false;
            // Cancelling first keeps a pending query from reaching the listener after it has heard
            // code 2. The setText(null) that follows triggers afterTextChanged, but searching is
            // already false, so nothing is rescheduled.
            queryTask.cancel();
            searchInput.setText(null);
            hideKeyboard();
            setBackButtonVisible(false);
            setKeyStatus(null);
            if (listener != null) {
                listener.onItemSelect(2, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            exitSearch();
        } else {
            enterSearch();
        }
    }

    @Override
    public void onDelayedTask() {
        if (listener != null) {
            listener.onItemSelect(1, searchInput.getText().toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that arrives before any tap opens the search; empty text does not, so clearing the
        // field cannot reopen it.
        if (!searching && !TextUtils.isEmpty(s)) {
            enterSearch();
        }
        if (searching) {
            queryTask.cancel();
            queryTask.schedule(QUERY_DELAY);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
