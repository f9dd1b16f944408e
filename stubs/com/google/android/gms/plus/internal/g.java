// Compile-only stand-in for the Play services internal com.google.android.gms.plus.internal.g: the Plus client.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.s;
import com.google.android.gms.common.api.t;
import com.google.android.gms.common.internal.ad;

public class g implements k {
    public g(Context context, Looper looper, ad settings, i plusSettings, s connectionCallbacks, t failedListener) {
    }
}
