/*
 * A click listener that starts ac_valuelist from the ac_faq activity it was built with.
 */
package com.prilelix.charge;

import android.content.Intent;
import android.view.View;

class FaqOpenValueListListener
  implements View.OnClickListener
{
  final ac_faq activity;

  FaqOpenValueListListener(ac_faq paramac_faq)
  {
    this.activity = paramac_faq;
  }

  public void onClick(View paramView)
  {
    activity.startActivity(new Intent(activity, ac_valuelist.class));
  }
}
