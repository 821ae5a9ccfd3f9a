/*
 * A Runnable that calls updateProgressView on the MainActivity given to create each time it runs,
 * and keeps a final reference to that activity.
 */
package com.talvenix.xzg.ui.home;

final class MainActivityRunnable implements Runnable {
    private final MainActivity activity;

    private MainActivityRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static Runnable create(MainActivity activity) {
        return new MainActivityRunnable(activity);
    }

    @Override
    public void run() {
        this.activity.updateProgressView();
    }
}
