/*
 * Builds the list of built-in widget entries from the widget XML resource on first use, then
 * serves copies of it and lookups in it. Whichever of getWidgets, findWidget or createPreset runs
 * first while the list is empty calls loadWidgets. That method keeps the entries the device
 * supports and appends a trailing third-party entry. createPreset numbers its entries above the
 * highest parsed id and keeps them in a separate list that only findWidget searches.
 */
package com.baidu.launcher.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import com.baidu.launcher.R;
import com.baidu.launcher.app.LauncherApp;
import com.baidu.launcher.data.model.ComponentItemInfo;
import com.baidu.launcher.util.AppSettings;
import com.baidu.launcher.util.NetworkUtils;
import com.baidu.launcher.util.XmlParserUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BaiduWidgetRegistry {
	private Context context;
	private ArrayList<ComponentItemInfo> widgets = new ArrayList();

	private ArrayList<ComponentItemInfo> presetWidgets = new ArrayList();
	/**
	 * Highest sourceType so far, starting at 1; e.g. parsed ids 3, 7 and 5 leave 7, so the first
	 * preset gets 8.
	 */
	private int maxWidgetId = 1;

	public BaiduWidgetRegistry(Context context) {
		this.context = context;
	}

	/**
	 * Reads every start tag inside the root element until the root's closing tag or the end of the
	 * document. A parse or I/O error ends the walk silently: entries added so far stay, but the
	 * trailing entry is not added. The parser is closed either way.
	 */
	private void loadWidgets(Context context) {
		Resources res = context.getResources();
		XmlResourceParser xmlProfile = res.getXml(R.xml.baidu_widget);
		try {
			AttributeSet attrs = Xml.asAttributeSet(xmlProfile);
			XmlParserUtil.beginDocument(xmlProfile, "baiduwidgets");
			int depth = xmlProfile.getDepth();
			int type;
			while (((type = xmlProfile.next()) != XmlPullParser.END_TAG 
																		|| xmlProfile.getDepth() > depth) && (type != XmlPullParser.END_DOCUMENT)) {
				if (type == XmlPullParser.START_TAG) {
					TypedArray widget_a = context.obtainStyledAttributes(
																		attrs, R.styleable.BaiduWidget);
					// Skips id 8 when no camera flash is reported and id 6 below API 14; a missing
					// id reads as -1 and is kept.
					if (!((widget_a.getInt(R.styleable.BaiduWidget_baiduWidgetID,
																		-1) == 8) && (!hasFlashCamera())) && 
																	(!((widget_a.getInt(R.styleable.BaiduWidget_baiduWidgetID,
																		-1) == 6) && (!LauncherApp.isAtLeastApi14())))) {
						ComponentItemInfo widget = new ComponentItemInfo();
						widget.sourceType = 
							widget_a.getInt(R.styleable.BaiduWidget_baiduWidgetID, -1);
						// Below API 14 an entry declared as 11 is stored as sourceType 6.
						if (widget_a.getInt(R.styleable.BaiduWidget_baiduWidgetID, 
										-1) == 11 && !LauncherApp.isAtLeastApi14()) {
							widget.sourceType = 6;
						}
						int cellWidth = widget_a.getInt(R.styleable.BaiduWidget_baiduWidgetCellX, -1);
						int cellHeight = widget_a.getInt(R.styleable.BaiduWidget_baiduWidgetCellY, -1);
						// A missing span (-1) falls back to the AppSettings default cell size.
						if (cellWidth != -1) {
							widget.cellWidth = cellWidth;
						}
						else {
							widget.cellWidth = AppSettings.defaultCellX;
						}
						if (cellHeight != -1) {
							widget.cellHeight = cellHeight;
						}
						else {
							widget.cellHeight = AppSettings.defaultCellY;
						}
						// The label, preview, layout and empty-layout resource ids go into
						// minCellWidth, maxCellHeight, minCellHeight and maxCellWidth in that
						// order; 0 means the attribute was absent. WidgetPreviewLoader later reads
						// maxCellHeight as the preview drawable.
						widget.minCellWidth = widget_a.
										getResourceId(R.styleable.BaiduWidget_baiduWidgetLabel, 0);
						widget.maxCellHeight = widget_a.
										getResourceId(R.styleable.BaiduWidget_baiduWidgetPreview, 0);
						widget.minCellHeight = widget_a.
										getResourceId(R.styleable.BaiduWidget_baiduWidgetLayout, 0);
						widget.maxCellWidth = widget_a.
										getResourceId(R.styleable.BaiduWidget_baiduWidgetEmptyLayout, 0);
						String previewComponent = widget_a.getString(R.styleable.BaiduWidget_dependentOn);
						if ((previewComponent != null) && (previewComponent.length() > 0)) {
							widget.previewComponent = ComponentName.unflattenFromString(previewComponent);
						}
						String configName = widget_a.getString(R.styleable.BaiduWidget_configuration);
						if ((configName != null) && (configName.length() > 0)) {
							widget.configComponent = ComponentName.unflattenFromString(configName);
						}
						this.widgets.add(widget);
						this.maxWidgetId = Math.max(this.maxWidgetId, widget.sourceType);
						widget_a.recycle();
					}
				}
			}
			// Trailing entry that leads to third-party widgets
			ComponentItemInfo thirdWidget = new ComponentItemInfo();
			// sourceType -1 keeps this entry out of findWidget, which rejects ids below 1.
			thirdWidget.sourceType = -1;
			thirdWidget.minCellWidth = R.string.more_third_widgets;
			thirdWidget.maxCellHeight = R.drawable.more_third_widgets;
			thirdWidget.cellWidth = 1;
			thirdWidget.cellHeight = 1;
			this.widgets.add(thirdWidget);
		} catch (XmlPullParserException e) {
		} catch (IOException e) {
		} finally {
			if (xmlProfile != null) {
				xmlProfile.close();
			}
		}
	}

	/**
	 * True when the package manager lists the camera flash feature; one device model reported by
	 * NetworkUtils.getModel is always treated as having none.
	 */
	private boolean hasFlashCamera() {
		if ("GT-S5830i".equals(new NetworkUtils().getModel())) {
			return false;
		}
		PackageManager manager = this.context.getPackageManager();
		FeatureInfo[] featureInfo = manager.getSystemAvailableFeatures();
		for (FeatureInfo info: featureInfo) {
			if ("android.hardware.camera.flash".equals(info.name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a shallow copy: callers may reorder the list freely, but the entries themselves are
	 * shared.
	 */
	protected ArrayList<ComponentItemInfo> getWidgets() {
		if (this.widgets.isEmpty()) {
			loadWidgets(this.context);
		}
		return (ArrayList<ComponentItemInfo>) this.widgets.clone();
	}

	/**
	 * Parsed entries are searched before presets; ids below 1 or ids with no match give null.
	 */
	protected ComponentItemInfo findWidget(int widgetId) {
		if (widgetId < 1) {
			return null;
		}
		if (this.widgets.isEmpty()) {
			loadWidgets(this.context);
		}
		for (ComponentItemInfo info: this.widgets) {
			if (info.sourceType == widgetId) {
				return info;
			}
		}
		for (ComponentItemInfo info: presetWidgets) {
			if (info.sourceType == widgetId) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Loading first ensures maxWidgetId covers every parsed id before it is incremented. The entry
	 * takes the widget_preset layout in both layout fields and is added only to presetWidgets.
	 */
	public ComponentItemInfo createPreset(long installId, int cellWidth, int cellHeight) {
		if (this.widgets.isEmpty()) {
			loadWidgets(this.context);
		}
		this.maxWidgetId += 1;
		ComponentItemInfo widget = new ComponentItemInfo();
		widget.sourceType = this.maxWidgetId;
		widget.cellWidth = cellWidth;
		widget.cellHeight = cellHeight;
		widget.maxCellWidth = R.layout.widget_preset;
		widget.minCellHeight = R.layout.widget_preset;
		widget.isPreset = true;
		widget.presetId = installId;
		this.presetWidgets.add(widget);
		return widget;
	}
}
