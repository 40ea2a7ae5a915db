package com.prilelix.charge;

import android.view.View;

/**
 * Dials the received charge code for the card's operator ("0" Irancell, else Hamrah-e Aval; with
 * no card type, the operator of the stored phone number).
 */
class SelectOperatorClickListener implements View.OnClickListener {
	final ac_cartreceive activity;
	private final String cartType;

	SelectOperatorClickListener(ac_cartreceive a, String type) {
		activity = a;
		cartType = type;
	}

	public void onClick(View v) {
		Operator operator;
		if (cartType == null || cartType.length() <= 0)
			operator = activity.getOperator();
		else if (cartType.equals("0"))
			operator = Operator.Irancell;
		else
			operator = Operator.HamraheAval;
		AppUtils.dialCode(activity, activity.chargeCode, operator);
	}
}
