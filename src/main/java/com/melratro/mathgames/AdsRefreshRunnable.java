package com.melratro.mathgames;

/**
 * Wraps launcher.gameHelper.beginUserInitiatedSignIn() so it can be posted to a handler or another thread.
 */
class AdsRefreshRunnable implements Runnable {

    final AndroidLauncher launcher;

    AdsRefreshRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.gameHelper.beginUserInitiatedSignIn();
    }
}
