/*
 * A small replacement for the chart library (org.achartengine), which is not served: the renderer
 * of a whole pie chart, its slice renderers (one per series entry, in order) and its options.
 * GraphicalView draws with the slice colours, the start angle, the background colour (when it is
 * applied) and antialiasing, and reports touched slices only when clicks are enabled. Labels,
 * legend, title, zoom and pan are not drawn by this replacement: their setters only keep the value.
 */
package org.achartengine.c;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class b implements Serializable {
	private final List<c> renderers = new ArrayList<c>();
	private float startAngle;
	private boolean applyBackgroundColor;
	private int backgroundColor;
	private boolean antialiasing = true;
	private boolean clickEnabled;
	private int labelsColor;
	private float chartTitleTextSize, labelsTextSize, legendTextSize;
	private boolean showLabels = true, showLegend = true, fitLegend, zoomEnabled = true, panEnabled = true, zoomButtonsVisible;

	/** Removes every slice renderer. */
	public void c() {
		renderers.clear();
	}

	/** Adds the renderer of the next slice. */
	public void a(c renderer) {
		renderers.add(renderer);
	}

	/** Chart title text size. */
	public void a(float size) {
		chartTitleTextSize = size;
	}

	/** Labels text size. */
	public void b(float size) {
		labelsTextSize = size;
	}

	/** Legend text size. */
	public void c(float size) {
		legendTextSize = size;
	}

	/** Angle, in degrees clockwise from 3 o'clock, where the first slice starts. */
	public void e(float angle) {
		startAngle = angle;
	}

	/** Background colour, drawn when f(true) applies it. */
	public void b(int color) {
		backgroundColor = color;
	}

	/** Labels colour. */
	public void c(int color) {
		labelsColor = color;
	}

	/** Show labels. */
	public void a(boolean show) {
		showLabels = show;
	}

	/** Show the legend. */
	public void b(boolean show) {
		showLegend = show;
	}

	/** Fit the legend. */
	public void c(boolean fit) {
		fitLegend = fit;
	}

	/** Antialiasing. */
	public void d(boolean antialias) {
		antialiasing = antialias;
	}

	/** Zoom enabled. */
	public void e(boolean enabled) {
		zoomEnabled = enabled;
	}

	/** Apply the background colour. */
	public void f(boolean apply) {
		applyBackgroundColor = apply;
	}

	/** Pan enabled. */
	public void g(boolean enabled) {
		panEnabled = enabled;
	}

	/** Clicks enabled: GraphicalView reports the touched slice. */
	public void h(boolean enabled) {
		clickEnabled = enabled;
	}

	/** Zoom buttons visible. */
	public void i(boolean visible) {
		zoomButtonsVisible = visible;
	}

	public int getRendererCount() {
		return renderers.size();
	}

	public c getRenderer(int index) {
		return renderers.get(index);
	}

	public float getStartAngle() {
		return startAngle;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public boolean isAntialiasing() {
		return antialiasing;
	}

	public boolean isClickEnabled() {
		return clickEnabled;
	}
}
