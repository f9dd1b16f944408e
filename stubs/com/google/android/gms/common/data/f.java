// Compile-only stand-in for the Play services internal com.google.android.gms.common.data.f: a frozen-data contract.
package com.google.android.gms.common.data;

public interface f {
}
