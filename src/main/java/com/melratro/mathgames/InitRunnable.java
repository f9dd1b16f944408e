/*
 * Runnable that, when run, asks the launcher to show a Facebook interstitial.
 */
package com.melratro.mathgames;

class InitRunnable implements Runnable {

    final AndroidLauncher launcher;

    InitRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {

        launcher.showFacebookInterstitial();

    }
}
