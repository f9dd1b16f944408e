// Stands in for Play Games' leaderboards: keeps the player's best score per leaderboard id and
// ranks the one local player. Results are posted to the callback on the main looper.
package com.google.android.gms.games.d;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> bestScores = new HashMap<>();

    /** Answers with a p result. */
    public void submitScore(String leaderboardId, long score, ResultCallback callback) {
        bestScores.merge(leaderboardId, score, Math::max);
        p result = new p(new Status(GamesStatusCodes.STATUS_OK),
                new ScoreSubmissionData(leaderboardId, bestScores.get(leaderboardId)));
        handler.post(() -> callback.onResult(result));
    }

    /** Answers with an o result; it holds no score while the player has none on that board. */
    public void loadPlayerScore(String leaderboardId, ResultCallback callback) {
        // The one local player always ranks first.
        o result = new o(bestScores.containsKey(leaderboardId) ? new LeaderboardScore("1") : null);
        handler.post(() -> callback.onResult(result));
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }
}
