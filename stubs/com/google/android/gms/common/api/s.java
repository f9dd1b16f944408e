// Compile-only stand-in for the Play services internal com.google.android.gms.common.api.s: connection callbacks.
package com.google.android.gms.common.api;

public interface s {
}
