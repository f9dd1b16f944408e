// Compile-only stand-in for the Play services internal com.google.android.gms.common.annotation.KeepName.
package com.google.android.gms.common.annotation;

public @interface KeepName {
}
