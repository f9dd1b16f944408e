// Compile-only stand-in for the Play services internal com.google.android.gms.c.mw: the step mz, nb, nd and nh implement.
package com.google.android.gms.c;

interface mw {
    void a(byte[] input, byte[] output);
}
