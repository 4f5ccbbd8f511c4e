/*
 * Adds three things to the item adapter: an optional selectable header, a footer checkbox, and
 * header titles that follow the adapter's status. The constructor's flag decides whether init
 * inflates a YellowPagesListItemHeader and registers this adapter as its selection listener.
 * Selections are mirrored onto the headers and forwarded to callback. getView builds the group,
 * empty and loading view types itself and passes other types to the base adapter, and setLoading
 * fills the list with placeholder category entries.
 */
package com.baidu.yellowpages.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.baidu.yellowpages.settings.CityPreferences;
import com.tordarex.contacts.R;

import java.util.ArrayList;

public class YellowPagesHeaderAdapter extends YellowPagesItemAdapter implements SelectionListener {

	private YellowPagesListItemHeader header;

	/**
	 * Never assigned in this class, so it may stay null and every use checks it first.
	 */
	private YellowPagesListItemHeader secondHeader;

	private View footerView;

	/**
	 * Never assigned in this class, so onSelected checks it for null before forwarding.
	 */
	private SelectionListener callback;

	/**
	 * The footer checkbox state, read once in init from CityPreferences.isNeedWifi and applied in
	 * onBindFooter.
	 */
	private boolean checked;

	private boolean loading;

	private boolean hasCustomMessage;

	private String customMessage;

	private SharedPreferences preferences;

	private ArrayList<ViewEntry> items2;

	public YellowPagesHeaderAdapter(Context context, boolean header) {
		super(context);
		init(header);
	}

	private View getLoadingView(int index, View convertView) {
		return (convertView != null) ? convertView
				: inflater.inflate(R.layout.yellowpages_loading_view, null);
	}

	private void init(boolean header) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		checked = CityPreferences.isNeedWifi(preferences);
		// Only a true flag creates header; CategoryListAdapter and LocalListAdapter pass false and
		// so leave it null.
		if (header) {
			this.header = (YellowPagesListItemHeader) inflater.inflate(
					R.layout.yellowpages_list_item_header, null);
			this.header.setVisibility(View.VISIBLE);
			this.header.setListener(this);
			addHeader(this.header);
		}

	}

	@Override
	public void onSelected(int tagIndex, int cityIndex, String tagResult, String cityResult) {
		// Both headers get the same tag and city indexes, so they show one selection.
		if (secondHeader != null) {
			secondHeader.setSelection(tagIndex, cityIndex);
		}
		header.setSelection(tagIndex, cityIndex);
		if (callback != null) {
			callback.onSelected(tagIndex, cityIndex, tagResult, cityResult);
		}
	}

	@Override
	protected void onBindHeader(int index, View header, ViewGroup parent) {
		YellowPagesListItemHeader itemHeader = (YellowPagesListItemHeader) header;
		String title;
		// A custom message wins, then the loading text, then the loaded text when checkable, and
		// otherwise the classified label; with loading and checkable both true, the loading text
		// is shown.
		if (hasCustomMessage) {
			title = customMessage;
		} else if (loading) {
			title = context.getResources().getString(R.string.yellowpages_network_loading_message);
		} else if (checkable) {
			title = context.getResources().getString(R.string.yellowpages_network_loaded_message);
		} else {
			title = context.getResources().getString(R.string.yellowpages_classified_label);
		}
		itemHeader.setTitle(title);
		// Spinner visibility follows checkable and the custom-message flag, and the second header,
		// when present, gets the same spinners and title.
		itemHeader.setSpinnersVisible(checkable, hasCustomMessage);
		if (secondHeader != null) {
			YellowPagesListItemHeader itemHeader2 = secondHeader;
			itemHeader2.setSpinnersVisible(checkable, hasCustomMessage);
			itemHeader2.setTitle(title);
		}
	}

	@Override
	public void setCheckable(boolean b) {
		super.setCheckable(b);
		// Checkable mode removes the footer and non-checkable mode adds it back, so the checkbox
		// footer appears only when the adapter is not checkable.
		if (b) {
			removeFooter(footerView);
		} else {
			addFooter(footerView);
		}
	}

	@Override
	protected void onBindFooter(int index, View footer, ViewGroup parent) {
		if (footer != null) {
			// Finds the checkbox by the platform id android.R.id.checkbox; a footer without one is
			// left unchanged.
			CheckBox checkBox = (CheckBox) footer.findViewById(android.R.id.checkbox);
			if (checkBox != null) {
				checkBox.setChecked(checked);
			}
		}
	}

	public void setItems(ArrayList<ViewEntry> items) {
		// The one-argument setItems always uses 2 as the second argument of the base call.
		setItemsWithType(items, 2);
	}

	public void setItemsWithType(ArrayList<ViewEntry> items, int type) {
		items2 = items;
		// Stores the list and then calls the base adapter's two-argument setItems; the call
		// resolves by arity, so it does not recurse into this class's one-argument setItems.
		setItems(items2, type);
	}

	public void setHasCustomMessage(boolean b) {
		hasCustomMessage = b;
	}

	public void setLoading(boolean b) {
		// Acts only when the state changes, so repeated calls with the same value do nothing.
		if (loading != b) {
			loading = b;
			if (loading) {
				ArrayList<ViewEntry> items = new ArrayList<ViewEntry>();
				// Builds itemsPerRow new category placeholders (type 2) and passes itemsPerRow as
				// the second argument. Turning loading off keeps these placeholders until items
				// are set again.
				for (int i = 0; i < itemsPerRow; ++i) {
					items.add(ViewEntry.createCategory());
				}
				setItems(items, itemsPerRow);
			}
		}
	}

	public void setSecondHeaderVisible(boolean b) {
		if (secondHeader != null) {
			secondHeader.setVisibility(b ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		final int viewType = getItemViewType(index);
		View view;
		switch (viewType) {
		// View types 0, 1 and 2 are built here, and getGroupView also receives the view type.
		case 0:
			view = getGroupView(index, convertView, viewType);
			break;
		case 1:
			view = createEmptyView(index, convertView);
			break;
		case 2:
			view = getLoadingView(index, convertView);
			break;
		default:
			view = super.getView(index, convertView, parent);
			break;
		}
		return view;
	}

}
