/*
 * Static helpers that each send one POST request to HTTPUrl.SERVICE_URL for login, registration,
 * passwords, SMS codes and customer profile data. Every method starts from HttpManager.post(),
 * adds a bizcode that selects the server operation plus its own fields, then builds the request
 * and executes it with the caller's HttpCallback, which receives the outcome. Methods that carry a
 * password first encrypt it with the DesCipher instance and let BadPaddingException or
 * IllegalBlockSizeException reach the caller. Some requests are authenticated through setAuth with
 * a session key and customer number, taken either from arguments or from the shared UserSession
 * state at call time.
 */
package com.talvenix.xzg.api;

import com.talvenix.common.http.HttpManager;
import com.talvenix.common.http.callback.HttpCallback;
import com.talvenix.common.http.loader.PostLoader;
import com.talvenix.common.mvpbase.model.Model;
import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.crypto.DesCipher;
import com.talvenix.xzg.HTTPUrl;
import com.talvenix.xzg.bean.PeopleTypeInfo;
import com.talvenix.xzg.helper.PushTokenHelper;
import com.talvenix.xzg.manager.UserSession;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * @description 登录、开户、账号相关请求
 */

public class AccountApi extends BaseRequests implements Model {

    /**
     * 密码登录
     *
     * @param usr_id
     * @param password
     * @param callback
     */
    public static void login(String usr_id, String password, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher des = DesCipher.getInstance();
        // Encryption runs before the request is built, so if encrypt throws, the exception
        // propagates out of login and nothing is sent.
        String pwdEncrytr = des.encrypt(password);
        // The push token is read from PushTokenHelper at the moment of login and sent as appkey
        // along with the encrypted password.
        HttpManager.post().addParam("bizcode", "2301").addParam("idno", usr_id).
                addParam("passwd", pwdEncrytr).addParam("sessionkey", "").
                addParam("devicetype", "Android").
                addParam("appkey", PushTokenHelper.getPushToken())
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 密码验证
     *
     * @param usr_id
     * @param password
     * @param callback
     */
    public static void checkPassword(String usr_id, String password, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher des = DesCipher.getInstance();
        String pwdEncrytr = des.encrypt(password);
        // Same encryption step as login, but only the id and password are sent, with no device or
        // push fields.
        HttpManager.post().addParam("bizcode", "2317").addParam("idno", usr_id).
                addParam("passwd", pwdEncrytr).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 客户强制信息更新
     *
     * @param mobileno
     * @param addr
     * @param mctcustno
     * @param sessionkey
     * @param residenttype
     * @param callback
     */
    public static void updateAddress(String mobileno, String addr, String mctcustno, String sessionkey, String residenttype, HttpCallback callback) {
        // Authentication uses the sessionkey and mctcustno given by the caller rather than
        // UserSession, and mctcustno is also repeated as a plain field.
        HttpManager.post().setAuth(sessionkey, mctcustno)
                .addParam("mobileno", mobileno)
                .addParam("addr", addr)
                .addParam("mctcustno", mctcustno)
                .addParam("residenttype", residenttype)
                .addParam("bizcode", "2347").setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 发送短信验证码
     *
     * @param mobileno
     * @param smsbizcode
     * @param callback
     */
    public static void sendSmsCode(String mobileno, String smsbizcode, HttpCallback callback) {
        // The builder is kept in a variable so that a field can be added conditionally before
        // build is called.
        PostLoader post = HttpManager.post().addParam("bizcode", "3011").addParam("mobileno", mobileno).
                addParam("smsbizcode", smsbizcode).setUrl(HTTPUrl.SERVICE_URL);
        // The customer number is attached only when UserSession reports a logged-in user; an
        // anonymous caller sends just the mobile number and smsbizcode.
        if (UserSession.checkLoginStatus())
            post.addParam("mctcustno", UserSession.getMctCustNo());
        post.build().execute(callback);
    }

    /**
     * 验证手机验证码
     *
     * @param mobileno
     * @param authcode
     * @param smsbizcode
     * @param callback
     */
    public static void verifySmsCode(String mobileno, String authcode, String smsbizcode, HttpCallback callback) {
        // Sent without setAuth, so it can be used before the user has a session.
        HttpManager.post().addParam("bizcode", "3013").addParam("mobileno", mobileno)
                .addParam("authcode", authcode).addParam("smsbizcode", smsbizcode).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 验证手机验证码，附带mctcustno
     *
     * @param mobileno
     * @param authcode
     * @param smsbizcode
     * @param mctcustno
     * @param callback
     */
    public static void verifySmsCodeForCustomer(String mobileno, String authcode, String smsbizcode, String mctcustno, HttpCallback callback) {
        // Same bizcode as verifySmsCode; the only difference is the extra mctcustno field.
        HttpManager.post().addParam("bizcode", "3013").addParam("mobileno", mobileno)
                .addParam("authcode", authcode).addParam("smsbizcode", smsbizcode).addParam("mctcustno", mctcustno).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 手机注册
     *
     * @param mobileno
     * @param passwd
     * @param from     0代表手机号第一步注册，1代表设置密码注册
     * @param callback
     */
    public static void registerMobile(String mobileno, String passwd, String from, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher des = DesCipher.getInstance();
        String pwdEncrytr = des.encrypt(passwd);
        // The from value is passed through unchanged; per the parameter doc, "0" is the first step
        // and "1" is the password-setting step.
        HttpManager.post().addParam("bizcode", "2009").addParam("mobileno", mobileno).addParam("from", from).
                addParam("passwd", pwdEncrytr).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 初始化/重置交易密码
     *
     * @param custid
     * @param passwd
     * @param callback
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static void setTradePassword(String custid, String passwd, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher desCipher = DesCipher.getInstance();
        String pwdEncrypt = desCipher.encrypt(passwd);
        // The account is identified by custid here, while the other password calls use mctcustno.
        HttpManager.post().addParam("bizcode", "2331").addParam("custid", custid).addParam("passwd", pwdEncrypt).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 修改交易密码接口
     *
     * @param custno
     * @param oldpasswd
     * @param newpasswd
     * @param callback
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static void changePassword(String custno, String oldpasswd, String newpasswd, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher desCipher = DesCipher.getInstance();
        String oldEncrytPsw = desCipher.encrypt(oldpasswd);
        // Both passwords go through the same cipher instance; if either encryption fails, the
        // method throws before any request exists.
        String newEncrytPsw = desCipher.encrypt(newpasswd);
        HttpManager.post().addParam("bizcode", "2305").addParam("mctcustno", custno)
                .addParam("passwd", oldEncrytPsw).addParam("newpasswd", newEncrytPsw).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 重置登录、交易密码接口
     *
     * @param custno
     * @param skey
     * @param pswd
     * @param callback
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static void resetPassword(String custno, String skey, String pswd, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher desCipher = DesCipher.getInstance();
        String encrytPsw = desCipher.encrypt(pswd);
        // Unlike changePassword, this call carries setAuth with the caller's skey and custno, so
        // it needs a valid session key.
        HttpManager.post().addParam("bizcode", "2329").addParam("mctcustno", custno).
                addParam("passwd", encrytPsw).setAuth(skey, custno).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 发送短信验证码后重设密码
     *
     * @param custno
     * @param skey
     * @param pswd
     * @param callback
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static void resetPasswordWithCode(String custno, String skey, String pswd, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher desCipher = DesCipher.getInstance();
        String encrytPsw = desCipher.encrypt(pswd);
        // Identical in shape to resetPassword except for the bizcode, so which server flow runs
        // depends only on that code.
        HttpManager.post().addParam("bizcode", "2333").addParam("mctcustno", custno).
                addParam("passwd", encrytPsw).setAuth(skey, custno).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 登录情况下修改交易、登录密码
     *
     * @param mctcustno
     * @param skey
     * @param oldpswd
     * @param pswd
     * @param callback
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     */
    public static void modifyPassword(String mctcustno, String skey, String oldpswd, String pswd, HttpCallback callback) throws BadPaddingException, IllegalBlockSizeException {
        DesCipher desCipher = DesCipher.getInstance();
        String oEncrytPsw = desCipher.encrypt(oldpswd);
        String nEncrytPsw = desCipher.encrypt(pswd);
        // The old password travels in passwd and the new one in newpasswd; swapping the arguments
        // would send them reversed.
        HttpManager.post().addParam("bizcode", "2327").addParam("passwd", oEncrytPsw).
                addParam("newpasswd", nEncrytPsw).addParam("mctcustno", mctcustno).setAuth(skey, mctcustno).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 绑定AppKey
     *
     * @param mctcustno
     * @param skey
     * @param appkey
     * @param callback
     */
    public static void bindAppKey(String mctcustno, String skey, String appkey, HttpCallback callback) {
        DesCipher desCipher = DesCipher.getInstance();
        // The appkey is sent as given, without encryption, and the request is authenticated with
        // the caller's skey.
        HttpManager.post().addParam("bizcode", "2311").addParam("mctcustno", mctcustno)
                .addParam("appkey", appkey).setAuth(skey, mctcustno).setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 修改手机号码
     *
     * @param mctcustno
     * @param skey
     * @param originPhone
     * @param newPhone
     * @param code
     * @param callback
     */
    public static void changeMobileNo(String mctcustno, String skey, String originPhone, String newPhone, String code, HttpCallback callback) {
        DesCipher desCipher = DesCipher.getInstance();
        // The new number goes in mobileno and the old one in oldmobileno, and the smsbizcode is
        // fixed to "003", so the code in authcode must have been issued under that type.
        HttpManager.post()
                .addParam("bizcode", "3033")
                .addParam("mctcustno", mctcustno)
                .addParam("mobileno", newPhone)
                .addParam("oldmobileno", originPhone)
                .addParam("authcode", code)
                .addParam("smsbizcode", "003")
                .setAuth(skey, mctcustno)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 客户开户状态查询
     *
     * @param callback
     */
    public static void fetchAccountStatus(HttpCallback callback) {
        // Only the bizcode is sent, with no customer fields or auth, so the server must resolve
        // the account from the request itself.
        HttpManager.post().addParam("bizcode", "3039")
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }


    /**
     * 邮箱绑定修改
     *
     * @param email
     * @param callback
     */
    public static void bindEmail(String email, HttpCallback callback) {
        // The customer number and session key come from UserSession when the call is made, so a
        // stale or logged-out session is sent as is.
        HttpManager.post().addParam("bizcode", "3031")
                .addParam("mctcustno", UserSession.getMctCustNo())
                .addParam("email", email)
                .setUrl(HTTPUrl.SERVICE_URL)
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .build().execute(callback);
    }

    /**
     * 查询客户信息
     *
     * @param mctcustno
     * @param sessionkey
     * @param callback
     */
    public static void queryCustomerInfo(String mctcustno, String sessionkey, HttpCallback callback) {
        // Both the field and the auth use the caller's mctcustno, which keeps the two consistent.
        HttpManager.post().addParam("bizcode", "2309")
                .addParam("mctcustno", mctcustno).setUrl(HTTPUrl.SERVICE_URL)
                .setAuth(sessionkey, mctcustno).build().execute(callback);
    }


    /**
     * 开户接口 - 验证姓名、身份证号和手机号码
     *
     * @param name
     * @param idNo
     * @param mobile
     * @param callback
     */
    public static void verifyIdentity(String name, String idNo, String mobile, HttpCallback callback) {
        // Sent without auth, since it runs during account opening before a session exists.
        HttpManager.post().addParam("bizcode", "3035")
                .addParam("invnm", name)
                .addParam("idno", idNo)
                .addParam("mobileno", mobile)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 提交税务信息
     *
     * @param info
     * @param callback
     */
    public static void submitTaxInfo(PeopleTypeInfo info, HttpCallback callback) {
        // Every field is read from info, so a null info throws NullPointerException before the
        // request is built; the customer number and auth come from UserSession.
        HttpManager.post().addParam("bizcode", "2351")
                .addParam("mctcustno", UserSession.getMctCustNo())
                .addParam("surname", info.getSurname())
                .addParam("firstname", info.getFirstname())
                .addParam("permanentaddress", info.getPermanentaddress())
                .addParam("birthplacechinese", info.getBirthplacechinese())
                .addParam("birthplaceenglish", info.getBirthplaceenglish())
                .addParam("canprovidetaxpayeridno", info.getCanprovidetaxpayeridno())
                .addParam("taxpayercountry", info.getTaxpayercountry())
                .addParam("taxpayeridno", info.getTaxpayeridno())
                .addParam("failprovidereason", info.getFailprovidereason())
                .addParam("failprovidedesc", info.getFailprovidedesc())
                .addParam("residenttype", info.getResidenttype())
                .addParam("writer", info.getWriter())
                .addParam("addr", info.getAddr())
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 设备上报
     * @param deviceid
     * @param devicetype
     * @param macid
     * @param packagename
     * @param custno
     * @param callback
     */
    public static void reportDevice(String deviceid, String devicetype, String macid, String packagename, String custno, HttpCallback callback) {
        // Device details are sent without auth, and custno is passed through as given.
        HttpManager.post().addParam("bizcode", "3041")
                .addParam("deviceid", deviceid)
                .addParam("devicetype", devicetype)
                .addParam("macid", macid)
                .addParam("packagename", packagename)
                .addParam("custno", custno)
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 按custid查询账户详情
     *
     * @param custid
     * @param callback
     */
    public static void queryAccountDetail(String custid, HttpCallback callback) {
        // The account is looked up by custid alone, with no session attached.
        HttpManager.post()
                .addParam("custid", custid)
                .addParam("bizcode", "2357")
                .setUrl(HTTPUrl.SERVICE_URL).build().execute(callback);
    }

    /**
     * 查询用户服务信息
     *
     * @param servicetype 服务类型，为空时不传
     * @param callback
     */
    public static void queryServiceInfo(String servicetype, HttpCallback callback) {
        // The builder is held in p so that servicetype can be added after the common fields and
        // before build.
        PostLoader p = HttpManager.post();
        p.addParam("bizcode", "1191")
                .addParam("mctcustno", UserSession.getMctCustNo())
                .setAuth(UserSession.getSessionKey(), UserSession.getMctCustNo())
                .setUrl(HTTPUrl.SERVICE_URL);
        // servicetype is added only when StringUtils.isNotEmpty accepts it, so an empty value
        // leaves the field out rather than sending it blank.
        if (StringUtils.isNotEmpty(servicetype))
            p.addParam("servicetype", servicetype);

        // build and execute must come after the optional field; adding a parameter after build
        // would not reach the request.
        p.build().execute(callback);
    }
}
