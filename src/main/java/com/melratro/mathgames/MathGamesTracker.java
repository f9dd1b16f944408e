/*
 * Application class that creates the Google Analytics tracker lazily and installs MultiDex while
 * the base context is attached. At creation it calls startPOA and then hands the application
 * context to WalletUtils.
 */
package com.melratro.mathgames;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.evrobex.sdk.billing.helpers.WalletUtils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MathGamesTracker extends Application {

    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    private Tracker tracker;

    /**
     * synchronized makes concurrent first calls share one Tracker instead of each creating its
     * own.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(PROPERTY_ID);
        }
        return tracker;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    public void launchPOA(){

        Context applicationContext = getApplicationContext();
        com.evrobex.util.startPOA(this, applicationContext);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        launchPOA();
        setApplicationContextSDK();
    }

    public void setApplicationContextSDK() {
        Context applicationContext = getApplicationContext();
        WalletUtils.setContext(applicationContext);
    }

}
