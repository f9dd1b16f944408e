// Compile-only stand-in for the Play services internal com.google.android.gms.common.api.t: connection-failed listener.
package com.google.android.gms.common.api;

public interface t {
}
