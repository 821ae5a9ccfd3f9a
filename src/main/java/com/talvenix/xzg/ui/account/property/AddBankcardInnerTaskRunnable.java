/*
 * Wraps a CardBinLookupTask so its updateUi can be posted as a Runnable; each run calls updateUi
 * on the same task held since creation.
 */
package com.talvenix.xzg.ui.account.property;

final class AddBankcardInnerTaskRunnable implements Runnable {
    private final AddBankcardActivity.CardBinLookupTask owner;

    private AddBankcardInnerTaskRunnable(AddBankcardActivity.CardBinLookupTask cardBinLookupTask) {
        this.owner = cardBinLookupTask;
    }

    public static Runnable create(AddBankcardActivity.CardBinLookupTask cardBinLookupTask) {
        return new AddBankcardInnerTaskRunnable(cardBinLookupTask);
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.updateUi();
    }
}
