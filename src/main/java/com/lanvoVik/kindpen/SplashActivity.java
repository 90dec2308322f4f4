/*
 * Shows the splash layout for three seconds on a background thread. It then opens the navigation
 * screen for a logged-in user or the login screen otherwise, and always finishes itself.
 */
package com.lanvoVik.kindpen;

import Infrastructure.AppCommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Sleeping on a separate thread keeps the main thread free to draw the splash layout
        // during the wait.
        Thread t = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                    // After 3 seconds redirect to another intent
                    if (AppCommon.getInstance(SplashActivity.this).isUserLogIn()) {
                        Intent i = new Intent(SplashActivity.this, NavigationActivity.class);
                        i.putExtra("isComingFromPaymentScreen",false);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally so the splash closes even when the sleep is interrupted or
                    // the launch throws; an interrupt skips navigation entirely.
                    SplashActivity.this.finish();
                }
            }
        };
        t.start();
    }
}
