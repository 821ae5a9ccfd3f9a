/*
 * Loads a bank-card BIN table from a text file into a process-wide singleton, finds the entry
 * whose bin number is the longest prefix of a card number, and can rewrite the file sorted. The
 * file's first line is a version string and each later line is parsed by CardBinParser, which
 * drops lines it rejects. findMatch reads through the cache, and its prefix walk expects entries
 * sorted by bin number, the order saveCardFile writes.
 */
package com.talvenix.xzg.web.card;

import com.talvenix.xzg.bean.CardBean;
import com.talvenix.xzg.bean.CardBinMatchBean;
import com.talvenix.xzg.bean.CardFile;
import com.talvenix.xzg.helper.IoUtils;
import com.talvenix.xzg.manager.StoragePaths;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public class CardBinManager {
	private CardParser parser;
	private String filePath;
	private CardFile cardFile;

	private static volatile CardBinManager instance;

	private CardBinManager() {
		parser = new CardBinParser();
	}

	public static CardBinManager getInstance() {
		if (instance == null) {
			synchronized (CardBinManager.class) {
				if (instance == null) {
					// The path is set before the instance is published to the volatile field, so
					// no thread sees an instance without one.
					CardBinManager created = new CardBinManager();
					String filePath = StoragePaths.dataDir + "/bankCardBin.txt";
					created.setFilePath(filePath);
					instance = created;
				}
			}
		}
		return instance;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * reload为false且已有缓存时直接返回缓存，否则重新读取文件
	 */
	public CardFile loadCardFile(File file, boolean reload) {
		CardFile cardFile = null;
		// With reload false a cached table is returned without touching the file; a missing file
		// returns null and leaves any cache as it was.
		if (reload || this.cardFile == null) {
			if (file.exists()) {
				String line;
				List<CardBean> beans = new ArrayList<>();
				FileInputStream fis = null;
				InputStreamReader isr = null;
				BufferedReader br = null;
				try {
					cardFile = new CardFile();
					cardFile.setFilePath(file.getAbsolutePath());
					fis = new FileInputStream(file);
					isr = new InputStreamReader(fis);
					br = new BufferedReader(isr);
					int i = 0;
					while ((line = br.readLine()) != null) {
						if (i != 0) {
							CardBean cardBean = parser.parseCard(line);
							if (cardBean != null) {
								beans.add(cardBean);
							}
						} else {
							cardFile.setVersion(line);
						}
						i++;
					}
					cardFile.setCardBeans(beans);

					// The cache is replaced only after the whole file has been read, so a read
					// error returns null but keeps the previous table.
					this.cardFile = cardFile;
				} catch (FileNotFoundException e) {
					cardFile = null;
					e.printStackTrace();
				} catch (IOException e) {
					cardFile = null;
					e.printStackTrace();
				} finally {
					IoUtils.closeQuietly(br, isr, fis);
				}
			}
		} else {
			cardFile = this.cardFile;
		}
		return cardFile;
	}

	public CardFile loadCardFileCached(File file) {
		// Passes reload true, so every call rereads the file.
		return loadCardFile(file, true);
	}

	public void saveCardFile(File file) {
		CardFile cardFile = loadCardFileCached(file);
		if (cardFile != null) {
			List<CardBean> beans = cardFile.getCardBeans();
			// The list is sorted in place and is the same list now held as the cache, so the
			// cached table ends up sorted too.
			Collections.sort(beans, BinNumberComparator.getInstance());

			FileOutputStream fos = null;
			OutputStreamWriter writer = null;
			BufferedWriter bw = null;
			try {
				File sourceFile = new File(cardFile.getFilePath());
				fos = new FileOutputStream(sourceFile);
				writer = new OutputStreamWriter(fos);
				bw = new BufferedWriter(writer);
				bw.write(cardFile.getVersion());
				bw.newLine();

				for (CardBean bean : beans) {
					// Fields are written in the order CardBinParser reads them back, separated by
					// "|".
					String line = bean.getBinNumber() + "|" +
							bean.getBankId() + "|" +
							bean.getBankName() + "|" +
							bean.getCardNumberLength() + "|" +
							bean.getCardType();
					bw.write(line);
					bw.flush();

					//最后一条之后不换行
					if (beans.indexOf(bean) != beans.size() - 1) {
						bw.newLine();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				IoUtils.closeQuietly(bw, writer, fos);
			}
		}
	}

	//按照binNumber的自然排序排列
	static int compareByBinNumber(CardBean lhs, CardBean rhs) {
		// String comparison, so "62" sorts before "621", which sorts before "63".
		return lhs.getBinNumber().compareTo(rhs.getBinNumber());
	}

	/**
	 * 搜索银行卡bin码的对应
	 */
	public CardBinMatchBean findMatch(String str) {
		CardBinMatchBean result = new CardBinMatchBean();
		CardFile cardFile = loadCardFile(new File(filePath), false);
		if (cardFile != null) {
			List<CardBean> cardBeans = cardFile.getCardBeans();
			// Example with sorted bins 621, 6214, 6215, 622 and card 6214123: 621 matches and 6214
			// follows it, so 621 is recorded and the loop continues; 6214 matches and 6215 does
			// not extend it, so 6214 is the result. Card 6219 records 621, finds nothing longer,
			// and keeps it.
			for (int i = 0; i < cardBeans.size(); i++) {
				CardBean cardBean = cardBeans.get(i);
				if (str.startsWith(cardBean.getBinNumber())) {
					//下一条bin码以当前bin码开头时，继续尝试匹配更长的bin码
					if (i != cardBeans.size() - 1) {
						CardBean nextBean = cardBeans.get(i + 1);
						if (nextBean.getBinNumber().startsWith(cardBean.getBinNumber()) && !str.equals(cardBean.getBinNumber())) {
							//尚无匹配或当前bin码更长时，先记下当前这条
							if (result.getMatchBean() == null || result.getMatchBean().getBinNumber().length() < cardBean.getBinNumber().length()) {
								result.setMatchBean(cardBean);
							}
							continue;
						}
					}

					result.setMatchBean(cardBean);
					break;
				}
			}
		}

		// Null is returned when the file is missing or unreadable, or no bin number is a prefix of
		// the input.
		if (result.getMatchBean() != null) {
			return result;
		} else {
			return null;
		}
	}
}
