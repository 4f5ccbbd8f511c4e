/*
 * Holds achievement statistics for display: rank, level progress, activity counters and a log list
 * of SpamNumberInfo entries. Replacing the list through the setter keeps it sorted by count, then
 * by label.
 */
package com.daldato.optimizer.engine.antispam.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class AchieveInfo implements Serializable{

	public float rankPercent = 0;
	public long rankNumber = 0;
	public String level = "0";
	public String levelName;
	public int currentLevelCount = 0;
	public int nextLevelCount = 1;
	public long lastUpdate;
	public boolean achieved;
	
	public int helpOtherCount = 0;
	public int reportSmsCount = 0;
	public int markNumberCount = 0;
	/**
	 * Starts empty, so toString prints [] until setShowLogList is called.
	 */
	private ArrayList<SpamNumberInfo> showLogList = new ArrayList<SpamNumberInfo>();
	
	/**
	 * Stores the list sorted by AchieveRankComparator.
	 */
	public void setShowLogList(ArrayList<SpamNumberInfo> showLogList) {
		// The caller's list is stored by reference and sorted in place, so the caller sees the new
		// order too; a null list makes Collections.sort throw.
		this.showLogList = showLogList;
		Collections.sort(this.showLogList, new AchieveRankComparator());
	}

	@Override
	public String toString() {
		return "AchieveInfo [rankPercent=" + rankPercent + "rankNumber=" + rankNumber + ", level=" + level
				+ ", levelName=" + levelName + ", currentLevelCount=" + currentLevelCount + ", nextLevelCount="
				+ nextLevelCount + ", helpOtherCount=" + helpOtherCount + ", markNumberCount=" + markNumberCount
				+ ", reportSmsCount=" + reportSmsCount + ", mShowLogList=" + showLogList + "]";
	}
	
}
