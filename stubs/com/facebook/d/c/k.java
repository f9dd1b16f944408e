// Stands in for the Facebook SDK's game request result (obfuscated d.c.k): the request's id.
package com.facebook.d.c;

public class k {

    private final String requestId;

    k(String requestId) {
        this.requestId = requestId;
    }

    public String a() {
        return requestId;
    }
}
