// Stands in for Play Games' LeaderboardScore: the display rank.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {

    private final String displayRank;

    LeaderboardScore(String displayRank) {
        this.displayRank = displayRank;
    }

    public String getDisplayRank() {
        return displayRank;
    }
}
