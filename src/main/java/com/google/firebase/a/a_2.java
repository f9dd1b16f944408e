/*
 * Wraps a qi delegate, passing it to f.a before storing it in a final field.
 */
package com.google.firebase.a;

import com.google.android.gms.crypto.qi;
import com.google.android.gms.common.internal.f;

public final class a_2
{
  private final qi a;
  
  public a_2(qi delegate)
  {
    f.a(delegate);
    a = delegate;
  }
}
