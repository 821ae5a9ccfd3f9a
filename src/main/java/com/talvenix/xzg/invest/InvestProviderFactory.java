package com.talvenix.xzg.invest;

import com.talvenix.xzg.manager.UserSession;

public class InvestProviderFactory {
    private static InvestProvider riskTestProvider;
    private static InvestProvider plainProvider;

    public static InvestProvider getProvider() {
        if (riskTestProvider == null) {
            synchronized (InvestProviderFactory.class) {
                if (riskTestProvider == null) {
                    riskTestProvider = new RiskAwareInvestProvider();
                    plainProvider = new BasicInvestProvider();
                }
            }
        }

        boolean hasRiskTest = UserSession.getUserInfo().isHasRiskTest();

        return hasRiskTest ? riskTestProvider : plainProvider;
    }

    public static void reset() {
        riskTestProvider = null;
        plainProvider = null;
    }
}
