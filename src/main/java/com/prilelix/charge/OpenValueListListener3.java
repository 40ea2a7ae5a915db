/*
 * A click listener that starts ac_valuelist from the ac_emergency activity it was built with.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

class OpenValueListListener3
  implements View.OnClickListener
{
  final ac_emergency activity;

  OpenValueListListener3(ac_emergency paramac_emergency)
  {
    this.activity = paramac_emergency;
  }

  public void onClick(View paramView)
  {
    activity.startActivity(new Intent(activity, ac_valuelist.class));
  }
}
