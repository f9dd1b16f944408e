// Stands in for the in-app billing library's setup-finished listener.
package billing.util;

public interface SetupFinishedListener {

    void onSetupFinished(BillingResult result);
}
