// Stands in for the Facebook SDK's game request result (obfuscated d.c.k): the request's id. The last
// result whose id was read is kept.
package com.facebook.d.c;

public class k {

    private static k lastRead;
    private final String requestId;

    k(String requestId) {
        this.requestId = requestId;
    }

    public String a() {
        lastRead = this;
        return requestId;
    }

    /** The last result whose id was read. */
    public static k getLastRead() {
        return lastRead;
    }
}
