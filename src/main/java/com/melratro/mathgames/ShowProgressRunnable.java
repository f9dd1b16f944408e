package com.melratro.mathgames;

import android.view.View;

class ShowProgressRunnable implements Runnable {

    final AndroidLauncher launcher;

    ShowProgressRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
     // Calls adBanner.resume() and then shows the banner. Views must be changed on the UI thread, so
     // this is posted there.
     launcher.adBanner.resume();
    launcher.adBanner.setVisibility(View.VISIBLE);
    }
}
