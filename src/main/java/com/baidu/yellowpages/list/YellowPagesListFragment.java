/*
 * Hosts the yellow-pages home screen: a search bar above a list of two tile sections built from
 * bundled category data. onCreateView loads the data and adds the life-server tiles (category
 * group 0) and the category tiles (group 1) to one CompositeAdapter. It then wires the search
 * layout to a YellowSearchController that listens to a LocationClient. The controller reports
 * location through onLocationResolved and state through onStateChanged, and both work with the
 * shared searchQuery. Tile taps run the chosen category item's action with that query, and touches
 * or focus on the list hide the keyboard.
 */
package com.baidu.yellowpages.list;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.baidu.location.LocationClient;
import com.baidu.yellowpages.activity.YellowPageNearbyActivity;
import com.baidu.yellowpages.model.YellowPageCategoryData;
import com.baidu.yellowpages.model.YellowPageCategoryGroup;
import com.baidu.yellowpages.model.YellowPageCategoryItem;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class YellowPagesListFragment extends Fragment implements View
        .OnFocusChangeListener, View.OnTouchListener, TileSelectListener,
        SearchCallback {

    private Context context;
    private YellowSearchController locationManager;
    /**
     * One query object is given to the controller through setQueryFilter and updated by location
     * callbacks; onActivityResult may replace it with a returned copy.
     */
    private SearchQuery searchQuery = new SearchQuery();
    private SearchLayout searchLayout;
    private YellowPagesListView listView;
    private CompositeAdapter mainAdapter;
    private LocationClient locationClient;
    private CategoryListAdapter categoryAdapter;
    private TileAdapter tileAdapter;
    private YellowPageCategoryData categoryData;

    private void setupLifeServerTiles() {
        // Missing or empty category data skips the section entirely, so the list can end up with
        // one section or none.
        if (categoryData == null || !categoryData.hasData()) {
            return;
        }
        YellowPageCategoryGroup categoryGroup = categoryData.getCategoryGroup().get
                (0);
        if (categoryGroup == null) {
            return;
        }
        tileAdapter = new TileAdapter(context);
        ArrayList<ViewEntry> items = categoryGroup.getViewEntries();
        tileAdapter.setItems(items);
        tileAdapter.setListener(this);
        // listener2 must be set before addSection, because LifeServerTileRow reads it whenever a
        // row is built.
        tileAdapter.setListener2(this);
        mainAdapter.addSection(tileAdapter);
    }

    private void setupCategoryTiles() {
        if (categoryData == null || !categoryData.hasData()) {
            return;
        }
        YellowPageCategoryGroup categoryGroup = categoryData.getCategoryGroup().get
                (1);
        if (categoryGroup == null) {
            return;
        }
        categoryAdapter = new CategoryListAdapter(context);
        ArrayList<ViewEntry> items = categoryGroup.getViewEntries();
        categoryAdapter.setItems(items);
        categoryAdapter.setListener(this);
        mainAdapter.addSection(categoryAdapter);
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getApplicationContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Needs context, which onAttach sets and onDetach clears, and listView, which onCreateView
        // assigns.
        inputMethodManager.hideSoftInputFromWindow(listView.getWindowToken(),
                0);
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 0: {    //本地结果页
                // The controller's current keyword becomes the query before the query is handed to
                // the nearby activity as the "query_filter" extra.
                searchQuery.setQuery(locationManager.getKeyword());
                Intent intent = new Intent(getActivity(),
                        YellowPageNearbyActivity.class);
                intent.putExtra("query_filter", searchQuery);
                // 7001 is the request code whose case in onActivityResult takes back a
                // SearchQuery.
                getActivity().startActivityForResult(intent, 7001);
            }
            default:
                break;
        }
    }

    @Override
    public void onTileSelected(ViewEntry entry) {
        hideKeyboard();
        // The test passes only for non-null group entries (type 3), since every group item is also
        // clickable; any other tap only hides the keyboard.
        if (entry != null && (entry.isClickable() || entry.isGroupItem()) && entry.isGroupItem()) {
            YellowPageCategoryItem item = entry.categoryItem;
            // A group entry is expected to carry a categoryItem, whose action receives the
            // application context and the current query.
            item.doAction(ContactsApplication.getInstance().getAppContext(), searchQuery);
        }
    }

    @Override
    public void onLocationResolved(String region, String lat, String lng, boolean all) {
        // Stores the resolved region, coordinates and current-city flag in the shared query, so
        // later searches and the nearby activity see them.
        searchQuery.setRegion(region);
        searchQuery.setLocation(lat, lng);
        searchQuery.setCurrentCity(all);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        switch (reqCode) {
            case 7000: {    //更改城市
                if (intent != null) {
                    // Request 7000 carries the chosen city under the "regin" key; a null intent
                    // changes nothing.
                    locationManager.selectCity(intent.getStringExtra
                            ("regin"), true);
                }
                break;
            }
            case 7001: {    //城市内容检索
                if (intent != null) {
                    SearchQuery query = (SearchQuery) intent.getSerializableExtra
                            ("query_filter");
                    if (query != null) {
                        // The returned query replaces the shared one, is shown in the search
                        // layout without counting as typing, and is sent to the controller again
                        // so both work from the same object.
                        searchQuery = query;
                        searchLayout.setQuery(searchQuery.getQuery(), false);
                        locationManager.setQueryFilter(searchQuery);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity serves as context until onDetach clears it, and hideKeyboard depends on it.
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yellowpages_list_content, null);
        // Created before the setup methods because each of them adds its section to it; the
        // section order is life-server tiles first, then categories.
        mainAdapter = new CompositeAdapter();
        // Loaded with the application context; a null result leaves both sections out.
        categoryData = YellowPageDataLoader.loadCategoryData(ContactsApplication
                .getInstance().getAppContext());
        setupLifeServerTiles();
        setupCategoryTiles();

        listView = (YellowPagesListView) view.findViewById(android.R.id.list);
        listView.setAdapter(mainAdapter);
        listView.setOnTouchListener(this);
        listView.setOnFocusChangeListener(this);

        searchLayout = (SearchLayout) view.findViewById(R.id.search_layout);
        locationClient = new LocationClient(getActivity());
        // The controller is attached with this fragment as its callback and given the shared
        // query, then registered with the location client before location starts.
        locationManager = YellowSearchController.attach(searchLayout,
                getActivity(), this);
        locationManager.setQueryFilter(searchQuery);
        locationClient.registerLocationListener(locationManager);
        locationManager.startLocation(locationClient);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Unregisters the controller so the location client stops calling it once the fragment
            // is destroyed.
            locationClient.unRegisterLocationListener(locationManager);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gained by the list hides the keyboard; losing focus does nothing.
        if ((v == listView) && hasFocus) {
            hideKeyboard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on locationManager from onCreateView, which the fragment lifecycle runs before
        // onResume, and each resume resets the controller to the default city.
        locationManager.attachSilently(searchLayout, getActivity(), this);
        locationManager.resetToDefaultCity();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == listView) {
            hideKeyboard();
        }
        // Returns false so the list still handles the touch, such as scrolling, after the keyboard
        // is hidden.
        return false;
    }
}
