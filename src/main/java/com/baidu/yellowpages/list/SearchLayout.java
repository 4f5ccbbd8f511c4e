/*
 * Search bar bound to its inflated children: an input, a submit button, a clear button and a city
 * button, each given a listener object built with this layout. Callers supply a SearchCallback2
 * through setListener, and setQuery can fill the input and report the query to it. The setters for
 * city text and submit visibility do nothing before inflation.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tordarex.contacts.R;

public class SearchLayout extends RelativeLayout{
    EditText searchInput;
    Button searchGoButton;

    View clearButton;

    SearchCallback2 searchListener;

    private Button cityButton;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the search text and, if submit is set, notifies the listener.
     *
     * @param query search input value
     */
    public void setQuery(String query, boolean submit) {
        searchInput.setText(query);
        if (submit && searchListener != null) {
            searchListener.onQueryChanged(query, false);
        }
    }

    public void clearSearch(boolean callback) {
        // The input is emptied and unfocused; the text watcher added in onFinishInflate still sees
        // the change, but no callback is made from here.
        searchInput.setText("");
        searchInput.clearFocus();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The search text box
        searchInput = (EditText)findViewById(R.id.search_view);
        searchInput.setOnTouchListener(new SearchLayoutTouchListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The submit button
        searchGoButton = (Button) findViewById(R.id.search_go);
        searchGoButton.setOnClickListener(new SearchSubmitClickListener(this));

        // The clear button
        clearButton = findViewById(R.id.search_clear);
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        // The city button
        cityButton = (Button)findViewById(R.id.city_button);
        cityButton.setOnClickListener(new SearchCancelClickListener(this));
    }

    public void setCurrentCity(String city) {
        // The null check covers calls made before onFinishInflate has found the button.
        if (cityButton != null) {
            cityButton.setText(city);
        }
    }

    public void setListener(SearchCallback2 listener) {
        searchListener = listener;
    }

    public void setSearchGoVisibility(boolean show) {
        // Like setCurrentCity, this is a no-op until inflation has found the submit button.
        if (searchGoButton != null) {
            searchGoButton.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
