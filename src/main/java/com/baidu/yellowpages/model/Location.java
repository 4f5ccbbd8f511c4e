/*
 * Coordinates are kept as strings, as received. Serializable so a YellowPageInfo holding one can
 * be serialized too.
 */
package com.baidu.yellowpages.model;

import java.io.Serializable;

/**
 * Latitude and longitude of a place, as the place search reports them.
 */
public class Location implements Serializable {
    public String lat;
    public String lng;
}
