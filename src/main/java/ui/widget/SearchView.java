/*
 * Puts a query field in a horizontal layout and passes its typing and search-key submits to one
 * replaceable listener. The field and its two listeners are set up lazily on the first
 * getQueryField call, which setOnQueryTextListener also makes. Because of this, the handlers are
 * attached only once however often either method is called.
 */
package ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box of this widget set; its query field is a SearchAutoComplete, whose hidden
 * AutoCompleteTextView methods yi.reflect.AutoCompleteAccessor calls. The query listener hears
 * the text as it is typed and when it is submitted.
 */
public class SearchView extends LinearLayout {
    private SearchAutoComplete queryField;
    private OnQueryTextListener queryListener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The query field: the layout's SearchAutoComplete child, or one made here. */
    public SearchAutoComplete getQueryField() {
        if (queryField == null) {
            // The loop stops at the first SearchAutoComplete child, so any later ones get no
            // listeners.
            for (int i = 0; i < getChildCount() && queryField == null; i++) {
                if (getChildAt(i) instanceof SearchAutoComplete) {
                    queryField = (SearchAutoComplete) getChildAt(i);
                }
            }
            if (queryField == null) {
                queryField = new SearchAutoComplete(getContext(), null);
                queryField.setSingleLine(true);
                // Zero width with weight 1 lets the field take the row's remaining width.
                addView(queryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            queryField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The listener field is read at each change, so replacing it later takes
                    // effect at once, and typing with no listener is dropped; the return value of
                    // onQueryTextChange is ignored.
                    if (queryListener != null) {
                        queryListener.onQueryTextChange(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            queryField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // True, which marks the action handled, comes only from a search action that
                    // the listener accepts; any other action, or no listener, returns false and
                    // leaves the default handling to the TextView.
                    return actionId == EditorInfo.IME_ACTION_SEARCH && queryListener != null
                            && queryListener.onQueryTextSubmit(v.getText().toString());
                }
            });
        }
        return queryField;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
        getQueryField();
    }

    /**
     * The query text field.
     */
    public static class SearchAutoComplete extends AutoCompleteTextView {

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /** Told of the query as it is typed and when it is submitted. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
