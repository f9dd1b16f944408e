// Stands in for the wallet SDK's WalletUtils: keeps the application context it is given.
package com.evrobex.sdk.billing.helpers;

import android.content.Context;

public final class WalletUtils {

    private static Context context;

    private WalletUtils() {
    }

    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }
}
