package com.talvenix.xzg.ui.account.property;

/**
 * Each run runs the same pending action again, so running it twice runs it twice.
 */
final class AddBankcardTaskRunnable implements Runnable {
    private final Runnable owner;

    private AddBankcardTaskRunnable(Runnable pendingAction) {
        this.owner = pendingAction;
    }

    public static Runnable create(Runnable pendingAction) {
        return new AddBankcardTaskRunnable(pendingAction);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.run();
    }
}
