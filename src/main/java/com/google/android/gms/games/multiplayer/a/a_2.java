/*
 * Declares a parcelable interface extending f and k, holding one kept constant array of 0, 1, 2
 * and 3.
 */
package com.google.android.gms.games.multiplayer.a;

import android.os.Parcelable;

import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.common.data.f;
import com.google.android.gms.games.multiplayer.k;

public interface a_2 extends Parcelable, f, k {
  @KeepName
  int[] MATCH_TURN_STATUS_ALL = { 0, 1, 2, 3 };
}
