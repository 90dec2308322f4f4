/*
 * Shows a static screen: on creation it only inflates the about_the_kind_pen layout and adds no
 * behavior of its own.
 */
package com.lanvoVik.kindpen;

import android.app.Activity;
import android.os.Bundle;

public class AboutThKindPenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_the_kind_pen);
    }
}
