/*
 * Handles the end of in-app billing setup. On success, and only while the launcher still has a
 * billing helper, it marks billing as supported. It then starts an asynchronous inventory query
 * whose results go to launcher.inventoryListener.
 */
package com.melratro.mathgames;

import android.util.Log;

import billing.util.BillingException;
import billing.util.BillingResult;
import billing.util.SetupFinishedListener;

class BillingSetupListener implements SetupFinishedListener {

    private static final String TAG = "AndroidLauncher";

    final AndroidLauncher launcher;

    BillingSetupListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d(TAG, "Setup finished.");
        if (!result.isSuccess()) {
            Log.d(TAG, "Problem setting up in-app billing: " + result);
            return;
        }
        // When billingHelper is null, billingSupported is left unset and no inventory query
        // starts.
        if (launcher.billingHelper == null) return;
        launcher.billingSupported = true;
        Log.d(TAG, "Setup successful. Querying inventory.");

        try {
            launcher.billingHelper.queryInventoryAsync(launcher.inventoryListener);
        } catch (BillingException e) {
            e.printStackTrace();
        }
    }
}
