// Compile-only stand-in for the Play services internal com.google.android.gms.plus.internal.PlusCommonExtras.
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
