/*
 * A plain mutable holder for one raw yellow-page entry: an id, name, image references, address,
 * category, phone numbers, website, weibo, yellow-page id and buildIn flag. It has no logic beyond
 * getters, setters and a debug toString, and nothing is checked on the way in, so unset strings
 * and the list stay null and unset ints stay 0.
 */
package com.tordarex.lite.yellow.mode;

import java.util.ArrayList;

public class RawYellowPageItem {
	/**
	 * Fields are package-private, so other classes in this package can read or write them directly
	 * without going through the setters.
	 */
	String id;
	String name;
	String thumbnail;
	String address;
	String image;
	int category_id;
	ArrayList<TelephoneNumber> tels;
	String website;
	String weibo;
	int yellow_page_id;
	int buildIn;
	
	public RawYellowPageItem() {
		super();
	}
	public String getAddress() {
		return address;
	}
	public int getBuildIn() {
		return buildIn;
	}
	public int getCategory_id() {
		return this.category_id;
	}
	
	public String getId() {
		return id;
	}
	public String getImage() {
		return this.image;
	}
	public String getName() {
		return name;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through the result are seen by
	 * this item; null if setTels was never called.
	 */
	public ArrayList<TelephoneNumber> getTels() {
		return tels;
	}
	public String getThumbnail() {
		return this.thumbnail;
	}
	public String getWebsite() {
		return website;
	}
	public String getWeibo() {
		return weibo;
	}
	public int getYellow_page_id() {
		return yellow_page_id;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public void setBuildIn(int buildIn) {
		this.buildIn = buildIn;
	}
	public void setCategory_id(int category_id) {
		this.category_id = category_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Keeps the caller's list reference, so later edits to that list show up in this item.
	 */
	public void setTels(ArrayList<TelephoneNumber> tels) {
		this.tels = tels;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}
	public void setYellow_page_id(int yellow_page_id) {
		this.yellow_page_id = yellow_page_id;
	}
	@Override
	public String toString() {
		// Null fields print as the text null through string concatenation, and the phone list is
		// printed with the list's own toString.
		return "RawYellowPage{id='" + id + "', name='" + name + "', tels="
				+ tels + ", thumbnail='" + thumbnail + "', image='" + image
				+ "', address='" + address + "', category_id=" + category_id
				+ ", website='" + website + "', weibo='" + weibo + "', buildIn="
				+ buildIn + "}";
	}
	
	
}
