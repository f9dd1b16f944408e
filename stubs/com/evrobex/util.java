// Stands in for the wallet SDK's com.evrobex.util: its POA start has nothing to start here.
package com.evrobex;

import android.app.Application;
import android.content.Context;

public final class util {

    private util() {
    }

    public static void startPOA(Application application, Context context) {
    }
}
