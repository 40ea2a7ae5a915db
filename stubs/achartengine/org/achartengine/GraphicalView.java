/*
 * A small replacement for the chart library (org.achartengine), which is not served: the view that
 * draws the series as a pie, one slice per entry in the colour of its slice renderer.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class GraphicalView extends View {
	private final org.achartengine.b.a series;
	private final org.achartengine.c.b renderer;
	private final Paint paint = new Paint();
	private final RectF oval = new RectF();
	private float touchX = -1, touchY = -1;

	public GraphicalView(Context context, org.achartengine.b.a series, org.achartengine.c.b renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
	}

	/** Repaints after the series or renderer changed; callable from any thread. */
	public void f() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (renderer.isApplyBackgroundColor()) {
			canvas.drawColor(renderer.getBackgroundColor());
		}
		double total = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			total += series.getValue(i);
		}
		if (total <= 0 || renderer.getRendererCount() == 0) {
			return;
		}
		float radius = Math.min(getWidth(), getHeight()) * 0.45f;
		oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
		paint.setAntiAlias(renderer.isAntialiasing());
		paint.setStyle(Paint.Style.FILL);
		float angle = renderer.getStartAngle();
		for (int i = 0; i < series.getItemCount(); i++) {
			float sweep = (float) (360 * series.getValue(i) / total);
			paint.setColor(renderer.getRenderer(i % renderer.getRendererCount()).getColor());
			canvas.drawArc(oval, angle, sweep, true, paint);
			angle += sweep;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (renderer.isClickEnabled() && event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
		}
		return super.onTouchEvent(event);
	}

	/** The index of the slice under the last touch, or -1 when the touch missed the pie. */
	public int getSelectedIndex() {
		double total = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			total += series.getValue(i);
		}
		float radius = Math.min(getWidth(), getHeight()) * 0.45f;
		float dx = touchX - getWidth() / 2f, dy = touchY - getHeight() / 2f;
		if (total <= 0 || touchX < 0 || dx * dx + dy * dy > radius * radius) {
			return -1;
		}
		// Same angles as onDraw: degrees clockwise from 3 o'clock, from the start angle on.
		double angle = Math.toDegrees(Math.atan2(dy, dx)) - renderer.getStartAngle();
		angle = ((angle % 360) + 360) % 360;
		double end = 0;
		for (int i = 0; i < series.getItemCount(); i++) {
			end += 360 * series.getValue(i) / total;
			if (angle < end) {
				return i;
			}
		}
		return series.getItemCount() - 1;
	}
}
