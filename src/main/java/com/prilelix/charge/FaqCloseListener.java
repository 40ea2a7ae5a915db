/*
 * A click listener that finishes the FAQ activity, closing that screen.
 */
package com.prilelix.charge;

import android.view.View;

class FaqCloseListener
  implements View.OnClickListener
{
  final ac_faq activity;

  FaqCloseListener(ac_faq paramac_faq)
  {
    this.activity = paramac_faq;
  }

  public void onClick(View paramView)
  {
    activity.finish();
  }
}
