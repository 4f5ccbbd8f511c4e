/*
 * Plain holder; every field stays null unless set.
 */
package com.baidu.yellowpages.model;

/**
 * Address parts of a geocoder reply.
 */
public class GeoInfo {
    public String city;
    public String district;
    public String province;
    public String street;
}
