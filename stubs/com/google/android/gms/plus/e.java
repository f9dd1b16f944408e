// Compile-only stand-in for the Play services internal com.google.android.gms.plus.e: the Plus options.
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.List;

public final class e {
    final List<String> b = new ArrayList<String>();
}
