/*
 * Plain activity with one click handler: tapping the button starts NavigationActivity with a
 * boolean extra and then finishes this screen.
 */
package com.lanvoVik.kindpen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Thank-you screen after an order is placed; its button returns to NavigationActivity on Orders.
 */
public class CongratulationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.congratulation);
        findViewById(R.id.viewOrdersButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CongratulationActivity.this, NavigationActivity.class);
                intent.putExtra("isComingFromPaymentScreen", true);
                // CLEAR_TOP closes the screens stacked above an existing NavigationActivity in
                // this task instead of adding another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing keeps this screen out of the back stack, so back does not return here.
                finish();
            }
        });
    }
}
