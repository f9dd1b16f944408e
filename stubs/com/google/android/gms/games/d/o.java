// Stands in for Play Games' load-player-score result (obfuscated d.o): c() the player's score.
package com.google.android.gms.games.d;

import com.google.android.gms.common.api.Result;

public final class o implements Result {

    private final LeaderboardScore score;

    o(LeaderboardScore score) {
        this.score = score;
    }

    public LeaderboardScore c() {
        return score;
    }
}
