/*
 * Groups the black list by section, one list per section, each null until set.
 */
package com.baidu.antidisturbance.sms;

import java.util.List;

/**
 * The black list loaded in its three sections.
 */
public class ItemListResult {

    public List<AreaRecord> numbers;

    public List<AreaRecord> segments;

    public List<AreaRecord> areas;
}
