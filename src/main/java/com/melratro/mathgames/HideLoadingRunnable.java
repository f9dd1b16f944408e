package com.melratro.mathgames;

import android.view.View;

class HideLoadingRunnable implements Runnable {

    final AndroidLauncher launcher;

    HideLoadingRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Calls adBanner.pause() and then hides the banner. Views must be changed on the UI thread, so
        // this is posted there.
        launcher.adBanner.pause();
        launcher.adBanner.setVisibility(View.GONE);
    }
}
