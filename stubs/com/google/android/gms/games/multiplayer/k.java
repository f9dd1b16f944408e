// Compile-only stand-in for the Play services internal com.google.android.gms.games.multiplayer.k: a match contract.
package com.google.android.gms.games.multiplayer;

public interface k {
}
