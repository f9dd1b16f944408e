// Stands in for the Facebook SDK's game request dialog: a request answers with its new id.
package com.facebook.d.c;

import java.util.UUID;

public class GameRequestDialog extends FacebookDialog {

    public void show(String message) {
        answer(new k(UUID.randomUUID().toString()));
    }
}
