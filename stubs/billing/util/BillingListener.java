// Stands in for the in-app billing library's BillingListener: what the billing client is made with.
package billing.util;

public interface BillingListener {
}
