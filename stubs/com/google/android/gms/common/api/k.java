// Compile-only stand-in for the Play services internal com.google.android.gms.common.api.k: an API's client.
package com.google.android.gms.common.api;

public interface k {
}
