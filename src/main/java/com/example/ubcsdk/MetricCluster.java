/*
 * Groups loaded metric items with the byte stream serialized from them.
 */
package com.example.ubcsdk;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MetricCluster {
	public ArrayList<MetricItem> items = new ArrayList<MetricItem>();
    ByteArrayOutputStream stream = null;
}
