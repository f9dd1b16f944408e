// Stands in for Play Games' leaderboards: keeps the player's best score per leaderboard id and
// ranks the one local player. Results are posted to the callback on the main looper.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> bestScores = new HashMap<>();

    /** Answers with a SubmitScoreResult. */
    public void submitScore(String leaderboardId, long score, ResultCallback callback) {
        bestScores.merge(leaderboardId, score, Math::max);
        SubmitScoreResult result = new SubmitScoreResult(new Status(GamesStatusCodes.STATUS_OK),
                new ScoreSubmissionData(leaderboardId, bestScores.get(leaderboardId)));
        handler.post(() -> callback.onResult(result));
    }

    /** Answers with a LoadPlayerScoreResult; it holds no score while the player has none on that board. */
    public void loadPlayerScore(String leaderboardId, ResultCallback callback) {
        // The one local player always ranks first.
        LoadPlayerScoreResult result = new LoadPlayerScoreResult(bestScores.containsKey(leaderboardId) ? new LeaderboardScore("1") : null);
        handler.post(() -> callback.onResult(result));
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    /** The answer to submitScore: its status and the board's score data. */
    public static final class SubmitScoreResult implements Result {
        private final Status status;
        private final ScoreSubmissionData data;

        SubmitScoreResult(Status status, ScoreSubmissionData data) {
            this.status = status;
            this.data = data;
        }

        public Status getStatus() {
            return status;
        }

        public ScoreSubmissionData getScoreData() {
            return data;
        }
    }

    /** The answer to loadPlayerScore: the player's score, or null. */
    public static final class LoadPlayerScoreResult implements Result {
        private final LeaderboardScore score;

        LoadPlayerScoreResult(LeaderboardScore score) {
            this.score = score;
        }

        public LeaderboardScore getScore() {
            return score;
        }
    }
}
