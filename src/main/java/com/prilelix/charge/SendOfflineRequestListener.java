package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;

class SendOfflineRequestListener implements OnClickListener
{
 final ac_offline activity;
 SendOfflineRequestListener(final ac_offline activity)
 {
  this.activity=activity;
 }

 @Override
  public void onClick(View v) {
	 String phone = AppUtils.getPref(activity, "phone");
	 String token = AppUtils.getPref(activity, "tokan");
   // Fields are joined with "!!"; the option field is 4 only for Irancell with the box checked,
   // else 1. substring(1) drops the number's first character, so an empty number throws.
   String request = "20!!" + activity.amount + "!!" + phone + "!!" + token + "!!" + ((activity.operator == Operator.Irancell  && activity.irancellOption.isChecked())?4:1) + "!!" + activity.phoneNumber.substring(1);
   activity.sendSms("30000000000000", request);
  }
}
