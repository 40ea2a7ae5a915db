/*
 * Click handler on the cart-receive screen that starts the ac_valuelist activity without finishing
 * the current one.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

class OpenValueListFromCartReceiveListener implements View.OnClickListener {
	final ac_cartreceive activity;

	OpenValueListFromCartReceiveListener(ac_cartreceive a) {
		activity = a;
	}

	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ac_valuelist.class));
	}
}
