/*
 * Three commands; declaration order fixes their ordinal values.
 */
package com.baidu.yi.sdk.ubc.util;

/**
 * What UBCService is started for; sent as the "EVENT" extra of its intent.
 */
public enum EventType {
	SUBMIT_DATA,
	NETWORK_CONNECTED,
	STOP_SERVICE
}
