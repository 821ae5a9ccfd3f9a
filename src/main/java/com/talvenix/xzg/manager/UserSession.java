/*
 * Keeps the logged-in user's profile in the local user SharedPreferences and in one lazily built
 * UserInfo cache that the rest of the app reads through static getters. loadUserInfo rebuilds that
 * cache from preferences, decrypting the sensitive fields with a DesCipher keyed by the device id,
 * and the save methods encrypt the same fields before writing them. Single-field savers write the
 * preference first and then patch the cached object. The bulk savers commit and then reload the
 * whole cache from preferences. logout and checkLoginStatus remove the stored keys and drop the
 * cache, so the next read yields default values.
 */
package com.talvenix.xzg.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.Unicorn;
import com.talvenix.common.AppConfig;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.UserPrefsUtils;
import com.talvenix.common.util.crypto.DesCipher;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.PeopleTypeInfo;
import com.talvenix.xzg.bean.UserInfo;
import com.talvenix.xzg.helper.GestureLock;
import com.talvenix.xzg.helper.PreferenceHelper;
import com.talvenix.xzg.invest.InvestProviderFactory;
import com.talvenix.xzg.mine.HoldViewFactory;

/**
 * 用户信息管理
 */
public class UserSession {

    /**
     * Shared cache of the user profile. null means it has not been loaded yet or the user has
     * logged out. It is volatile so that a value assigned under the lock in getUserInfo, or
     * reassigned by the bulk savers and logout, is seen by other threads.
     */
    private volatile static UserInfo cachedUserInfo;
    /**
     * Created once when the class initialises, using whatever TApplication.deviceId holds at that
     * moment. Every encryptValue and decryptValue call shares this instance, as do the direct
     * encrypt calls in saveEmail, saveMobileNo and saveAddress.
     */
    private static DesCipher cipher = DesCipher.newInstance(TApplication.deviceId);

    public static boolean loginChecked = false;

    public static UserInfo getUserInfo() {
        // Double-checked locking: the unsynchronised check skips the lock once a value exists, and
        // the second check inside the lock stops two racing threads from both loading.
        // loadUserInfo never returns null, so after this the result is non-null until logout
        // clears it.
        if (cachedUserInfo == null) {
            synchronized (UserInfo.class) {
                if (cachedUserInfo == null) {
                    cachedUserInfo = loadUserInfo();
                }
            }
        }
        return cachedUserInfo;
    }

    public static String getMctCustNo() {
        return getUserInfo().getMctcustno();
    }

    public static int getBindBankCount() {
        // A null or empty stored count is treated as 0; otherwise the string is parsed, e.g. a
        // decrypted "3" gives 3. Because loadUserInfo falls back to "0" when decryption fails,
        // that case also ends as 0.
        return TextUtils.isEmpty(getUserInfo().getBindbankmount()) ? 0 : StringUtils.parseInt(getUserInfo().getBindbankmount());
    }

    public static String getEmail() {
        return getUserInfo().getEmail();
    }

    public static String getAddress() {
        return getUserInfo().getAddr();
    }

    public static String getSessionKey() {
        return getUserInfo().getSessionkey();
    }

    /**
     * 是否设置交易密码
     */
    public static boolean hasTradePassword() {
        // Only the stored value 1 counts as set; 0, which is also the default when the key is
        // missing, means not set.
        return getUserInfo().getHastradepasswd() == 1;
    }

    private static UserInfo loadUserInfo() {
        // Builds a fresh UserInfo from preferences alone, without touching the cache. Fields saved
        // through encryptValue must be read back through decryptValue, and the rest are plain
        // strings or ints, so each key has to be read the same way it is written.
        SharedPreferences userPrefs = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());

        UserInfo userInfo = new UserInfo();

        UserInfo.ForeignerInfo foreignerInfo = new UserInfo.ForeignerInfo();

