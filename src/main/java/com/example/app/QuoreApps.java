/*
 * An Application subclass whose onCreate only runs the default platform startup.
 */
package com.example.app;

import android.app.Application;

public class QuoreApps extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
