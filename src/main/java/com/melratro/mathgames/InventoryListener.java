/*
 * Handles the result of the inventory query started after billing setup. It records that the query
 * finished. On success it sets adFreeGamePurchased and premiumPurchased from whether purchases for
 * the remove_ads and premium_pro SKUs exist in the inventory.
 */
package com.melratro.mathgames;

import android.util.Log;

import billing.util.BillingResult;
import billing.util.Inventory;
import billing.util.InventoryQueryFinishedListener;
import billing.util.Purchase;

class InventoryListener implements InventoryQueryFinishedListener {

    private static final String TAG = "AndroidLauncher";

    final AndroidLauncher launcher;

    InventoryListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onInventoryQueryFinished(BillingResult result, Inventory inventory) {
        // inventoryQueried is set before the null and failure checks, so it becomes true even when
        // the helper is gone or the query failed.
        launcher.inventoryQueried = true;
        Log.d(TAG, "Query inventory finished.");
        if (launcher.billingHelper == null) return;
        if (result.isFailure()) {
            launcher.showError("Failed to query inventory: " + result);
        } else {
            Log.d(TAG, "Query inventory was successful.");
            Purchase adFreePurchase = inventory.getPurchase("remove_ads");
            launcher.adFreeGamePurchased = (adFreePurchase != null);
            Log.d(TAG, "User adFreeGamePurchased : " + launcher.adFreeGamePurchased);
            Purchase premium = inventory.getPurchase("premium_pro");
            launcher.premiumPurchased = (premium != null);
            Log.d(TAG, "User adFreeGamePurchased : " + launcher.premiumPurchased);
        }
    }
}
