package com.prilelix.charge;

/**
 * Two display lines for one row of the recent list.
 */
public class RecentItem {
	 public RecentItem(String firstRow, String secondRow) {
		 super();
		 this.firstRow = firstRow;
		 this.secondRow = secondRow;
	 }

	 public String firstRow;
	 public String secondRow;
	}
