// Compile-only stand-in for the Play services internal com.google.android.gms.common.api.g: builds an API's client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ad;

public abstract class g {
    public abstract int a();

    public abstract k a(Context context, Looper looper, ad settings, Object options, s connectionCallbacks, t failedListener);
}
