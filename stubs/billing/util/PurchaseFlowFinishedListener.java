// Stands in for the in-app billing library's purchase-flow-finished listener.
package billing.util;

public interface PurchaseFlowFinishedListener {

    void onPurchaseFlowFinished(BillingResult result, Purchase purchase);
}
