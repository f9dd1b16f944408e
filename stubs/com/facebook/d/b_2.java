// Stands in for the Facebook SDK's share result (obfuscated d.b_2).
package com.facebook.d;

public class b_2 {
}
