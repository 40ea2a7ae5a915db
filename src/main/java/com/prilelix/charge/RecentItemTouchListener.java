package com.prilelix.charge;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Touch handler for a recent-list row. On press it tints the row pink. On release it vibrates
 * briefly, restores the row's alternating gray and puts the entry's second line into the phone
 * input.
 */
class RecentItemTouchListener implements View.OnTouchListener {
	final RecentAdapter adapter;
	private final int position;
	private final LinearLayout row;
	private final RecentEntry item;

	RecentItemTouchListener(RecentAdapter a, int p, LinearLayout r, RecentEntry i) {
		adapter = a;
		position = p;
		row = r;
		item = i;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			Vibrator vibrator = (Vibrator) adapter.activity.getSystemService(Context.VIBRATOR_SERVICE);
			// Pattern {0, 50} means no delay and then 50 ms of vibration; -1 plays it once without
			// repeating.
			vibrator.vibrate(new long[] { 0, 50 }, -1);

			if (position % 2 == 0) {
				row.setBackgroundColor(Color.argb(255, 220, 220, 220));
			} else {
				row.setBackgroundColor(Color.argb(255, 230, 230, 230));
			}
			adapter.activity.phoneInput.setText(item.secondRow);

		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (position % 2 == 0) {
				row.setBackgroundColor(Color.parseColor("#e8cfd9"));
			} else {
				row.setBackgroundColor(Color.parseColor("#e8cfd9"));
			}
			// Returning true for ACTION_DOWN claims the gesture, so the later ACTION_UP reaches
			// this listener; every other action returns false.
			return true;
		}
		return false;
	}
}
