// Compile-only stand-in for the Play services internal com.google.android.gms.common.util.t: collection to array.
package com.google.android.gms.common.util;

import java.util.Collection;

public final class t {
    public static String[] a(Collection<String> values) {
        return values.toArray(new String[0]);
    }
}
