/*
 * Handles the result of a leaderboard score submission. The generic Result is cast to
 * SubmitScoreResult. A successful submission is followed by a request for the player's Google Play
 * rank via launcher.accessGooglePlayRank.
 */
package com.melratro.mathgames;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.Leaderboards;

class ScoreSubmitCallback implements ResultCallback {

    final AndroidLauncher launcher;

    ScoreSubmitCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResult(Result result) {
        // A result of any other type makes this cast throw ClassCastException.
        handleScoreResult((Leaderboards.SubmitScoreResult) result);
    }

    public void handleScoreResult(Leaderboards.SubmitScoreResult scoreResult) {
        // Only STATUS_OK leads on to accessGooglePlayRank; any other status just logs. Both
        // branches call scoreResult.getScoreData().toString(), so getScoreData() must not be null.
        if (scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
            Log.e("AndroidLauncher",
                    "score submitted successfully: " + scoreResult.getScoreData().toString());
            // Asking for the rank only after STATUS_OK means a failed submit triggers no rank
            // request.
            launcher.accessGooglePlayRank();
        } else {
            Log.e("AndroidLauncher", "error submitting score: " + scoreResult.getScoreData().toString());
        }
    }
}
