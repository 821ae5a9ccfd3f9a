package com.talvenix.xzg.ui.home;

/**
 * A Runnable whose only work is calling reloadUserInfo on the fragment.
 */
final class MineFragmentRunnable implements Runnable {
    private final MineFragment fragment;

    private MineFragmentRunnable(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public static Runnable create(MineFragment fragment) {
        return new MineFragmentRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.reloadUserInfo();
    }
}
