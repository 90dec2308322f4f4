/*
 * Shows the search_product layout as a standalone screen, with no bound views and no click
 * handling.
 */
package com.lanvoVik.kindpen;

import android.app.Activity;
import android.os.Bundle;

public class SearchActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_product);
    }
}
