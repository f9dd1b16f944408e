// Stands in for Play Games' ScoreSubmissionData: the board and the best score it now holds.
package com.google.android.gms.games.leaderboard;

public final class ScoreSubmissionData {

    private final String leaderboardId;
    private final long bestScore;

    ScoreSubmissionData(String leaderboardId, long bestScore) {
        this.leaderboardId = leaderboardId;
        this.bestScore = bestScore;
    }

    @Override
    public String toString() {
        return "leaderboard " + leaderboardId + ", best score " + bestScore;
    }
}
