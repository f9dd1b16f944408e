package com.melratro.mathgames;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

class PlayerLoadedCallback implements ResultCallback {

    final AndroidLauncher launcher;

    PlayerLoadedCallback(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onResult(Result result) {
        // The cast throws ClassCastException for any other Result type.
        handlePlayerResult((com.google.android.gms.games.d.o) result);
    }

    public void handlePlayerResult(com.google.android.gms.games.d.o result) {
        // Both result and result.c() are checked for null. globalRank and globalRankLoaded are then
        // set together, or neither is set.
        if (result!=null && result.c()!=null) {
            launcher.globalRank = result.c().c();
            launcher.globalRankLoaded = true;
        }
    }
}
