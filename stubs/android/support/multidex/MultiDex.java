// Stands in for the support library's MultiDex: every class is on one class path, so there is
// nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
