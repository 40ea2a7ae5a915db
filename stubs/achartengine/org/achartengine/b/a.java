/*
 * A small replacement for the chart library (org.achartengine), which is not served: the series of
 * a pie chart, one title and value per slice.
 */
package org.achartengine.b;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class a implements Serializable {
	private final List<String> categories = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();

	/** The series title is not drawn by this replacement. */
	public a(String title) {
	}

	/** Removes every slice. */
	public void a() {
		categories.clear();
		values.clear();
	}

	/** Adds a slice. */
	public void a(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public int getItemCount() {
		return values.size();
	}

	public String getCategory(int index) {
		return categories.get(index);
	}

	public double getValue(int index) {
		return values.get(index);
	}
}
