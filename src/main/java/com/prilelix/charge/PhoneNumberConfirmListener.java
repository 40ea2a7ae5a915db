package com.prilelix.charge;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

class PhoneNumberConfirmListener implements OnClickListener
{
 final ac_offline activity;
 PhoneNumberConfirmListener(final ac_offline activity)
 {
  this.activity=activity;
 }

 @Override
  public void onClick(View v) {
  // Nothing happens on an invalid number, so the user stays on the phone step.
  if (activity.validatePhone(activity.phoneInput.getText().toString())) {
   activity.phoneNumber = activity.phoneInput.getText().toString();

   // The operator is picked from the prefix: 093 gives Irancell, 091 Hamrahe Aval. Other valid
   // prefixes keep the previous operator and button images.
   if (activity.phoneNumber.startsWith("093")) {
    activity.operator = Operator.Irancell;
    activity.button1000.setBackgroundResource(R.drawable.ibirancell_1000);
    activity.button2000.setBackgroundResource(R.drawable.ibirancell_2000);
    activity.button5000.setBackgroundResource(R.drawable.ibirancell_5000);
    activity.button10000.setBackgroundResource(R.drawable.ibirancell_10000);
    // The extra option exists only for Irancell and is read when the SMS request is built.
    activity.irancellOption.setVisibility(View.VISIBLE);
    activity.shegeftLayout.setVisibility(View.VISIBLE);
   }

   else if (activity.phoneNumber.startsWith("091")) {
    activity.operator = Operator.HamraheAval;
    activity.button1000.setBackgroundResource(R.drawable.ibhamraheaval_1000);
    activity.button2000.setBackgroundResource(R.drawable.ibhamraheaval_2000);
    activity.button5000.setBackgroundResource(R.drawable.ibhamraheaval_5000);
    activity.button10000.setBackgroundResource(R.drawable.ibhamraheaval_10000);
    activity.irancellOption.setVisibility(View.GONE);
    activity.shegeftLayout.setVisibility(View.GONE);
   }
   activity.step = 1;

   InputMethodManager imm = (InputMethodManager)activity.getSystemService(
     android.content.Context.INPUT_METHOD_SERVICE);
   // Hides the keyboard before the panel slides away so it does not cover the amount step.
   imm.hideSoftInputFromWindow(activity.phoneInput.getWindowToken(), 0);
   TranslateAnimation animate = new TranslateAnimation(0, -250, 0, 0);
   animate.setDuration(250);
   animate.setInterpolator(new AccelerateInterpolator(2f));
   activity.phonePanel.startAnimation(animate);
   // Hidden now; the end listener shows the amount panel after the 250 ms slide.
   activity.phonePanel.setVisibility(View.GONE);
   animate.setAnimationListener(new PhoneConfirmAnimationListener(PhoneNumberConfirmListener.this));
  }
  }
}
