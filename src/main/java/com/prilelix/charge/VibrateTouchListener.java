/*
 * Touch feedback for a recent-number row. Pressing down tints the row; lifting vibrates briefly,
 * restores a grey shade chosen by row parity and copies the item's secondRow into phoneInput.
 */
package com.prilelix.charge;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class VibrateTouchListener implements View.OnTouchListener {
	
	final RecentListAdapter owner;
	/**
	 * This is the row position: on release even rows go back to grey 220 and odd rows to grey 230,
	 * so index 3 gets 230.
	 */
	private final int index;
	private final LinearLayout layout;
	private final RecentItem item;
	
	VibrateTouchListener(final RecentListAdapter owner, final int index, final LinearLayout layout, final RecentItem item) {
		
		this.owner = owner;
		this.index = index;
		this.layout = layout;
		this.item = item;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		if (event.getAction() == MotionEvent.ACTION_UP) {
	
			// Vibrate for 50 ms
			Vibrator vibrator = (Vibrator)owner.activity.getSystemService(Context.VIBRATOR_SERVICE);
			// The pattern {0, 50} means no delay, then 50 ms of vibration; a repeat index of -1
			// plays it once.
			vibrator.vibrate(new long[] { 0, 50 }, -1);
			if (index % 2 == 0) layout.setBackgroundColor(Color.argb(255, 220, 220, 220));
			else layout.setBackgroundColor(Color.argb(255, 230, 230, 230));
			
			// Set text
			owner.activity.phoneInput.setText(item.secondRow);
			
			// Returning false on release leaves the up event unconsumed for other handlers.
			return false;
		} 
		else if (event.getAction() == MotionEvent.ACTION_DOWN) {
	
			if (index % 2 == 0) layout.setBackgroundColor(Color.parseColor("#e8cfd9"));
			else layout.setBackgroundColor(Color.parseColor("#e8cfd9"));
			
			// Returning true on down consumes it, which is what makes this view receive the later
			// up event.
			return true;
		}
		
		// Other actions, such as moves, are left unhandled.
		return false;
	}
}
