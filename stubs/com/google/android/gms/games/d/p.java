// Stands in for Play Games' submit-score result (obfuscated d.p): b() status, c() data.
package com.google.android.gms.games.d;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class p implements Result {

    private final Status status;
    private final ScoreSubmissionData data;

    p(Status status, ScoreSubmissionData data) {
        this.status = status;
        this.data = data;
    }

    public Status b() {
        return status;
    }

    public ScoreSubmissionData c() {
        return data;
    }
}
