package com.bravovan.smartswitch.helpers;

import android.app.Application;

import org.koin.core.context.DefaultContextExtKt;

import ads.nativead.DiComponent;
import app.core.KoinStartup;

/**
 * The app's Application (manifest android:name): starts Koin with the app modules; for users
 * without a purchase KoinStartup then creates the app-open ad manager.
 */
public class SmartApplication extends Application {
    public DiComponent diComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before Koin starts; public, so other code reaches it through the Application,
        // and it is null before onCreate.
        diComponent = new DiComponent();
        // One Koin per process: an Application created again in the same process replaces it.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(new KoinStartup(this));
    }
}
