/*
 * Handles the end of a purchase flow. It first checks that the helper still exists, the result
 * succeeded and the payload verifies. It then clears the pending banner, hides the ad banner, sets
 * the flag for the bought SKU, shows a dialog and saves the purchase state.
 */
package com.melratro.mathgames;

import android.util.Log;

import billing.util.BillingResult;
import billing.util.Purchase;
import billing.util.PurchaseFlowFinishedListener;

class PurchaseFinishedListener implements PurchaseFlowFinishedListener {

    private static final String TAG = "AndroidLauncher";

    final AndroidLauncher launcher;

    PurchaseFinishedListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPurchaseFlowFinished(BillingResult result, Purchase purchase) {
        Log.d(TAG, "Purchase finished: " + result + ", purchase: "
                + purchase);

        // if we were disposed of in the meantime, quit.
        if (launcher.billingHelper == null) return;

        if (result.isFailure()) {
            Log.d(TAG, "Error purchasing: " + result);
            return;
        }
        if (!launcher.verifyPurchasePayload(purchase)) {
            launcher.showError("Error purchasing. Authenticity verification failed.");
            return;
        }

        Log.d(TAG, "Purchase successful.");

        // Clearing bannerShowPending before hiding stops AdLoadListener from showing the banner
        // again when a later ad loads.
        launcher.bannerShowPending=false;

        launcher.hideAdBanner();

        // A SKU other than remove_ads or premium_pro sets no flag and shows no dialog, but
        // saveAdFreePurchase still runs.
        if (purchase.getSku().equals("remove_ads")) {
            Log.d(TAG, "Purchase is SKU_Ads_Free_Game.");
            launcher.adFreeGamePurchased = true;
            launcher.showAlertDialog("Congragulations! App is Ads free");

        }
        else if (purchase.getSku().equals("premium_pro")) {
            Log.d(TAG, "Purchase is PREMIUM.");
            launcher.premiumPurchased = true;
            launcher.showAlertDialog("Congragulations! App is premium");
        }

        launcher.saveAdFreePurchase();

    }
}
