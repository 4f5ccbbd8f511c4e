/*
 * Plain holder of one place; all fields stay null until set. It is Serializable together with its
 * Location.
 */
package com.baidu.yellowpages.model;

import java.io.Serializable;

/**
 * One place of a place search reply.
 */
public class YellowPageInfo implements Serializable {
    public String name;
    public Location location;
    public String address;
    public String telephone;
    public String uid;
    public String distance;
    public String detailUrl;
}
