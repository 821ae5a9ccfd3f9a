/*
 * Parses one pipe-separated BIN line into a CardBean: bin number, bank id, bank name, card length,
 * card type.
 */
package com.talvenix.xzg.web.card;

import android.text.TextUtils;

import com.talvenix.xzg.bean.CardBean;
import com.talvenix.xzg.ui.user.settings.DebugLog;

public class CardBinParser implements CardParser {
	@Override public CardBean parseCard(String line) {
		CardBean bean = null;
		try {
			if (!TextUtils.isEmpty(line)) {
				String[] strings = line.split("\\|");
				CardBean parsed = new CardBean();
				// Bank id PAB is stored as PINGAN; a line with fewer than five fields throws
				// inside the try, is logged and yields null, as does an empty line.
				if (strings[1].equals("PAB")) {
					strings[1] = "PINGAN";
				}
				parsed.setBinNumber(strings[0]);
				parsed.setBankId(strings[1]);
				parsed.setBankName(strings[2]);
				parsed.setCardNumberLength(strings[3]);
				parsed.setCardType(strings[4]);
				bean = parsed;
			}
		} catch (Exception e) {
			DebugLog.log("有问题的数据:" + line + "==");
		}
		return bean;
	}
}