        // Encrypted strings are read and then decrypted; a value that fails to decrypt becomes the
        // given default, which is null for most fields.
        userInfo.setMctcustno(decryptValue(userPrefs.getString("KEY_MCTCUSTNO", ""), null));
        userInfo.setXzginvaliddt(decryptValue(userPrefs.getString("key_xzginvaliddt", ""), null));
        userInfo.setSptype(userPrefs.getInt("KEY_SPTYPE", 0));
        userInfo.setSpzlpaytype(userPrefs.getInt("KEY_SPZLPAYTYPE", 0));
        userInfo.setIdno(decryptValue(userPrefs.getString("KEY_IDNO", ""), null));
        userInfo.setSessionkey(decryptValue(userPrefs.getString("KEY_SESSIONKEY", ""), null));
        userInfo.setLoginId(decryptValue(userPrefs.getString("KEY_LOGIN_ID", ""), null));
        userInfo.setHastradepasswd(userPrefs.getInt("KEY_HASTRADEPASSWD1", 0));
        // A missing status reads as "C"; resetCustSt writes "N".
        userInfo.setCustst(userPrefs.getString("KEY_CUSTST", "C"));
        userInfo.setCustname(decryptValue(userPrefs.getString("KEY_INVNM", ""), null));
        userInfo.setMobileno(decryptValue(userPrefs.getString("KEY_MOBILENO", ""), null));
        userInfo.setCusttitlenm(userPrefs.getString("KEY_CUSTTITLENM", ""));
        userInfo.setTitletime(userPrefs.getString("KEY_TITLETIME", ""));
        userInfo.setTitleicon(userPrefs.getString("KEY_TITLEICON", ""));
        userInfo.setTitleachievement(userPrefs.getString("KEY_TITLE_ACHIEVEMENT", ""));
        userInfo.setTitleshareurl(userPrefs.getString("KEY_TITLESHAREURL", ""));
        userInfo.setTitleshareicon(userPrefs.getString("KEY_TITLESHAREICON", ""));
        userInfo.setTitletexttop(userPrefs.getString("KEY_TITLETEXTTOP", ""));
        userInfo.setTitletextbottom(userPrefs.getString("KEY_TITLETEXTBOTTOM", ""));
        userInfo.setEmail(decryptValue(userPrefs.getString("KEY_EMAIL", ""), null));
        userInfo.setXzgrisklevel(userPrefs.getInt("KEY_RISK_LEVEL", 0));
        userInfo.setXzgevaldate(userPrefs.getString("XZG_RISKDATE", ""));
        // Falls back to "0" rather than null when decryption fails, so getBindBankCount still
        // returns 0.
        userInfo.setBindbankmount(decryptValue(userPrefs.getString("BIND_BANKMOUNT", ""), "0"));
        // An absent key yields -1 here, while the other int fields in this method default to 0.
        userInfo.setSpxzgtype(userPrefs.getInt("XZG_SPXZGTYPE", -1));
        userInfo.setUnreadcount(userPrefs.getInt("XZG_UNREADCOUNT", 0));
        userInfo.setAddr(decryptValue(userPrefs.getString("KEY_ADDRESS", ""), null));
        userInfo.setAge(decryptValue(userPrefs.getString("KEY_AGE", ""), null));
        userInfo.setInvestor_class(userPrefs.getString("XZG_INVESTOR_CLASS", "1"));
        userInfo.setInvestorauthstatus(userPrefs.getString("key_investorauthstatus", ""));
        userInfo.setAssetcheckstatus(userPrefs.getString("key_assetcheckstatus", ""));

