/*
 * A small replacement for the chart library (org.achartengine), which is not served: only what
 * ac_chart calls, drawing its series as a pie.
 */
package org.achartengine;

import android.content.Context;

public class ChartFactory {

	/** The pie chart view of the series, coloured by the renderer's slice renderers. */
	public static GraphicalView a(Context context, org.achartengine.b.a series, org.achartengine.c.b renderer) {
		return new GraphicalView(context, series, renderer);
	}
}
