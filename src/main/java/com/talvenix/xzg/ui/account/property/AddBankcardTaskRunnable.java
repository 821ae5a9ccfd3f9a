package com.talvenix.xzg.ui.account.property;

/**
 * Each run calls execute on the same PendingAction, so running it twice executes twice.
 */
final class AddBankcardTaskRunnable implements Runnable {
    private final AddBankcardActivity.PendingAction owner;

    private AddBankcardTaskRunnable(AddBankcardActivity.PendingAction pendingAction) {
        this.owner = pendingAction;
    }

    public static Runnable create(AddBankcardActivity.PendingAction pendingAction) {
        return new AddBankcardTaskRunnable(pendingAction);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.execute();
    }
}
