/*
 * A click listener for the emergency screen that places a call to a fixed USSD string, with its
 * '#' URI-encoded.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallChargeListener
  implements View.OnClickListener
{
	final ac_emergency activity;

	CallChargeListener(ac_emergency paramac_emergency)
  {
    activity = paramac_emergency;
  }

	public void onClick(View paramView)
  {
    // dials the USSD code; '#' must be encoded in a tel: URI
    String ussdCode = "*150*09000000000" + Uri.encode("#");
    Uri uri = Uri.parse("tel:" + ussdCode);
    // ACTION_CALL places the call directly instead of opening the dialer, which requires the
    // CALL_PHONE permission.
    Intent callIntent = new Intent("android.intent.action.CALL", uri);
    // Started with request code 1, so a result comes back to the emergency activity under that
    // code.
    activity.startActivityForResult(callIntent, 1);
  }
}
