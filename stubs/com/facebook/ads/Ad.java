// Stands in for Facebook Audience Network's Ad: what an ad notice names.
package com.facebook.ads;

public interface Ad {
}
