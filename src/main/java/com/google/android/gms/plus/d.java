/*
 * Builds an internal g client from connection settings, optional e options and the calling app's
 * package name; the untyped a() overload narrows its arguments and hands off to the typed one.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.s;
import com.google.android.gms.common.api.t;
import com.google.android.gms.common.internal.ad;
import com.google.android.gms.plus.internal.PlusCommonExtras;

final class d
  extends com.google.android.gms.common.api.g
{
  @Override
  public int a()
  {
    return 2;
  }
  
  @Override
  public k a(Context context, Looper looper, ad settings, Object options, s connectionCallbacks, t failedListener)
  {
    // Casts the untyped options to e and delegates, so options of any other type throw
    // ClassCastException.
    return a(context, looper, settings, (e)options, connectionCallbacks, failedListener);
  }
  
  public com.google.android.gms.plus.internal.g a(Context context, Looper looper, ad settings, e options, s connectionCallbacks, t failedListener)
  {
    // Null options become a fresh e, so options.b below is never read through a null reference.
    if (options == null) {
      options = new e();
    }
    // The i config gets settings.b().name, settings.e() passed through t.a, options.b copied into
    // a String array, an empty array, the package name twice, null and a new PlusCommonExtras.
    return new com.google.android.gms.plus.internal.g(context, looper, settings, new com.google.android.gms.plus.internal.i(settings.b().name, com.google.android.gms.common.util.t.a(settings.e()), (String[])
      options.b.toArray(new String[0]), new String[0], context
      .getPackageName(), context
      .getPackageName(), null, new PlusCommonExtras()), connectionCallbacks, failedListener);
  }
}
