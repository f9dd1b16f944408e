/*
 * Creates and shows a new dialog from launcher.alertBuilder each time it runs.
 */
package com.melratro.mathgames;

class ShowDialogRunnable implements Runnable {

    final AndroidLauncher launcher;

    ShowDialogRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.alertBuilder.create().show();
    }
}
