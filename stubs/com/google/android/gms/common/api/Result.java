// Stands in for Google Play services' Result: what a ResultCallback is handed.
package com.google.android.gms.common.api;

public interface Result {
}
