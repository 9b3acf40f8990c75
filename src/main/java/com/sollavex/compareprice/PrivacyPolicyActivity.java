/*
 * Displays the privacy policy by inflating the privacypolicy layout when the activity is created;
 * it has no other logic.
 */
package com.sollavex.compareprice;

import android.app.Activity;
import android.os.Bundle;

/** Shows the app's privacy policy. */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);
    }
}
