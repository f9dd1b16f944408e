// Stands in for Play Games' LeaderboardScore: c() the display rank.
package com.google.android.gms.games.d;

public final class LeaderboardScore {

    private final String displayRank;

    LeaderboardScore(String displayRank) {
        this.displayRank = displayRank;
    }

    public String c() {
        return displayRank;
    }
}
