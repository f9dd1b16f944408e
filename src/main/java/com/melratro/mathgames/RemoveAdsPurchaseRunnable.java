/*
 * Starts the billing purchase flow for the remove_ads SKU, using the same request code 10001 as
 * the premium flow, with results going to launcher.purchaseListener; a BillingException is only
 * printed.
 */
package com.melratro.mathgames;

import billing.util.BillingException;

class RemoveAdsPurchaseRunnable implements Runnable {

    final AndroidLauncher launcher;

    RemoveAdsPurchaseRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        try {
            launcher.billingHelper.launchPurchaseFlow(
                    launcher, "remove_ads", 10001,
                    launcher.purchaseListener, launcher.expectedPayload);
        } catch (BillingException e) {
            e.printStackTrace();
        }
    }
}
