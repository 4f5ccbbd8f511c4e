/*
 * Feeds a list of question items into a ListView, one row per item showing its title and content.
 * The fragment swaps in a new list through setItems and must then call notifyDataSetChanged itself
 * before the view refreshes.
 */
package com.baidu.launcher.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.launcher.R;

import java.util.ArrayList;

public class CommonQuestionAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CommonQuestionItem> items;

    public CommonQuestionAdapter(Context context, ArrayList<CommonQuestionItem> items) {
        super();
        this.context = context;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (items == null) {
            this.items = new ArrayList();
        } else {
            this.items = items;
        }
    }

    /**
     * Keeps the list as given, so callers must pass a non-null list because getCount and getView
     * use it directly.
     */
    public void setItems(ArrayList<CommonQuestionItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the item when
        // the list changes.
        return ((long) position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its two texts are reset below.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.common_question_list_item, null);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(this.items.get(position).getTitle());
        ((TextView) convertView.findViewById(R.id.content)).setText(this.items.get(position).getContent());
        return convertView;
    }
}
