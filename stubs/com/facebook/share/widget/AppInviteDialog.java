// Stands in for the Facebook SDK's app invite dialog: an invite answers with an invite result.
package com.facebook.share.widget;

public class AppInviteDialog extends FacebookDialog {

    public void show(String appLinkUrl) {
        answer(new Result());
    }

    /** A sent invite. */
    public static class Result {
    }
}
