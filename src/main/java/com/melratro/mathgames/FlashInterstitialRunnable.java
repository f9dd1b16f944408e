package com.melratro.mathgames;

class FlashInterstitialRunnable implements Runnable {

    final AndroidLauncher launcher;

    FlashInterstitialRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {

        // When admobInterstitial.isLoaded() is false, only a log line is written. No load is requested
        // here.
        if (launcher.admobInterstitial.isLoaded()) {
            System.out.println("flashInterestial() - isLoaded()");
            launcher.admobInterstitial.show();
        } else {

            System.out.println("flashInterestial() - isLoaded - NO");

        }


    }
}
