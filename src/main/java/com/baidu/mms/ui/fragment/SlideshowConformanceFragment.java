package com.baidu.mms.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.mms.model.Slideshow;
import com.tordarex.contacts.R;

import java.util.ArrayList;

/**
 * Shows a slideshow model as a list of slides. setModel must be called before onActivityCreated,
 * which otherwise logs an error and finishes the activity. onCreateView supplies the list view,
 * and onActivityCreated gives it an adapter built from the model. Both key and touch handlers
 * return false, so those events stay unhandled here.
 */
public class SlideshowConformanceFragment extends InputEventFragment {
    private ListView listView;
    private Slideshow model;
    private SlideshowAdapter adapter;

    public void setModel(Slideshow model) {
        this.model = model;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleTouch(MotionEvent event) {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.model == null) {
            Log.e("ConformanceSlideshowFragment", "(mModel == null  in onActivityCreated");
            getActivity().finish();
            return;
        }
        // The list is null when onCreateView received no container; then no adapter is built.
        if (this.listView == null) {
            return;
        }
        this.adapter = new SlideshowAdapter(getActivity(), this.model, this.listView);
        this.listView.setAdapter(this.adapter);
    }

    /** The screen ends: the shown slides go to the list's scrap heap, which stops their GIF frames. */
    @Override
    public void onDestroyView() {
        if (this.listView != null) {
            this.listView.reclaimViews(new ArrayList<View>());
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container the fragment has no view, and onActivityCreated then skips the
        // adapter.
        if (container == null) {
            return null;
        }
        this.listView = (ListView) inflater.inflate(R.layout.slideshow_conformance, container, false);
        return this.listView;
    }
}
