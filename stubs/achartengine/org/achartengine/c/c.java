/*
 * A small replacement for the chart library (org.achartengine), which is not served: the renderer
 * of one pie slice, its fill colour.
 */
package org.achartengine.c;

import java.io.Serializable;

public class c implements Serializable {
	private int color;

	/** Sets the fill colour. */
	public void a(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
