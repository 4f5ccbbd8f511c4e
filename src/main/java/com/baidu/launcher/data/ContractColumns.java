/*
 * Marker interface inheriting the _ID and _COUNT column names from BaseColumns.
 */
package com.baidu.launcher.data;

import android.provider.BaseColumns;

public interface ContractColumns extends BaseColumns {
}
