// Stands in for the Play Games sign-in client the launcher holds: sign-in succeeds at once, and
// the leaderboards are reached through it.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public class GamesClient {

    private final Leaderboards leaderboards = new Leaderboards();
    private boolean signedIn;

    public void beginUserInitiatedSignIn() {
        signedIn = true;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void signOut() {
        signedIn = false;
    }

    public Leaderboards getLeaderboards() {
        return leaderboards;
    }
}
