package com.talvenix.xzg.ui.account.property;

/**
 * Shows the bank dialog in the mode given at creation; the value is fixed then, so later changes are not seen.
 */
final class AddBankcardDelayedRunnable implements Runnable {
    private final AddBankcardActivity activity;
    private final int value;

    private AddBankcardDelayedRunnable(AddBankcardActivity addBankcardActivity, int i) {
        this.activity = addBankcardActivity;
        this.value = i;
    }

    public static Runnable create(AddBankcardActivity addBankcardActivity, int i) {
        return new AddBankcardDelayedRunnable(addBankcardActivity, i);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.showBankDialog(this.value);
    }
}