        foreignerInfo.setResidenttype(userPrefs.getString("xzg_foreigner_residenttype", "0"));
        foreignerInfo.setSurname(userPrefs.getString("xzg_foreigner_surname", ""));
        foreignerInfo.setFirstname(userPrefs.getString("xzg_foreigner_firstname", ""));
        foreignerInfo.setPermanentaddress(userPrefs.getString("xzg_foreigner_permanentaddress", ""));
        foreignerInfo.setBirthplacechinese(userPrefs.getString("xzg_foreigner_birthplacechinese", ""));
        foreignerInfo.setBirthplaceenglish(userPrefs.getString("xzg_foreigner_birthplaceenglish", ""));
        foreignerInfo.setCanprovidetaxpayeridno(userPrefs.getString("xzg_foreigner_canprovidetaxpayeridno", "1"));
        foreignerInfo.setTaxpayercountry(userPrefs.getString("xzg_foreigner_taxpayercountry", ""));
        foreignerInfo.setTaxpayeridno(userPrefs.getString("xzg_foreigner_taxpayeridno", ""));
        foreignerInfo.setFailprovidereason(userPrefs.getString("xzg_foreigner_failprovidereason", ""));
        foreignerInfo.setFailprovidedesc(userPrefs.getString("xzg_foreigner_failprovidedesc", ""));
        foreignerInfo.setWriter(userPrefs.getString("xzg_foreigner_writer", "0"));

        // The foreigner block is always attached, even when none of its keys exist, so
        // getForeignerinfo on a loaded profile returns an object filled with the defaults above.
        userInfo.setForeignerinfo(foreignerInfo);

