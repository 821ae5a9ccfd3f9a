/*
 * Turns one table line into a CardBean; CardBinManager drops null results.
 */
package com.talvenix.xzg.web.card;

import com.talvenix.xzg.bean.CardBean;

/**
 * Description: 银行卡bin码解析
 */

public interface CardParser {
	CardBean parseCard(String line);
}
