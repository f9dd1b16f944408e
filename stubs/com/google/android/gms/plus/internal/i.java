// Compile-only stand-in for the Play services internal com.google.android.gms.plus.internal.i: the settings the Plus client is built with.
package com.google.android.gms.plus.internal;

public class i {
    public i(String accountName, String[] scopes, String[] actions, String[] hints, String packageName, String callingPackage, String locale, PlusCommonExtras extras) {
    }
}
