// Stands in for the in-app billing library's BillingException: a call the client cannot take now.
package billing.util;

public class BillingException extends Exception {

    public BillingException(String message) {
        super(message);
    }
}
