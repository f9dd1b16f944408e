// Compile-only stand-in for the Play services internal com.google.android.gms.common.internal.ad: a client's settings.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import java.util.Set;

public abstract class ad {
    public abstract Account b();

    public abstract Set<String> e();
}
