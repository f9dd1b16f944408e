/*
 * Starts the billing purchase flow for the premium_pro SKU with request code 10001 and sends the
 * result to launcher.purchaseListener; a BillingException is only printed.
 */
package com.melratro.mathgames;

import billing.util.BillingException;

class PremiumPurchaseRunnable implements Runnable {

    final AndroidLauncher launcher;

    PremiumPurchaseRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        try {
            launcher.billingHelper.launchPurchaseFlow(
                    launcher, "premium_pro", 10001,
                    launcher.purchaseListener, launcher.expectedPayload);
        } catch (BillingException e) {
            e.printStackTrace();
        }
    }
}
