// Compile-only stand-in for the Play services internal com.google.android.gms.common.internal.f: argument checks.
package com.google.android.gms.common.internal;

public final class f {
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
