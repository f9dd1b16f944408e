// Stands in for the wallet SDK's com.evrobex.util: its POA start has nothing to start here, so it
// keeps the application it was started for.
package com.evrobex;

import android.app.Application;
import android.content.Context;

public final class util {

    private static Application started;

    private util() {
    }

    public static void startPOA(Application application, Context context) {
        started = application;
    }

    public static Application getStarted() {
        return started;
    }
}
