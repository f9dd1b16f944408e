// Stands in for the in-app billing library's inventory-query-finished listener.
package billing.util;

public interface InventoryQueryFinishedListener {

    void onInventoryQueryFinished(BillingResult result, Inventory inventory);
}