        return userInfo;
    }

    public static void saveSpxzgType(int spxzgtype) {
        // Writes to preferences before touching the cache. If the cache is empty, getUserInfo
        // reloads it and already sees the new value, and setting it again does no harm. The
        // single-field savers that follow use the same order.
        saveInt("XZG_SPXZGTYPE", spxzgtype);
        getUserInfo().setSpxzgtype(spxzgtype);
    }

    public static void saveRiskLevel(int newRiskLevel) {
        saveInt("KEY_RISK_LEVEL", newRiskLevel);
        getUserInfo().setXzgrisklevel(newRiskLevel);
    }

    public static void saveInvalidDate(String invalidDate) {
        // Stored encrypted but cached in plain form, matching how loadUserInfo decrypts this key.
        saveString("key_xzginvaliddt", encryptValue(invalidDate, null));
        getUserInfo().setXzginvaliddt(invalidDate);
    }

    public static void saveUnreadCount(int newUnreadCount) {
        saveInt("XZG_UNREADCOUNT", newUnreadCount);
        getUserInfo().setUnreadcount(newUnreadCount);
    }

    public static void resetCustSt() {
        saveString("KEY_CUSTST", "N");
        getUserInfo().setCustst("N");
    }

    public static void saveHasTradePassword(boolean hasTradePassword) {
        // Maps the flag onto the 1/0 int that hasTradePassword compares against.
        int hasTr = hasTradePassword ? 1 : 0;
        saveInt("KEY_HASTRADEPASSWD1", hasTr);
        getUserInfo().setHastradepasswd(hasTr);
    }

    public static void saveBindBankCount(String count) {
        // Encrypts with "0" as the fallback, mirroring the default used when loading, while the
        // cache keeps the plain count string.
        saveString("BIND_BANKMOUNT", encryptValue(count, "0"));
        getUserInfo().setBindbankmount(count);
    }

    private static void saveString(String key, String value) {
        SharedPreferences userPrefs = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putString(key, value);
        // commit writes synchronously, so a loadUserInfo that runs afterwards reads the new value.
        editor.commit();
    }

    private static void saveInt(String key, int value) {
        SharedPreferences userPrefs = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 检测登陆状态
     *
     * @return 是否已登陆
     */
    public static boolean checkLoginStatus() {
        // A failed decryption gives null here, which isEmpty treats the same as a missing number.
        boolean hasMctCustNo = !TextUtils.isEmpty(getMctCustNo());
        boolean loginFlag = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance()).getBoolean("KEY_LOGIN_STAUTS", false);

        boolean logged = hasMctCustNo && loginFlag;

        // Only the inconsistent state is repaired: login flag set but no customer number. Example:
        // flag true and an empty number gives logged false, so account data, the gesture setting
        // and the gesture lock are all cleared. With the flag false, nothing claims to be logged
        // in and cleanup is skipped.
        if (!logged && loginFlag) {
            //自动登出
            saveLoginStatus(false);
            // logout removes the login flag again and drops the cache, so the next getUserInfo
            // loads the reset values.
            UserSession.logout();
            PreferenceHelper.clearAccountInfo();
            PreferenceHelper.putBoolean(AppConfig.appContext, "useGuesture", false);
            new GestureLock(AppConfig.appContext).clear();
        }
        return logged;
    }

    public static void saveLoginStatus(boolean isSuccess) {
        // Sets only the login flag; checkLoginStatus also needs a decryptable customer number
        // before it reports the user as logged in.
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("KEY_LOGIN_STAUTS", isSuccess);
        editor.commit();
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo bean) {
        // Stores the login profile in one commit, including the session key, customer number and
        // login id, and sets the login flag to true. The title fields, risk date and investor
        // class are not written here; saveFullUserInfo writes them.
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        // Each sensitive string goes through encryptValue; if encryption throws, the key receives
        // the fallback instead, which is null except for the bank count.
        editor.putString("KEY_SESSIONKEY", encryptValue(bean.getSessionkey(), null));
        editor.putString("KEY_MCTCUSTNO", encryptValue(bean.getMctcustno(), null));
        editor.putString("key_xzginvaliddt", encryptValue(bean.getXzginvaliddt(), null));
        editor.putString("KEY_CUSTST", bean.getCustst());
        editor.putString("KEY_INVNM", encryptValue(bean.getCustname(), null));
        editor.putString("KEY_IDNO", encryptValue(bean.getIdno(), null));
        editor.putString("KEY_MOBILENO", encryptValue(bean.getMobileno(), null));
        editor.putInt("KEY_RISK_LEVEL", bean.getXzgrisklevel());
        editor.putString("KEY_EMAIL", encryptValue(bean.getEmail(), null));
        editor.putBoolean("KEY_HASRISKTEST", bean.isHasRiskTest());
        editor.putInt("KEY_HASTRADEPASSWD1", bean.getHastradepasswd());
        editor.putString("KEY_LOGIN_ID", encryptValue(bean.getLoginId(), null));
        editor.putInt("KEY_SPTYPE", bean.getSptype());
        editor.putInt("KEY_SPZLPAYTYPE", bean.getSpzlpaytype());
        editor.putBoolean("KEY_LOGIN_STAUTS", true);
        editor.putInt("XZG_SPXZGTYPE", bean.getSpxzgtype());
        editor.putInt("XZG_UNREADCOUNT", bean.getUnreadcount());
        editor.putString("key_investorauthstatus", bean.getInvestorauthstatus());
        editor.putString("key_assetcheckstatus", bean.getAssetcheckstatus());
        editor.putString("KEY_ADDRESS", encryptValue(bean.getAddr(), null));
        editor.putString("KEY_AGE", encryptValue(bean.getAge(), null));
        editor.putString("BIND_BANKMOUNT", encryptValue(bean.getBindbankmount(), "0"));

        // A null foreigner block leaves any previously stored foreigner keys unchanged.
        if (bean.getForeignerinfo() != null) {
            editor.putString("xzg_foreigner_residenttype", bean.getForeignerinfo().getResidenttype());
            editor.putString("xzg_foreigner_surname", bean.getForeignerinfo().getSurname());
            editor.putString("xzg_foreigner_firstname", bean.getForeignerinfo().getFirstname());
            editor.putString("xzg_foreigner_permanentaddress", bean.getForeignerinfo().getPermanentaddress());
            editor.putString("xzg_foreigner_birthplacechinese", bean.getForeignerinfo().getBirthplacechinese());
            editor.putString("xzg_foreigner_birthplaceenglish", bean.getForeignerinfo().getBirthplaceenglish());
            editor.putString("xzg_foreigner_canprovidetaxpayeridno", bean.getForeignerinfo().getCanprovidetaxpayeridno());
            editor.putString("xzg_foreigner_taxpayercountry", bean.getForeignerinfo().getTaxpayercountry());
            editor.putString("xzg_foreigner_taxpayeridno", bean.getForeignerinfo().getTaxpayeridno());
            editor.putString("xzg_foreigner_failprovidereason", bean.getForeignerinfo().getFailprovidereason());
            editor.putString("xzg_foreigner_failprovidedesc", bean.getForeignerinfo().getFailprovidedesc());
            editor.putString("xzg_foreigner_writer", bean.getForeignerinfo().getWriter());
        }

        editor.commit();
        // Reloads instead of caching bean directly, so the cache holds exactly what a later load
        // would produce, including decryption fallbacks and fields this method does not write.
        cachedUserInfo = loadUserInfo();
    }

    public static void saveEmail(String email) {
        // Unlike encryptValue there is no fallback value here: the exception is swallowed and
        // email keeps the value it already had.
        try {
            email = cipher.encrypt(email);
        } catch (Exception ignored) {
        }
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_EMAIL", email);
        editor.commit();
        // Reloading the whole cache makes the decrypted email visible to readers along with every
        // other stored field.
        cachedUserInfo = loadUserInfo();
    }

    public static void saveMobileNo(String mobileno) {
        try {
            mobileno = cipher.encrypt(mobileno);
        } catch (Exception ignored) {
        }
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_MOBILENO", mobileno);
        editor.commit();
        cachedUserInfo = loadUserInfo();
    }

    public static void saveAddress(String addr) {
        try {
            addr = cipher.encrypt(addr);
        } catch (Exception ignored) {
        }
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_ADDRESS", addr);
        editor.commit();
        cachedUserInfo = loadUserInfo();
    }

    public static void saveForeignerInfo(PeopleTypeInfo peopleTypeInfo) {
        // Writes the foreigner fields as plain strings under the same keys loadUserInfo reads into
        // ForeignerInfo, then reloads the cache so getForeignerinfo reflects them.
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("xzg_foreigner_residenttype", peopleTypeInfo.getResidenttype());
        editor.putString("xzg_foreigner_surname", peopleTypeInfo.getSurname());
        editor.putString("xzg_foreigner_firstname", peopleTypeInfo.getFirstname());
        editor.putString("xzg_foreigner_permanentaddress", peopleTypeInfo.getPermanentaddress());
        editor.putString("xzg_foreigner_birthplacechinese", peopleTypeInfo.getBirthplacechinese());
        editor.putString("xzg_foreigner_birthplaceenglish", peopleTypeInfo.getBirthplaceenglish());
        editor.putString("xzg_foreigner_canprovidetaxpayeridno", peopleTypeInfo.getCanprovidetaxpayeridno());
        editor.putString("xzg_foreigner_taxpayercountry", peopleTypeInfo.getTaxpayercountry());
        editor.putString("xzg_foreigner_taxpayeridno", peopleTypeInfo.getTaxpayeridno());
        editor.putString("xzg_foreigner_failprovidereason", peopleTypeInfo.getFailprovidereason());
        editor.putString("xzg_foreigner_failprovidedesc", peopleTypeInfo.getFailprovidedesc());
        editor.putString("xzg_foreigner_writer", peopleTypeInfo.getWriter());
        editor.commit();
        cachedUserInfo = loadUserInfo();
    }

    public static void saveFullUserInfo(UserInfo bean) {
        // Refreshes the profile details. It writes the title, risk date and investor class fields,
        // but it does not touch the session key, customer number, login id, pay types, email or
        // login flag, so those keep whatever saveUserInfo stored.
        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("KEY_CUSTST", bean.getCustst());
        editor.putString("KEY_INVNM", encryptValue(bean.getCustname(), null));
        editor.putString("key_xzginvaliddt", encryptValue(bean.getXzginvaliddt(), null));
        editor.putString("KEY_IDNO", encryptValue(bean.getIdno(), null));
        editor.putString("KEY_MOBILENO", encryptValue(bean.getMobileno(), null));
        editor.putInt("KEY_RISK_LEVEL", bean.getXzgrisklevel());
        editor.putBoolean("KEY_HASRISKTEST", bean.isHasRiskTest());
        editor.putInt("KEY_HASTRADEPASSWD1", bean.getHastradepasswd());
        editor.putString("KEY_CUSTTITLENM", bean.getCusttitlenm());
        editor.putString("KEY_TITLETIME", bean.getTitletime());
        editor.putString("KEY_TITLEICON", bean.getTitleicon());
        editor.putString("KEY_TITLE_ACHIEVEMENT", bean.getTitleachievement());
        editor.putString("KEY_TITLESHAREURL", bean.getTitleshareurl());
        editor.putString("KEY_TITLESHAREICON", bean.getTitleshareicon());
        editor.putString("KEY_TITLETEXTTOP", bean.getTitletexttop());
        editor.putString("KEY_TITLETEXTBOTTOM", bean.getTitletextbottom());

        editor.putString("BIND_BANKMOUNT", encryptValue(bean.getBindbankmount(), "0"));
        editor.putString("XZG_RISKDATE", bean.getXzgevaldate());
        editor.putString("KEY_ADDRESS", encryptValue(bean.getAddr(), null));
        editor.putString("KEY_AGE", encryptValue(bean.getAge(), null));

        editor.putInt("XZG_SPXZGTYPE", bean.getSpxzgtype());
        editor.putInt("XZG_UNREADCOUNT", bean.getUnreadcount());
        editor.putString("XZG_INVESTOR_CLASS", bean.getInvestor_class());
        editor.putString("key_assetcheckstatus", bean.getAssetcheckstatus());
        editor.putString("key_investorauthstatus", bean.getInvestorauthstatus());

        // As in saveUserInfo, a null foreigner block keeps the stored foreigner keys as they were.
        if (bean.getForeignerinfo() != null) {
            editor.putString("xzg_foreigner_residenttype", bean.getForeignerinfo().getResidenttype());
            editor.putString("xzg_foreigner_surname", bean.getForeignerinfo().getSurname());
            editor.putString("xzg_foreigner_firstname", bean.getForeignerinfo().getFirstname());
            editor.putString("xzg_foreigner_permanentaddress", bean.getForeignerinfo().getPermanentaddress());
            editor.putString("xzg_foreigner_birthplacechinese", bean.getForeignerinfo().getBirthplacechinese());
            editor.putString("xzg_foreigner_birthplaceenglish", bean.getForeignerinfo().getBirthplaceenglish());
            editor.putString("xzg_foreigner_canprovidetaxpayeridno", bean.getForeignerinfo().getCanprovidetaxpayeridno());
            editor.putString("xzg_foreigner_taxpayercountry", bean.getForeignerinfo().getTaxpayercountry());
            editor.putString("xzg_foreigner_taxpayeridno", bean.getForeignerinfo().getTaxpayeridno());
            editor.putString("xzg_foreigner_failprovidereason", bean.getForeignerinfo().getFailprovidereason());
            editor.putString("xzg_foreigner_failprovidedesc", bean.getForeignerinfo().getFailprovidedesc());
            editor.putString("xzg_foreigner_writer", bean.getForeignerinfo().getWriter());
        }

        editor.commit();
        // Reloads so the cache combines these new values with the keys this method left untouched.
        cachedUserInfo = loadUserInfo();
    }

    /**
     * 登出
     */
    public static void logout() {
        // Logs out of the Unicorn SDK first, then removes the profile keys in a single commit.
        Unicorn.logout();

        SharedPreferences preferences = UserPrefsUtils.getLocalUserPrefs(TApplication.getInstance());
        SharedPreferences.Editor editor = preferences.edit();
        // The list also removes keys that no method here writes, such as year, risk,
        // KEY_BANK_COUNT and IS_USE_GESTURE_PASSWORD, so account data stored under those names
        // elsewhere is cleared too.
        editor.remove("KEY_IDNO");
        editor.remove("KEY_INVNM");
        editor.remove("KEY_SESSIONKEY");
        editor.remove("KEY_MCTCUSTNO");
        editor.remove("key_xzginvaliddt");
        editor.remove("KEY_MOBILENO");
        editor.remove("KEY_CUSTST");
        editor.remove("KEY_RISK_LEVEL");
        editor.remove("KEY_LOGIN_STAUTS");
        editor.remove("KEY_HASRISKTEST");
        editor.remove("KEY_PZB_ABLE_BALANCE");
        editor.remove("KEY_HASTRADEPASSWD1");
        editor.remove("IS_USE_GESTURE_PASSWORD");
        editor.remove("KEY_CUSTTITLENM");
        editor.remove("KEY_TITLETIME");
        editor.remove("KEY_TITLEICON");
        editor.remove("KEY_TITLE_ACHIEVEMENT");
        editor.remove("KEY_SHOW_TITLE_DIALOG");
        editor.remove("KEY_SPTYPE");
        editor.remove("KEY_SPZLPAYTYPE");
        editor.remove("KEY_TITLESHAREICON");
        editor.remove("KEY_TITLESHAREURL");
        editor.remove("year");
        editor.remove("risk");
        editor.remove("KEY_EMAIL");
        editor.remove("KEY_BANK_COUNT");
        editor.remove("XZG_SPXZGTYPE");
        editor.remove("KEY_AGE");
        editor.remove("XZG_UNREADCOUNT");

        editor.remove("BIND_BANKMOUNT");
        editor.remove("KEY_TITLETEXTTOP");
        editor.remove("KEY_TITLETEXTBOTTOM");
        editor.remove("KEY_ADDRESS");
        editor.remove("KEY_LOGIN_ID");
        editor.remove("XZG_INVESTOR_CLASS");
        editor.remove("XZG_RISKDATE");
        editor.remove("key_investorauthstatus");
        editor.remove("key_assetcheckstatus");

        // Removing the foreigner keys makes the next load rebuild ForeignerInfo from its defaults,
        // e.g. residenttype "0" and canprovidetaxpayeridno "1".
        editor.remove("xzg_foreigner_residenttype");
        editor.remove("xzg_foreigner_surname");
        editor.remove("xzg_foreigner_firstname");
        editor.remove("xzg_foreigner_permanentaddress");
        editor.remove("xzg_foreigner_birthplacechinese");
        editor.remove("xzg_foreigner_birthplaceenglish");
        editor.remove("xzg_foreigner_canprovidetaxpayeridno");
        editor.remove("xzg_foreigner_taxpayercountry");
        editor.remove("xzg_foreigner_taxpayeridno");
        editor.remove("xzg_foreigner_failprovidereason");
        editor.remove("xzg_foreigner_failprovidedesc");
        editor.remove("xzg_foreigner_writer");

        editor.commit();

        // After the commit, clears state kept outside these preferences: the stored risk bean and
        // the state that the two factories drop in reset.
        PreferenceHelper.clearRiskBean(TApplication.getInstance());

        HoldViewFactory.reset();
        InvestProviderFactory.reset();
        // Dropping the cache makes the next getUserInfo rebuild from the emptied preferences, so
        // every getter returns its load-time default, e.g. 0 for the unread count and -1 for
        // spxzgtype.
        cachedUserInfo = null;

    }

    private static String encryptValue(String value, String defValue) {
        // Returns defValue whenever the cipher throws; callers pass null for most fields and "0"
        // for the bank count.
        String target = defValue;
        try {
            target = cipher.encrypt(value);
        } catch (Exception ignored) {
        }
        return target;
    }

    public static String decryptValue(String value, String defValue) {
        // Public counterpart of encryptValue: any exception from decrypt yields defValue instead
        // of propagating, which is why loadUserInfo never fails on a stored value that cannot be
        // decrypted.
        String target = defValue;
        try {
            target = cipher.decrypt(value);
        } catch (Exception ignored) {
        }
        return target;
    }
}
