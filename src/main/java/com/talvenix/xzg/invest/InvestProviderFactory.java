/*
 * Chooses which InvestProvider serves the invest tab. Both providers are created together under
 * the class lock, and each call returns the risk-aware one when the session user has a risk test
 * and the basic one otherwise. reset clears both, so the next call builds new instances with empty
 * fragment caches.
 */
package com.talvenix.xzg.invest;

import com.talvenix.xzg.manager.UserSession;

public class InvestProviderFactory {
    private static volatile InvestProvider riskTestProvider;
    private static volatile InvestProvider plainProvider;

    public static InvestProvider getProvider() {
        InvestProvider risk = riskTestProvider;
        InvestProvider plain = plainProvider;
        // Both fields are checked because reset can clear them, and they are read again inside the
        // lock so the pair returned was set together.
        if (risk == null || plain == null) {
            synchronized (InvestProviderFactory.class) {
                if (riskTestProvider == null || plainProvider == null) {
                    plainProvider = new BasicInvestProvider();
                    riskTestProvider = new RiskAwareInvestProvider();
                }
                risk = riskTestProvider;
                plain = plainProvider;
            }
        }

        boolean hasRiskTest = UserSession.getUserInfo().isHasRiskTest();

        return hasRiskTest ? risk : plain;
    }

    public static synchronized void reset() {
        riskTestProvider = null;
        plainProvider = null;
    }
}
