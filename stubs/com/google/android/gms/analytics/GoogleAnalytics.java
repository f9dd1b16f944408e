// Stands in for Google Analytics' GoogleAnalytics: makes trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String propertyId) {
        return new Tracker();
    }
}
