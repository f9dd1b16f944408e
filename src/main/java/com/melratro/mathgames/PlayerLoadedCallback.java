package com.melratro.mathgames;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.Leaderboards;

class PlayerLoadedCallback implements ResultCallback {

    final AndroidLauncher launcher;

    PlayerLoadedCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResult(Result result) {
        // The cast throws ClassCastException for any other Result type.
        handlePlayerResult((Leaderboards.LoadPlayerScoreResult) result);
    }

    public void handlePlayerResult(Leaderboards.LoadPlayerScoreResult result) {
        // Both result and result.getScore() are checked for null. globalRank and globalRankLoaded
        // are then set together, or neither is set.
        if (result!=null && result.getScore()!=null) {
            launcher.globalRank = result.getScore().getDisplayRank();
            launcher.globalRankLoaded = true;
        }
    }
}
