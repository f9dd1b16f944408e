// Compile-only stand-in for the Play services internal com.google.android.gms.crypto.qi: the delegate firebase.a.a_2 holds.
package com.google.android.gms.crypto;

public interface qi {
}
