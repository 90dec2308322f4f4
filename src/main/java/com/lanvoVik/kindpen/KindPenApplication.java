/*
 * Initialises Fresco once per process in Application.onCreate, which runs before any activity, so
 * Fresco views can be used on every screen.
 */
package com.lanvoVik.kindpen;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class KindPenApplication extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
