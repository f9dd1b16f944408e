package com.melratro.mathgames;

class FlashInterstitialRunnable implements Runnable {

    final AndroidLauncher launcher;

    FlashInterstitialRunnable(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {

        // When admobInterstitial.a() is false, only a log line is written. No load is requested
        // here.
        if (launcher.admobInterstitial.a()) {
            System.out.println("flashInterestial() - isLoaded()");
            launcher.admobInterstitial.b();
        } else {

            System.out.println("flashInterestial() - isLoaded - NO");

        }


    }
}
