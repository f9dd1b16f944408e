// Stands in for the in-app billing client the launcher holds. It answers unpaid:
// setup succeeds, the inventory holds nothing and a purchase flow ends in failure. Only test code
// marks a SKU owned (setOwnedForTest); a later inventory query or purchase flow then returns it.
// Every answer is posted on the main looper.
package billing.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class BillingClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Purchase> owned = new HashMap<>();
    private boolean setupDone;
    private boolean disposed;

    public BillingClient(BillingListener listener) {
    }

    public void startSetup(SetupFinishedListener listener) {
        handler.post(() -> {
            setupDone = true;
            listener.onSetupFinished(new BillingResult(0, "Setup successful."));
        });
    }

    /** Queries the inventory. */
    public void queryInventoryAsync(InventoryQueryFinishedListener listener) throws BillingException {
        checkReady("queryInventory");
        Inventory inventory = new Inventory(owned);
        handler.post(() -> listener.onInventoryQueryFinished(
                new BillingResult(0, "Inventory refresh successful."), inventory));
    }

    /** Launches the purchase flow for sku; nothing is paid unless test code marked it owned. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            PurchaseFlowFinishedListener listener, String payload) throws BillingException {
        checkReady("launchPurchaseFlow");
        Purchase purchase = owned.get(sku);
        BillingResult result = purchase != null ? new BillingResult(0, "Success")
                : new BillingResult(1, "Purchase not paid");
        handler.post(() -> listener.onPurchaseFlowFinished(result, purchase));
    }

    public void dispose() {
        disposed = true;
    }

    /** For test code only: marks sku owned, bought with the given developer payload. */
    public void setOwnedForTest(String sku, String developerPayload) {
        owned.put(sku, new Purchase(sku, developerPayload));
    }

    private void checkReady(String operation) throws BillingException {
        if (!setupDone || disposed) {
            throw new BillingException("Billing not ready for " + operation);
        }
    }
}
