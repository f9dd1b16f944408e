// Stands in for the Facebook SDK's game request dialog: a request answers with its new id.
package com.facebook.share.widget;

import java.util.UUID;

public class GameRequestDialog extends FacebookDialog {

    public void show(String message) {
        answer(new Result(UUID.randomUUID().toString()));
    }

    /** A sent request: its id. The last result whose id was read is kept. */
    public static class Result {
        private static Result lastRead;
        private final String requestId;

        Result(String requestId) {
            this.requestId = requestId;
        }

        public String getRequestId() {
            lastRead = this;
            return requestId;
        }

        /** The last result whose id was read. */
        public static Result getLastRead() {
            return lastRead;
        }
    }
}
