/*
 * Central data access for the free-home widget: it parses template definitions from XML resources
 * and reads and writes widget items in the provider at CONTENT_URI. Template loading runs on the
 * calling thread and is synchronized on the helper. The write methods build ContentValues on the
 * caller's thread, hand a Runnable to DataExecutor, and return before the write happens. Rows
 * written by saveItems are read back by queryWidgetItems using the same widgetId.
 */
package com.baidu.launcher.ui.widget.baidu.freehome;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.launcher.R;
import com.baidu.launcher.data.DataExecutor;
import com.baidu.lightos.log.LightLog;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FreeHomeDataHelper {
	private static FreeHomeDataHelper instance;
	private Context context;

	/**
	 * Provider URI shared by every query, update, delete and bulk insert here and in the Runnable
	 * helpers; a widget's rows are selected by its widgetID column.
	 */
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.baidu.lightos/freehome?notify=false");

	/**
	 * Keeps the application context, so the singleton does not retain whatever activity or view
	 * context was passed on first use.
	 */
	private FreeHomeDataHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * Lazily creates the single instance, with a second check inside the class lock; only the
	 * first caller's context is used, and later arguments are ignored.
	 */
	public static FreeHomeDataHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (FreeHomeDataHelper.class) {
				if (instance == null) {
					instance = new FreeHomeDataHelper(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Builds categories from R.xml.freehome_config. A category start tag opens a new
	 * TemplateCategory and a template start tag opens a FreeHomeTemplate. The template end tag
	 * adds it to the open category, and the category end tag appends that category to the result.
	 * For example, category a holding templates t1 and t2 yields one category with two templates.
	 * On a parse or IO error the error is logged and the categories finished so far are returned;
	 * the list is never null.
	 */
	public synchronized ArrayList<TemplateCategory> loadTemplates() {
		LightLog.traceBegin();
		ArrayList<TemplateCategory> categories = new ArrayList<TemplateCategory>();
		XmlResourceParser parser = null;
		TemplateCategory category = null;
		FreeHomeTemplate template = null;
		try {
			parser = context.getResources().getXml(
					R.xml.freehome_config);
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName = null;
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					tagName = parser.getName();
					if (tagName.equalsIgnoreCase("category")) {
						String categoryname = parser.getAttributeValue(null,
								"name");
						category = new TemplateCategory();
						if (categoryname != null) {
							category.name = categoryname;
						}
						LightLog.debug(
								"FreeHomeDataHelper",
								"categoryname:"
										+ categoryname);
					} else if (tagName.equalsIgnoreCase("template")) {
						template = new FreeHomeTemplate();
						String templatename = parser.getAttributeValue(null,
								"name");
						if (templatename != null) {
							template.name = templatename;
						}
						String label = parser.getAttributeValue(null,
								"preview");
						if (label != null) {
							template.label = label;
						}
						String background = parser.getAttributeValue(null,
								"background");
						if (background != null) {
							template.background = background;
						}
						// items_ref is kept in the thumbnail field; loadTemplateItems later
						// resolves it as the name of an XML resource.
						String itemsRef = parser.getAttributeValue(null,
								"items_ref");
						if (itemsRef != null) {
							template.thumbnail = itemsRef;
						}
						LightLog.debug(
								"FreeHomeDataHelper",
								"templatename:" + templatename
										+ ",preview:" + label
										+ ",items_ref:" + itemsRef);
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					LightLog.verbose("FreeHomeDataHelper", "End tag:"
							+ tagName);
					if (tagName.equalsIgnoreCase("category")) {
						if (categories != null && category != null) {
							categories.add(category);
							category = null;
						}
					} else if (tagName.equalsIgnoreCase("template")) {
						// A template with no enclosing category is dropped, because category is
						// null at its end tag.
						if (category != null && template != null) {
							category.addTemplate(template);
							template = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			LightLog.error("FreeHomeDataHelper", e.getMessage());
		} catch (IOException e) {
			LightLog.error("FreeHomeDataHelper", e.getMessage());
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
		LightLog.traceEnd();
		return categories;
	}

	/**
	 * Reads every row stored for widgetId into WidgetItems, in cursor order. An empty or null
	 * cursor gives an empty list, never null. A cursor error, including a missing column, stops
	 * reading and returns the items built so far.
	 */
	public ArrayList<WidgetItem> queryWidgetItems(Context context, long widgetId) {
		ArrayList<WidgetItem> items = new ArrayList<WidgetItem>();
		ContentResolver resolver = context.getContentResolver();
		Cursor cursor = resolver.query(CONTENT_URI, null, "widgetID="
				+ widgetId, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			try {
				final int iIntent = cursor.getColumnIndexOrThrow("intent");
				final int iItemIndex = cursor.getColumnIndexOrThrow("itemIndex");
				final int iSize = cursor.getColumnIndexOrThrow("size");
				final int iX = cursor.getColumnIndexOrThrow("proportionX");
				final int iY = cursor.getColumnIndexOrThrow("proportionY");
				final int iBackground = cursor.getColumnIndexOrThrow("background");
				do {
					WidgetItem item = new WidgetItem();
					item.widgetId = widgetId;
					String intentUri = cursor.getString(iIntent);
					// An intent string that fails to parse leaves item.intent null, so that cell
					// is treated as empty.
					try {
						Intent intent = Intent.parseUri(intentUri, 0);
						item.intent = intent;
					} catch (Exception e) {
					}
					item.itemIndex = cursor.getInt(iItemIndex);
					item.size = cursor.getInt(iSize);
					item.proportionX = cursor.getFloat(iX);
					item.proportionY = cursor.getFloat(iY);
					item.background = cursor.getString(iBackground);
					items.add(item);
				} while (cursor.moveToNext());
			} catch (Exception e) {
				//cursor error
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return items;
	}

	/**
	 * Reads a template's item layout from the XML resource named by template.thumbnail. Each item
	 * element gets the widgetId, the template's background, and an itemIndex counted from zero in
	 * document order, so three items get 0, 1 and 2. Size, x and y keep their defaults when the
	 * attribute is absent. Returns null when the resource name is not found or the file has no
	 * item elements.
	 */
	public synchronized ArrayList<WidgetItem> loadTemplateItems(
			FreeHomeTemplate template, long widgetId) {
		LightLog.traceBegin();
		XmlResourceParser parser = null;
		ArrayList<WidgetItem> resultItems = null;
		WidgetItem widgetItem = null;
		int identifier = context.getResources().getIdentifier(template.thumbnail,
				"xml", context.getPackageName());
		if (identifier == 0) {
			LightLog.error("FreeHomeDataHelper",
					"getTemplateItems: can't find xml file:"
							+ template.thumbnail);
			return null;
		}
		try {
			int itemIndex = 0;
			parser = context.getResources().getXml(identifier);
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName = null;
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					tagName = parser.getName();
					if (tagName.equalsIgnoreCase("item")) {
						widgetItem = new WidgetItem();
						widgetItem.widgetId = widgetId;
						widgetItem.background = template.background;
						widgetItem.itemIndex = itemIndex++;
						String size = parser.getAttributeValue(null, "size");
						if (size != null) {
							widgetItem.size = Integer.valueOf(size);
						}
						String x = parser.getAttributeValue(null, "x");
						if (x != null) {
							widgetItem.proportionX = Float.valueOf(x);
						}
						String y = parser.getAttributeValue(null, "y");
						if (y != null) {
							widgetItem.proportionY = Float.valueOf(y);
						}
						LightLog.debug("FreeHomeDataHelper", "size"
								+ size + ",x:" + x + ",y:" + y);
					}
					break;
				case XmlPullParser.END_TAG:
					tagName = parser.getName();
					if (tagName.equalsIgnoreCase("item")) {
						// The list is created lazily at the first item end tag, which is why a
						// file without items returns null rather than an empty list.
						if (resultItems == null) {
							resultItems = new ArrayList<WidgetItem>();
						}
						if (resultItems != null && widgetItem != null) {
							resultItems.add(widgetItem);
							widgetItem = null;
						}
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			LightLog.error("FreeHomeDataHelper", e.getMessage());
		} catch (IOException e) {
			LightLog.error("FreeHomeDataHelper", e.getMessage());
		} finally {
			if (parser != null) {
				parser.close();
			}
		}
		LightLog.traceEnd();
		return resultItems;
	}
	
	/**
	 * Persists only the intent column, as an intent URI string, or null to clear the cell. The
	 * queued UpdateItemRunnable matches the row by itemIndex and widgetId, so both must already be
	 * set on widgetItem.
	 */
	public void saveItem(final Context context, final WidgetItem widgetItem) {
		final ContentValues values = new ContentValues();
		values.put("intent", widgetItem.intent == null ? null
				: widgetItem.intent.toUri(0));
		ContentResolver resolver = context.getContentResolver();
		DataExecutor.getInstance(context).execute(
				new UpdateItemRunnable(this, resolver, values, widgetItem));
	}

    /**
     * Replaces all stored rows of a widget with items. The first item's widgetId is written into
     * every row, so the list must belong to one widget. An empty list writes nothing and leaves
     * the old rows in place.
     */
    public void saveItems(Context context, ArrayList<WidgetItem> items) {
        int size = items.size();
        if (size < 1) {//no items
            return;
        }
        final long widgetId = items.get(0).widgetId;
        final ContentValues[] data = new ContentValues[size];
        for (int i = 0; i < size; i++) {
            WidgetItem widgetItem = items.get(i);
            final ContentValues values = new ContentValues();
            final int itemIndex = widgetItem.itemIndex;
            values.put("widgetID", widgetId);
            values.put("itemIndex", itemIndex);
            values.put("intent", widgetItem.intent == null ? null : widgetItem.intent.toUri(0));
            values.put("size", widgetItem.size);
            values.put("proportionX", widgetItem.proportionX);
            values.put("proportionY", widgetItem.proportionY);
            values.put("background", widgetItem.background);
            data[i] = values;
        }
        final ContentResolver resolver = context.getContentResolver();
        //before insert new data, we clear old widget data first
        DataExecutor.getInstance(context)
                .execute(new ReplaceWidgetItemsRunnable(this, resolver, widgetId, data));
    }

	// 删除所以关联到此widget 的 WidgetItem
	public void deleteWidgetItems(Context context, long widgetId) {
		// Deletion is queued on DataExecutor, so the rows may still be readable right after this
		// returns.
		final ContentResolver resolver = context.getContentResolver();
		DataExecutor.getInstance(context).execute(
				new DeleteWidgetItemsRunnable(this, resolver, widgetId));
	}

}
