/*
 * Validates the amount typed on the balance-increase screen and starts the charge request. It
 * checks connectivity first, then the field's length, then the numeric range. Only after all three
 * pass does it hide the form, show the progress bar and run ChargeRequestRunnable on a new thread.
 */
package com.prilelix.charge;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class ChargeClickListener implements OnClickListener {
	final ac_inccach activity;

	ChargeClickListener(final ac_inccach a) {
		activity = a;
	}

	public void onClick(View v) {
		if (!activity.isNetworkAvailable()) {

			AlertDialog.Builder ad = new AlertDialog.Builder(activity);
			ad.setTitle(R.string.no_internet_connecgtion);
			ad.setMessage(R.string.no_connection_messsage);
			ad.setNegativeButton(R.string.cancel, new NoInternetCancelListener(this));
			ad.setPositiveButton(R.string.check_connection, new WifiSettingsListener(this));
			ad.create().show();

			return;
		}

		String mablagh = activity.valueInput.getText().toString();
		// Fewer than three characters shakes the field and shows a toast. For example, "99" stops
		// here, while "5000" goes on to the range check.
		if (mablagh.length() < 3) {
			Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
			activity.valueInput.startAnimation(shake);
			Toast.makeText(activity, R.string.lotfan_mablaeghekhod_ra_vared_namayid, Toast.LENGTH_LONG).show();
			return;
		}

		int amount = Integer.valueOf(mablagh);

		// Bounds are inclusive: 10000 and 500000 pass, while 9999 or 500001 show the notice dialog
		// and nothing is sent.
		if (amount < 10000 || amount > 500000) {
			AlertDialog.Builder ad = new AlertDialog.Builder(activity);
			ad.setTitle(R.string.tavajoh);
			ad.setMessage(R.string._1000_20000_);
			ad.setPositiveButton(R.string.i_see, new TooLowAmountListener(this));
			ad.create().show();
			return;
		}

		activity.progressBar.setVisibility(View.VISIBLE);
		activity.formView.setVisibility(View.GONE);

		new Thread(new ChargeRequestRunnable(this, mablagh)).start();
	}

}
