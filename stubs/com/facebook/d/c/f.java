// Stands in for the Facebook SDK's app invite result (obfuscated d.c.f).
package com.facebook.d.c;

public class f {
}
