/*
 * Activity whose onCreate override only calls the superclass and sets no layout.
 */
package com.prilelix.charge;

import android.app.Activity;
import android.os.Bundle;

public class ac_porsesh extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
