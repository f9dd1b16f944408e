package com.melratro.mathgames;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;

class ScoreSubmitCallback implements ResultCallback {

    final AndroidLauncher launcher;

    ScoreSubmitCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResult(Result result) {
        // The cast throws ClassCastException for any other Result type.
        handleScoreResult((com.google.android.gms.games.d.p) result);
    }

    public void handleScoreResult(com.google.android.gms.games.d.p scoreResult) {
        // Only STATUS_OK leads on to accessGooglePlayRank; any other status just logs. Both
        // branches call scoreResult.c().toString(), so c() must not be null.
        if (scoreResult.b().e() == GamesStatusCodes.STATUS_OK) {
            Log.e("AndroidLauncher",
                    "score submitted successfully: " + scoreResult.c().toString());
            launcher.accessGooglePlayRank();
        } else {
            Log.e("AndroidLauncher", "error submitting score: " + scoreResult.c().toString());
        }
    }
}
