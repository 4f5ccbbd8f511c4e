/*
 * Contract for checking and resolving air-quality location codes.
 */
package com.baidu.launcher.ui.widget.baidu.weather.dao;

import android.content.Context;

public interface IPMLocationDao {

	boolean isContainInPMLocation(String locationCode);

	String parentCity(Context context, String locationCode);

}
