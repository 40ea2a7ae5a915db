package com.prilelix.charge;

/**
 * Holds the two text lines shown in one recent-list row.
 */
public class RecentEntry {
	public RecentEntry(String first, String second) {
		this.firstRow = first;
		this.secondRow = second;
	}

	public String firstRow;
	public String secondRow;
}
