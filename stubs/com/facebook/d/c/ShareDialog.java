// Stands in for the Facebook SDK's share dialog: a shared link answers with a share result.
package com.facebook.d.c;

import com.facebook.d.b_2;

public class ShareDialog extends FacebookDialog {

    public void show(String title, String description, String url) {
        answer(new b_2());
    }
}
