/*
 * Holds the filter for a yellow-pages search: keyword, region, up to three tags, coordinates, a
 * current-city flag and paging. It is Serializable so the fragment can send it to another activity
 * and take it back as the "query_filter" extra. getTags and getLocationParam turn its fields into
 * comma-joined parameter strings.
 */
package com.baidu.yellowpages.list;

import android.text.TextUtils;

import java.io.Serializable;

public final class SearchQuery implements Serializable
{
    private String query;
    private String region;
    private String firstTag;
    private String secondTag;
    private String latitude;
    private String longitude;
    private boolean currentCity;
    private int page;
    private int limit;
    private String thirdTag;

    public SearchQuery()
    {
        // Paging starts at page 0 with 20 results per page; nextPage adds one to the page and
        // setPage can set it directly.
        page = 0;
        limit = 20;
    }

    public String getQuery()
    {
        return query;
    }

    public void setPage(int page)
    {
        this.page = page;
    }

    public void setQuery(String query)
    {
        this.query = query;
    }

    public void setLocation(String latitude, String longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setCurrentCity(boolean currentCity)
    {
        this.currentCity = currentCity;
    }

    public String getTags()
    {
        // Joins the non-null tags in order and adds a comma only after something has been written.
        // A null first tag with "food" and "bar" gives "food,bar", and all-null tags give an empty
        // string.
        StringBuffer tags = new StringBuffer();
        if (firstTag != null)
            tags.append(firstTag);

        if(secondTag != null) {
	        if (tags.length() > 0)
	            tags.append(',');
	        tags.append(secondTag);
        }
        if(thirdTag != null) {
        	if (tags.length() > 0)
	            tags.append(',');
	        tags.append(thirdTag);
        }
        return tags.toString();
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public void nextPage()
    {
        page = 1 + page;
    }

    public int getPage()
    {
        return page;
    }

    public int getLimit()
    {
        return limit;
    }

    public String getLocationParam() {
        final StringBuffer location = new StringBuffer();
        // Both coordinates must be non-empty or the result is an empty string; latitude "39.9"
        // with longitude "116.4" gives "39.9,116.4".
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            location.append(latitude + "," + longitude);
        }
        return location.toString();
    }

    public String toString() {
        return new StringBuffer()
                .append("{")
                .append("Query=" + query + ", ")
                .append("Region=" + region + ", ")
                .append("Tags=" + getTags() + ", ")
                .append("Location=[" + latitude + ", " + longitude + "], ")
                .append("CurrentCity=" + currentCity + ", ")
                .append("Page=" + page + ", ")
                .append("Limit=" + limit)
                .append("}")
                .toString();
    }
}
