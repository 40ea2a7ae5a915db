/*
 * Warns that the balance is low. The balance arrives as the launching Intent's action string, is
 * shown in the message, and decides which charge button appears. The checkbox and three buttons
 * pass their work to listeners that receive this activity.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class ac_lowcharge extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lowcharge);

        String value = getIntent().getAction();

        // The action must be a decimal integer; Integer.valueOf throws NumberFormatException for
        // any other text or for null.
        int intValue = Integer.valueOf(value);

        TextView message = (TextView) findViewById(R.id.lowcharge_textFirstText);

        message.setText(getString(R.string.your_current_charge_is_) + " ( " + value + " ) " + getString(R.string._rials_which_is_too_low_you_can_charge_it_soon_));

        CheckBox checkBox = (CheckBox) findViewById(R.id.lowcharge_chbDoNotShowAgain);

        Button offlineChargeButton = (Button) findViewById(R.id.lowcharge_btnOfflineCharge);
        Button onlineChargeButton = (Button) findViewById(R.id.lowcharge_btnOnlineCharge);
        Button emergencyButton = (Button) findViewById(R.id.lowcharge_btnEmergencyCharge);

        // Exactly one of the offline and emergency buttons stays visible: a balance of 100 hides
        // offline, and 500 hides emergency. The online button is always shown.
        if (intValue <260)
            offlineChargeButton.setVisibility(View.GONE);
        else
            emergencyButton.setVisibility(View.GONE);

        checkBox.setOnCheckedChangeListener(new LowChargeAlertListener(this));
        offlineChargeButton.setOnClickListener(new OfflineClickListener(this));
        onlineChargeButton.setOnClickListener(new SharjeSelectClickListener(this));
        emergencyButton.setOnClickListener(new EmergencyClickListener(this));
    }
}
