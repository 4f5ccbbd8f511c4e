/*
 * Empty abstract base type that both DatabaseManager and MetricStore extend, adding no shared
 * state or behavior.
 */
package com.baidu.yi.sdk.ubc.database;

public abstract class BaseCache {

}
