/*
 * A click listener that starts ac_valuelist from the ac_emergency activity it was built with.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

class OpenValueListFromEmergencyListener
  implements View.OnClickListener
{
  final ac_emergency activity;

  OpenValueListFromEmergencyListener(ac_emergency activity)
  {
    this.activity = activity;
  }

  public void onClick(View paramView)
  {
    activity.startActivity(new Intent(activity, ac_valuelist.class));
  }
}
