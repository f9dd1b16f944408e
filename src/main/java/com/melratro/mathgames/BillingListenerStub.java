/*
 * Implements BillingListener without adding any methods; it only keeps the launcher passed to its
 * constructor.
 */
package com.melratro.mathgames;

import billing.util.BillingListener;

class BillingListenerStub implements BillingListener {

    final AndroidLauncher launcher;

    BillingListenerStub(AndroidLauncher launcher) {
        this.launcher = launcher;
    }
}
