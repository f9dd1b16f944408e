// Stands in for the Facebook SDK's share dialog: a shared link answers with a share result.
package com.facebook.share.widget;

import com.facebook.share.Sharer;

public class ShareDialog extends FacebookDialog {

    public void show(String title, String description, String url) {
        answer(new Sharer.Result());
    }
}
