/*
 * Reports user actions in the app as named analytics events. Each public report method fills a
 * fresh SensorsEventBuilder with key/value properties, sets an event name and calls track().
 * Several of them share private helpers that pre-fill the entrance page name (the Activity's
 * simple class name), the page title and the position, and many also attach the current login
 * state from UserSession. The two attach methods install focus listeners on EditText fields. Those
 * listeners call back into the reportFocusChange variants, which keep the time of the field's last
 * focus change in its view tag to work out how long the field held focus.
 */
package com.talvenix.xzg.analytics;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.talvenix.common.log.jlog.util.TimeUtils;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.helper.SensorsEventBuilder;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.LeadActivity;

/**
 * Every member is static and the class keeps no fields, so the only state carried between calls is
 * the timestamp stored in each tracked EditText's view tag.
 */
public class TrackingEvents {

    /**
     * Shared prefix for page-scoped events. The page title is read from activity.getTitle() at the
     * moment of the call, so it reflects whatever title the activity shows then. The position
     * argument fills entrance_position_name.
     */
    private static SensorsEventBuilder buildPageEvent(Activity activity, CharSequence position) {
        return new SensorsEventBuilder(activity, 2)
                .put("entrance_pageview_name", activity.getClass().getSimpleName())
                .put("entrance_pageview_title", activity.getTitle())
                .put("entrance_position_name", position);
    }



    /**
     * Writes the same three keys as buildPageEvent, but the title comes from the caller instead of
     * the activity, so the reported title need not match the activity's window title.
     */
    private static SensorsEventBuilder buildPageEventWithTitle(Activity activity, CharSequence pageTitle, CharSequence position) {
        return new SensorsEventBuilder(activity, 2)
                .put("entrance_pageview_name", activity.getClass().getSimpleName())
                .put("entrance_pageview_title", pageTitle)
                .put("entrance_position_name", position);
    }



    /**
     * Backs both reportStartRegister and reportStartLogin. Unlike the helpers above, it uses the
     * one-argument builder constructor and puts step by step instead of chaining. The page title
     * and position name are fixed literal strings and are not read from the activity, so these two
     * events carry the same title and position whichever screen sends them.
     */
    private static SensorsEventBuilder buildRegisterStepEvent(Activity activity, CharSequence position) {
        SensorsEventBuilder b = new SensorsEventBuilder(activity);
        b.put("entrance_pageview_name", activity.getClass().getSimpleName());
        b.put("entrance_pageview_title", "\u6ce8\u518c/\u767b\u5f55");
        b.put("entrance_position_name", "\u4e0b\u4e00\u6b65");
        return b;
    }

    /**
     * Writes the same keys as buildPageEventWithTitle but uses the one-argument
     * SensorsEventBuilder constructor. Since it is private and reportServiceDetails is its only
     * caller, changing it affects only that event.
     */
    private static SensorsEventBuilder buildEvent(Activity activity, CharSequence pageTitle, CharSequence position) {
        return new SensorsEventBuilder(activity)
                .put("entrance_pageview_name", activity.getClass().getSimpleName())
                .put("entrance_pageview_title", pageTitle)
                .put("entrance_position_name", position);
    }

    /**
     * 输入框点击事件
     * @param activity 页面
     * @param position 位置
     * @param hasFocus 获得焦点还是失去焦点
     * @param textLength 文本长度
     * @param duration 停留时长
     */
    public static void reportTextViewClick(Activity activity, CharSequence position, boolean hasFocus,
                                           int textLength, long duration) {
        // Unlike the focus listeners, the caller supplies the position, text length and duration
        // directly, so no view tag is read or written here and the caller does its own timing.
        SensorsEventBuilder builder = buildPageEvent(activity, position)
                .put("is_already_login", UserSession.checkLoginStatus())
                .put("textview_focus_state", hasFocus) //获得焦点还是失去焦点
                .put("text_length", textLength); //文本长度
        // The duration is sent only when it is nonzero and hasFocus is false. It
        // arrives in milliseconds and is sent as seconds, e.g. 2500 becomes 2.5f.
        if (duration != 0 && !hasFocus) {
            builder.put("article_check_duration", duration / 1000f); //停留时长
        }
        builder.event("ClientClickTextView")
                .track();
    }

    /**
     * 输入框获得或者失去焦点
     */
    public static void attachFocusListener(Activity activity, EditText editText) {
        // setOnFocusChangeListener keeps only one listener per view, so calling this replaces any
        // focus listener already on the field, including one installed by
        // attachFocusListenerWithPosition. From then on, the field's plain view tag is used as
        // reportFocusChange's timestamp store.
        editText.setOnFocusChangeListener(EditTextFocusListener.create(editText, activity));
    }

    /**
     * Runs on every focus gain and loss. The field's unkeyed view tag holds the time of the
     * previous change, and on a loss that time is subtracted from now to give how long the field
     * was focused. Example: a gain at 10000 ms stores 10000; a loss at 12500 ms gives 2500 ms,
     * which is sent as 2.5f seconds.
     */
    static void reportFocusChange(EditText editText, Activity activity, View v, boolean hasFocus) {
        long duration = 0;
        // A missing tag, a tag of another type (for example one stored on this view by other code)
        // or a focus gain all leave duration at 0, and the duration property is then left out.
        if (editText.getTag() != null && editText.getTag() instanceof Long && !hasFocus) {
            //获得焦点,下次失去焦点时间 - 上次获得焦点时间
            long tagTime = (Long) editText.getTag();
            // This is the elapsed milliseconds since the stored change. The stored time is
            // refreshed on gains and on losses, so it measures from the latest change.
            duration = System.currentTimeMillis() - tagTime;
        }
        // This runs after the read and on both gain and loss, so the next loss measures from the
        // most recent change. It overwrites any object stored with setTag(Object) on this field.
        // Keyed tags such as R.id.error_info are held separately and stay untouched.
        editText.setTag(System.currentTimeMillis());

        // The field's hint is used as the position name. The text length is read at the moment of
        // the change, so on a loss it is the length the user left in the field.
        SensorsEventBuilder sensorsEventBuilder = buildPageEvent(activity, editText.getHint())
                .put("is_already_login", UserSession.checkLoginStatus())
                .put("textview_focus_state", hasFocus) //获得焦点还是失去焦点
                .put("text_length", editText.getText().length()); //文本长度
        // note_information is sent only when some code has stored an object under the
        // R.id.error_info key on this field, and that object is passed as is.
        if (editText.getTag(R.id.error_info) != null) {
            sensorsEventBuilder.put("note_information", editText.getTag(R.id.error_info));
        }
        // Zero means either that nothing was measured or that the loss fell in the same
        // millisecond as the stored time; in both cases no duration property is sent.
        if (duration != 0) {
            sensorsEventBuilder.put("article_check_duration", duration / 1000f); //停留时长
        }
        sensorsEventBuilder.event("ClientClickTextView")
                .track();
    }

    /**
     * 输入框获得或者失去焦点 （有进入位置参数)
     */
    public static void attachFocusListenerWithPosition(Activity activity, EditText editText, CharSequence position) {
        // Follows the same replacement rule as attachFocusListener. The listener captures the
        // position once and sends it with every later focus change of this field.
        editText.setOnFocusChangeListener(EditTextPositionFocusListener.create(editText, activity, position));
    }

    /**
     * Uses the same tag-based timing as reportFocusChange, including the overwrite of the field's
     * unkeyed tag. The only difference is that the position passed to the listener is also put on
     * the event.
     */
    static void reportFocusChangeWithPosition(EditText editText, Activity activity, CharSequence position, View v, boolean hasFocus) {
        long duration = 0;
        if (editText.getTag() != null && editText.getTag() instanceof Long && !hasFocus) {
            //获得焦点,下次失去焦点时间 - 上次获得焦点时间
            long tagTime = (Long) editText.getTag();
            // The difference is in milliseconds, and only a loss with a Long tag reaches this
            // point.
            duration = System.currentTimeMillis() - tagTime;
        }
        editText.setTag(System.currentTimeMillis());

        SensorsEventBuilder sensorsEventBuilder = buildPageEvent(activity, editText.getHint())
                .put("is_already_login", UserSession.checkLoginStatus())
                .put("textview_focus_state", hasFocus) //获得焦点还是失去焦点
                .put("entrance_position_name", position) //位置
                .put("text_length", editText.getText().length()); //文本长度
        if (editText.getTag(R.id.error_info) != null) {
            sensorsEventBuilder.put("note_information", editText.getTag(R.id.error_info));
        }
        if (duration != 0) {
            // Converts milliseconds to seconds the same way as reportFocusChange, e.g. 800 ms
            // becomes 0.8f.
            sensorsEventBuilder.put("article_check_duration", duration / 1000f); //停留时长
        }
        sensorsEventBuilder.event("ClientClickTextView")
                .track();
    }



    /**
     * 用户点击功能时产生的Page操作的用户体验数据。
     * @param functionName 点击的功能的名称
     * @param pageName pageName
     * @param position 入口页面
     * @param loadingTime loadingTime
     */
    public static void reportPagePerformance(CharSequence functionName, CharSequence pageName, CharSequence position,long loadingTime) {
        // This event is not tied to an activity, so the application instance is the context. The
        // position argument is stored as entrance_pageview_name and functionName as
        // entrance_pageview_title, so arguments map to keys by their place in the call, not by
        // their names. loadingTime is sent unconverted.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_pageview_title", functionName)
                .put("loading_time", loadingTime) // 耗时
                .put("pageview_title",pageName)
                .put("entrance_pageview_name",position)
                .event("ClientProductPerformanceIndex")
                .track();
    }

    public static void reportAgreementDetail(Activity activity, CharSequence title) {
        // The title argument is stored under entrance_position_name by buildPageEvent, while the
        // page title itself comes from the activity.
        buildPageEvent(activity, title)
                .put("is_already_login", UserSession.checkLoginStatus())
                .event("ClientCheckAgreementDetail")
                .track();
    }


    /**
     * 引导页
     * @param viewTitle 页面标题
     * @param channel 页面名称
     * @param checkTime 停留时长
     */
    public static void reportOnboarding(CharSequence viewTitle, CharSequence channel, float checkTime) {
        // The entrance page name is fixed to LeadActivity's simple class name whatever code calls
        // this. check_time_edit is read from TimeUtils.getCurTimes at call time, and checkTime is
        // sent unconverted, so the caller supplies it in the unit the event expects.
        new SensorsEventBuilder(TApplication.getInstance(), 1)
                .put("entrance_pageview_name", LeadActivity.class.getSimpleName())// 从哪个窗口进入(Activity)
                .put("entrance_pageview_title", viewTitle)
                .put("pageview_title", channel)
                .put("check_time_edit", TimeUtils.getCurTimes())// 进入时的系统时间
                .put("article_check_duration", checkTime)// 停留时长
                .event("ClientOnboarding") // 引导页
                .track();
    }


    /**
     * 用户在点击参与产品时产生的操作。
     * @param activity 打开某个页面
     * @param position 入口位置
     * 对应事件名 ClientStartParticipate
     */
    public static void reportStartParticipate(Activity activity, CharSequence position) {
        // The page name and title come from the activity, and the login state is read from
        // UserSession at call time.
        buildPageEvent(activity, position)
                .put("is_already_login", UserSession.checkLoginStatus()) //是否登录
                .event("ClientStartParticipate")
                .track();
    }

    public static void reportStartParticipateWithRisk(Activity activity,CharSequence entrancePageviewTitle,
                                                      CharSequence entrancePositionName,int riskLevel,
                                                      boolean riskLevelMatching,CharSequence riskToleranceType) {
        // Sends the same event name as reportStartParticipate but with a caller-supplied title and
        // three risk properties, so two different property sets arrive under one event.
        buildPageEventWithTitle(activity,entrancePageviewTitle, entrancePositionName)
                .put("is_already_login", UserSession.checkLoginStatus()) //是否登录
                .put("risk_level",riskLevel)//风险承受等级
                .put("risk_level_matching",riskLevelMatching)//风险承受等级匹配
                .put("risk_tolerance_type",riskToleranceType) //风险承受能力类型
                .event("ClientStartParticipate")
                .track();
    }


    /**
     * 用户在确认参与产品时产生的操作。
     * @param participation_amount 参与金额
     * @param payment_type 确认的参与方式
     * @param binding_bank_card 绑定的银行卡
     * @param service_type 服务类型
     * @param transaction_type 交易类型
     * 对应事件名 ClientConfirmParticipate
     */
    public static void reportConfirmParticipate(double participation_amount,String payment_type,
                                                String binding_bank_card, String service_type,
                                                String transaction_type) {
        // payment_type is turned into a localized label. Exactly "0" gives the online_pay string,
        // and any other value, null included, gives offline_pay_sensor; for example "1" is sent as
        // the offline label. The other strings are sent as given.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("participation_amount", participation_amount)//参与金额
                .put("payment_type", "0".equals(payment_type)?TApplication.getStringRes(R.string.online_pay):TApplication.getStringRes(R.string.offline_pay_sensor))//确认的参与方式
                .put("binding_bank_card", binding_bank_card)//绑定的银行卡
                .put("is_already_login", UserSession.checkLoginStatus())//是否登录
                .put("service_type", service_type)//服务类型
                .put("transaction_type", transaction_type)//交易类型
                .event("ClientConfirmParticipate")
                .track();
    }


    /**
     * 用户在点击取消交易时产生的操作。
     * @param participation_amount 参与金额
     * @param service_type 服务类型
     * @param service_name 服务名称
     * @param cat_serialno 交易ID
     * @param transaction_type 交易类型
     * 对应事件名 ClientStartCancelTransaction
     */
    private static SensorsEventBuilder buildCancelTransactionEvent(double participation_amount,
                                                                   String service_type, String service_name,
                                                                   String cat_serialno, String transaction_type) {
        // Shared by the start and confirm cancel events, so both carry identical transaction
        // properties. A transaction_type equal to "X22" is sent as the join_in string resource,
        // and every other value, null included, as the exit resource.
        return new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("participation_amount", participation_amount)//参与金额
                .put("service_type", service_type)//服务类型
                .put("service_name", service_name)//服务名称
                .put("cat_serialno", cat_serialno)//交易ID
                .put("transaction_type", "X22".equals(transaction_type)?TApplication.getStringRes(R.string.join_in):TApplication.getStringRes(R.string.exit));//交易类型
    }
    public static void reportStartCancelTransaction(double participation_amount,
                                                    String service_type, String service_name,
                                                    String cat_serialno, String transaction_type) {
        // Adds only the event name on top of the shared cancel-transaction properties.
        buildCancelTransactionEvent(participation_amount, service_type, service_name, cat_serialno, transaction_type)
                .event("ClientStartCancelTransaction")
                .track();
    }
    /**
     * 用户在确认取消交易时产生的操作。
     * @param is_confirm_cancel 确认是否取消交易（是/否）
     * 对应事件名 ClientConfirmCancelTransaction
     */
    public static void reportConfirmCancelTransaction(double participation_amount,
                                                      String service_type, String service_name,
                                                      String cat_serialno, String transaction_type,
                                                      boolean is_confirm_cancel) {
         // Each call builds a fresh builder, so the confirmation flag appears only on this event
         // and never on reportStartCancelTransaction's.
         buildCancelTransactionEvent(participation_amount, service_type, service_name, cat_serialno, transaction_type)
                .put("is_confirm_cancel", is_confirm_cancel)//确认是否取消交易（是/否）
                .event("ClientConfirmCancelTransaction")
                .track();
    }

    /**
     * 用户在点击取出资金时产生的操作。
     * @param entrancePositionName 入口位置
     * @param serviceType 服务类型
     * @param serviceName 服务名称
     * 对应事件名 ClientStartWithdraw
     */
    public static void reportStartWithdraw(Activity activity,CharSequence entrancePositionName,CharSequence serviceType,CharSequence serviceName) {
        // Unlike the other page events built with buildPageEvent here, this one attaches no login
        // state, only the service type and name.
        buildPageEvent(activity, entrancePositionName)
                .put("service_type", serviceType) //服务类型
                .put("service_name", serviceName)  //服务名称
                .event("ClientStartWithdraw")
                .track();
    }


    /**
     * 用户在确认取出资金时产生的操作。
     * @param service_name 服务名称
     * @param service_type 服务类型
     * @param available_balance 可取金额
     * @param withdraw_from_amount 总金额
     * @param binding_bank_card 绑定的银行卡
     * 对应事件名 ClientConfirmWithdraw
     */
    public static void reportConfirmWithdraw(CharSequence service_name,CharSequence service_type,
                                             double available_balance,double withdraw_from_amount,
                                             CharSequence binding_bank_card) {
        // The amounts are sent as doubles, unchanged. This event has no login state and no page
        // properties.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("service_name", service_name)//服务名称
                .put("service_type",service_type) //服务类型
                .put("available_balance", available_balance) //可取金额
                .put("withdraw_from_amount", withdraw_from_amount) //总金额
                .put("binding_bank_card", binding_bank_card) //绑定的银行卡
                .event("ClientConfirmWithdraw")
                .track();
    }


    /**
     * 在所有带有收益走势图的页面进行操作。
     * @param service_name 服务名称
     * @param service_type 服务类型
     * @param investment_amount 投资金额
     * @param reference_accumulative_return 累计收益率
     * @param reference_market_value 参考市值
     * @param target_yield_rate 对应目标理财收益率
     * @param investment_yield 投资收益
     * @param check_chart_date 查询某日期
     * 对应事件名 ClientCheckTendencyChart
     */
    public static void reportTendencyChart(String service_name,String service_type,double investment_amount,
                                           double reference_accumulative_return,double reference_market_value,
                                           double target_yield_rate,double investment_yield,
                                           String check_chart_date) {
        // All eight values are forwarded as given, with no rounding or formatting of the rates and
        // amounts, and no page or login properties.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("service_name", service_name)//服务名称
                .put("service_type", service_type)//服务类型
                .put("investment_amount", investment_amount) //投资金额
                .put("reference_accumulative_return", reference_accumulative_return) //累计收益率
                .put("reference_market_value", reference_market_value) //参考市值
                .put("target_yield_rate", target_yield_rate) //对应目标理财收益率
                .put("investment_yield", investment_yield) //投资收益
                .put("check_chart_date", check_chart_date) //查询某日期
                .event("ClientCheckTendencyChart")
                .track();
    }


    /**
     * 当用户查看总市值走势图时产生的操作。
     * @param total_market_value 总市值
     * @param total_investment_amount 总的投资金额
     * @param total_accumulative_return 总的累计收益率
     * @param check_chart_date 查询某日期
     * 对应事件名 ClientCheckTotalMarketValueChart
     */
    public static void reportTotalMarketValueChart(double total_market_value,double total_investment_amount,
                                           double total_accumulative_return,String check_chart_date) {
        // Sends portfolio-wide totals only, with no service name or type.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("total_market_value", total_market_value)//总市值
                .put("total_investment_amount", total_investment_amount)//总的投资金额
                .put("total_accumulative_return", total_accumulative_return) //总的累计收益率
                .put("check_chart_date", check_chart_date) //查询某日期
                .event("ClientCheckTotalMarketValueChart")
                .track();
    }


    /**
     * 当用户查看参考市值图时产生的操作。
     * @param service_name 服务名称
     * @param service_type 服务类型
     * @param investment_amount 投资金额
     * @param reference_market_value 参考市值
     * @param check_chart_date 查询某日期
     * 对应事件名 ClientCheckReferenceMarketValueChart
     */
    public static void reportReferenceMarketValueChart(String service_name,String service_type,
                                                        double investment_amount,double reference_market_value,
                                                        String check_chart_date) {
        // Sends a subset of reportTendencyChart's properties under a separate event name.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("service_name", service_name)//服务名称
                .put("service_type", service_type) //服务类型
                .put("investment_amount", investment_amount)//投资金额
                .put("reference_market_value", reference_market_value) //参考市值
                .put("check_chart_date", check_chart_date) //查询某日期
                .event("ClientCheckReferenceMarketValueChart")
                .track();
    }


    /**
     * 用户在注册时产生的操作。
     * @param position 入口位置
     * 对应事件名 ClientStartRegister
     */
    public static void reportStartRegister(Activity activity, CharSequence position) {
        // All properties come from buildRegisterStepEvent, so this event differs from
        // reportStartLogin only in its name.
        buildRegisterStepEvent(activity, position)
                .event("ClientStartRegister")
                .track();
    }

    /**
     * 用户在输入手机并点击获取验证码时产生的操作。
     * @param is_already_register 是否已经注册
     * @param is_get_code_success 获取验证码是否成功
     * @param note_information 备注信息
     * 对应事件名 ClientGetRegisterVerificationCode
     */
    public static void reportGetRegisterCode(boolean is_already_register, boolean is_get_code_success,
                                                CharSequence note_information) {
        // Uses the one-argument builder constructor with the application as context, and sends no
        // page properties.
        new SensorsEventBuilder(TApplication.getInstance())
                .put("is_already_register", is_already_register)//是否已经注册
                .put("is_get_code_success", is_get_code_success)//获取验证码是否成功
                .put("note_information", note_information)//备注信息
                .event("ClientGetRegisterVerificationCode")
                .track();
    }

    /**
     * 用户在确认注册时产生的操作。
     * @param cat_custno 客户号
     * @param is_register_success_server 服务返回注册是否成功
     * @param note_information 备注服务返回注册错误信息
     * 对应事件名 ClientConfirmRegister
     */
    public static void reportConfirmRegister(String cat_custno, boolean is_register_success_server,
                                             String note_information) {
        // Built the same way as reportGetRegisterCode. note_information is forwarded whatever the
        // success flag says.
        new SensorsEventBuilder(TApplication.getInstance())
                .put("cat_custno", cat_custno) //客户号
                .put("is_register_success_server", is_register_success_server)//服务返回注册是否成功
                .put("note_information", note_information) //备注服务返回注册错误信息
                .event("ClientConfirmRegister")
                .track();
    }

    /**
     * 用户在点击登录时产生的操作。
     * @param position 入口位置
     * 对应事件名 ClientStartLogin
     */
    public static void reportStartLogin(Activity activity, CharSequence position) {
        // Sends the same properties as reportStartRegister; only the event name differs.
        buildRegisterStepEvent(activity, position)
                .event("ClientStartLogin")
                .track();
    }

    /**
     * 用户在确认登录时产生的操作。
     * @param cat_custno 客户号
     * @param entrance_position_name 从哪个位置进入
     * @param is_login_success_server 服务返回登录是否成功
     * @param note_information 备注服务返回登录错误信息
     * 对应事件名 ClientConfirmLogin
     */
    public static void reportConfirmLogin(String cat_custno, String entrance_position_name,
                                          boolean is_login_success_server, String note_information) {
        // The position comes from the caller rather than an activity, and no page name or title is
        // sent.
        new SensorsEventBuilder(TApplication.getInstance())
                .put("cat_custno", cat_custno) //客户号
                .put("entrance_position_name", entrance_position_name) //从哪个位置进入
                .put("is_login_success_server", is_login_success_server) //服务返回登录是否成功
                .put("note_information", note_information) //备注服务返回登录错误信息
                .event("ClientConfirmLogin")
                .track();
    }

    /**
     * 用户在退出登录时产生的操作。
     * @param is_quit_login 是否退出登录
     * 对应事件名 ClientQuitLogin
     */
    public static void reportQuitLogin(boolean is_quit_login) {
        // Only the flag is sent, with no login state or page properties.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("is_quit_login", is_quit_login) //是否退出登录
                .event("ClientQuitLogin")
                .track();
    }

    /**
     * 在进行风险测评时的点击操作。
     * @param entrancePositionName 从哪个位置进入风险测评
     * 对应事件名 ClientStartRiskAppraisal
     */
    public static void reportStartRiskAppraisal(Activity activity,CharSequence entrancePositionName) {
        // The title is read from the activity. reportStartRiskAppraisalWithTitle sends the same
        // event with a title from the caller.
        buildPageEvent(activity, entrancePositionName)
                .put("is_already_login", UserSession.checkLoginStatus())//是否登录
                .event("ClientStartRiskAppraisal")
                .track();
    }

    public static void reportStartRiskAppraisalWithTitle(Activity activity,CharSequence entrancePageviewTitle,CharSequence entrancePositionName) {
        // A caller-title variant of reportStartRiskAppraisal, with the same event name and login
        // property.
        buildPageEventWithTitle(activity,entrancePageviewTitle, entrancePositionName)
                .put("is_already_login", UserSession.checkLoginStatus())//是否登录
                .event("ClientStartRiskAppraisal")
                .track();
    }

    /**
     * 在进银行卡绑定页面时进行点击操作。
     * @param entrancePageviewTitle 所在套页名称
     * @param entrancePageviewName 所在页面
     * @param entrancePositionName 入口位置
     * @param authenticateidentity_amount 验证身份次数
     * 对应事件名 ClientStartBindBankCard
     */
    public static void reportStartBindBankCard(CharSequence entrancePageviewTitle,
                                               CharSequence entrancePageviewName,
                                               CharSequence entrancePositionName,int authenticateidentity_amount) {
        // All three page properties come from arguments rather than from an activity. The
        // verification count is sent as an int.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_position_name", entrancePositionName)//入口位置
                .put("entrance_pageview_name", entrancePageviewName)//所在页面
                .put("authenticateidentity_amount", authenticateidentity_amount)//验证身份次数
                .put("entrance_pageview_title", entrancePageviewTitle)//所在套页名称
                .event("ClientStartBindBankCard")
                .track();
    }

    /**
     * 获取银行卡验证码时产生的操作。
     * @param bank_name bank name
     * @param note_information 备注信息
     * @param is_get_code_success 获取验证码是否成功
     * 对应事件名 ClientGetBankVerificationCode
     */
    public static void reportGetBankCode(CharSequence bank_name, CharSequence note_information,
                                         boolean is_get_code_success) {
        // Sends the bank name, the note and the success flag, with no login state.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("bank_name", bank_name) //bank name
                .put("note_information", note_information) //备注信息
                .put("is_get_code_success", is_get_code_success) //获取验证码是否成功
                .event("ClientGetBankVerificationCode")
                .track();
    }

    /**
     * 在进银行卡提交绑定银行操作。
     * @param bank_name bank name
     * 对应事件名 ClientSubmitBindBank
     */
    public static void reportSubmitBindBank(CharSequence bank_name) {
        // Sends only the bank name.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("bank_name", bank_name) //bank name
                .event("ClientSubmitBindBank")
                .track();
    }

    /**
     * 客户在进入帮助中心时产生的操作。
     * @param entrancePositionName 入口位置
     * @param entrancePageviewName 入口页面
     * @param entrancePageviewTitle 入口页面的标题
     * 对应事件名 ClientEnterHelpCenter
     */
    public static void reportEnterHelpCenter(CharSequence entrancePositionName, CharSequence entrancePageviewName,
                                             CharSequence entrancePageviewTitle) {
        // Sends the login state read at call time plus three caller-supplied page properties.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("is_already_login", UserSession.checkLoginStatus()) //是否登录
                .put("entrance_position_name", entrancePositionName) //入口位置
                .put("entrance_pageview_name", entrancePageviewName) //入口页面
                .put("entrance_pageview_title", entrancePageviewTitle) //入口页面的标题
                .event("ClientEnterHelpCenter")
                .track();
    }

    /**
     * 在进入资讯中心的时产生的操作
     * @param entrance_position_name 入口位置
     * @param mac_id mac_id
     * @param entrance_pageview_title 所在页面标题
     * @param entrance_pageview_name 所在页面名称
     * 对应事件名 ClientEnterInformationCenter
     */
    public static void reportEnterInformationCenter(
            CharSequence entrance_position_name,
            CharSequence mac_id,
            CharSequence entrance_pageview_title,
            CharSequence entrance_pageview_name
    ) {
        // mac_id is forwarded unchanged; no login state is attached.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_position_name", entrance_position_name) //入口位置
                .put("mac_id", mac_id)
                .put("entrance_pageview_title", entrance_pageview_title) //所在页面标题
                .put("entrance_pageview_name", entrance_pageview_name)  //所在页面名称
                .event("ClientEnterInformationCenter")
                .track();
    }

    /**
     * 在服务说明中产生的操作。
     * @param activity 所在的activity
     * @param pageViewTtitle 页面标题
     * @param entrancePositionName 入口位置
     * 对应事件名 ClientServiceDetailsPage
     */
    public static void reportServiceDetails(Activity activity,CharSequence pageViewTtitle,
                                            CharSequence entrancePositionName) {
        // Built with buildEvent, then stamped with TimeUtils.getCurTimes at call time.
        buildEvent(activity, pageViewTtitle, entrancePositionName)
                .put("check_time_edit", TimeUtils.getCurTimes()) // 所在时间
                .event("ClientServiceDetailsPage")
                .track();
    }

    /**
     * 用户在查看资讯详情时产生的操作。
     * @param message MessageInfo
     * @param information_duration information_check_duration
     * @param mac_id mac_id
     * @param entrance_position_name entrance_position_name
     * @param duration duration
     * 对应事件名 ClientCheckInformationDetail
     */
    public static void reportCheckInformationDetail(MessageInfo message,double information_duration,
                                                    CharSequence mac_id, CharSequence entrance_position_name,
                                                    float duration) {
        // The message's numeric id is turned into a string, and a null msg_id is sent as an empty
        // string. Type and title come from getMsg_json(), so a null message or a null msg_json
        // throws before anything is tracked. information_duration and duration go to two different
        // keys.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("information_number", String.valueOf(message.getId()))
                .put("information_id", message.getMsg_id()==null?"":message.getMsg_id())
                .put("information_type", message.getMsg_json().getBiztype())
                .put("information_title", message.getMsg_json().getTitle())
                .put("information_check_duration",information_duration)
                .put("mac_id", mac_id)
                .put("entrance_position_name", entrance_position_name)
                .put("article_check_duration", duration)
                .event("ClientCheckInformationDetail")
                .track();
    }

    public static void reportCheckInformationDetailWithDuration(CharSequence information_number,
                                                                CharSequence information_id,
                                                                CharSequence information_type,
                                                                CharSequence information_title,
                                                                float information_duration,
                                                                CharSequence mac_id,
                                                                CharSequence entrance_position_name,
                                                                float duration) {
        // Sends the same event and keys as reportCheckInformationDetail, but every value is passed
        // in directly, so no MessageInfo is needed and no value is substituted.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("information_number", information_number)
                .put("information_id", information_id)
                .put("information_type", information_type)
                .put("information_title", information_title)
                .put("information_check_duration",information_duration)
                .put("mac_id", mac_id)
                .put("entrance_position_name", entrance_position_name)
                .put("article_check_duration", duration)
                .event("ClientCheckInformationDetail")
                .track();
    }

    /**
     * 当用户进行版本更新时产生的操作。
     * @param version_check_type version check type
     * @param current_version_name current version name
     * @param new_version_number new version number
     * @param is_updating updating status
     * 对应事件名 ClientCheckVersionUpdate
     */
    public static void reportVersionUpdateCheck(CharSequence version_check_type,CharSequence current_version_name,
                                                    CharSequence new_version_number,boolean is_updating) {
        // The four values are forwarded unchanged.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("version_check_type", version_check_type)
                .put("current_version_name", current_version_name)
                .put("new_version_number", new_version_number)
                .put("is_updating", is_updating)
                .event("ClientCheckVersionUpdate")
                .track();
    }

    /**
     * 当客户修改账户信息时产生的操作。
     * @param modify_property_name 修改属性名称
     * 对应事件名 ClientModifyAccountInformation
     */
    public static void reportModifyAccountInformation(CharSequence modify_property_name) {
        // Sends only the name of the property that was changed.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("modify_property_name", modify_property_name)
                .event("ClientModifyAccountInformation")
                .track();
    }

    /**
     * 当客户留下信息反馈时产生的操作。
     * @param feedback_length feedback length
     * @param feedback_contact_way feedback contact way
     * 对应事件名 ClientFeedBack
     */
    public static void reportFeedback(int feedback_length, boolean feedback_contact_way) {
        // Sends the feedback length and the contact-way flag.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("feedback_length", feedback_length)
                .put("feedback_contact_way", feedback_contact_way)
                .event("ClientFeedBack")
                .track();
    }

    /**
     * 在点击客户电话时产生的操作。
     * @param is_already_call 是否已拨打
     * @param entrance_pageview_name 所在页面名称
     * @param entrance_pageview_title 所在页面标题
     * 对应事件名 ClientContactCustomerService
     */
    public static void reportContactCustomerService(boolean is_already_call, CharSequence entrance_pageview_name,
                                              CharSequence entrance_pageview_title) {
        // Shares its event name with reportContactCustomerServiceByTitle but also sends the login
        // state, the call flag and the page name.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("is_already_login", UserSession.checkLoginStatus())
                .put("is_already_call", is_already_call)
                .put("entrance_pageview_name", entrance_pageview_name)
                .put("entrance_pageview_title", entrance_pageview_title)
                .event("ClientContactCustomerService")
                .track();
    }

    /**
     * 客户收到资讯推送后的记录的操作
     * @param mac_id mac_id
     * 对应事件名 ClientReceiveMessage
     */
    public static void reportReceiveMessage(CharSequence mac_id) {
        // Uses the application's base context instead of the application itself as the builder
        // context. The login state is read when this is called.
        new SensorsEventBuilder(TApplication.getInstance().getBaseContext(), 2)
                .put("is_already_login", UserSession.checkLoginStatus())
                .put("mac_id", mac_id)
                .event("ClientReceiveMessage")
                .track();
    }

    /**
     * 参与异常时的记录操作
     * @param entrance_pageview_name 所在页面名称
     * @param entrance_pageview_title 所在页面标题
     * @param entrance_position_name 入口位置
     * @param note_information 备注信息
     * 对应事件名 ClientParticipateAbnormal
     */
    public static void reportParticipateAbnormal(CharSequence entrance_pageview_name, CharSequence entrance_pageview_title,
                                                 CharSequence entrance_position_name, CharSequence note_information
    ) {
        // Sends four caller-supplied values, with no login state.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_pageview_name", entrance_pageview_name)
                .put("entrance_pageview_title", entrance_pageview_title)
                .put("entrance_position_name", entrance_position_name)
                .put("note_information", note_information)
                .event("ClientParticipateAbnormal")
                .track();
    }

    /**
     * 切换菜单时的记录操作
     * @param entrance_pageview_name entrance_pageview_name
     * @param entrance_pageview_title entrance_pageview_title
     * @param risk_level risk_level
     * @param entrance_position_name entrance_position_name
     * @param target_menu target_menu
     * @param check_content_mode check_content_mode
     * @param check_time_edit check_time_edit
     * @param pageview_title pageview_title
     * @param origin_menu origin_menu
     * @param article_check_duration article_check_duration
     * 对应事件名 ClientChangeMenu
     */
    public static void reportChangeMenu(CharSequence entrance_pageview_name, CharSequence entrance_pageview_title,
                                        int risk_level, CharSequence entrance_position_name,
                                        CharSequence target_menu, CharSequence check_content_mode,
                                        CharSequence check_time_edit,CharSequence pageview_title,
                                        CharSequence origin_menu, float article_check_duration) {
        // check_time_edit is a string from the caller here, not read from TimeUtils as in
        // reportOnboarding and reportServiceDetails. article_check_duration is sent unconverted.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_pageview_name", entrance_pageview_name)
                .put("entrance_pageview_title", entrance_pageview_title)
                .put("entrance_position_name", entrance_position_name)
                .put("target_menu", target_menu)
                .put("origin_menu", origin_menu)
                .put("check_content_mode", check_content_mode)
                .put("check_time_edit", check_time_edit)
                .put("risk_level", risk_level)
                .put("pageview_title", pageview_title)
                .put("article_check_duration", article_check_duration)
                .event("ClientChangeMenu")
                .track();
    }

    /**
     * 返回内容栏目的主页面/搜索页面时产生的操作。
     * @param target_page target_page
     * @param origin_page origin_page
     * @param check_time_edit check_time_edit
     * @param back_form back_form
     * @param risk_level risk_level
     * @param article_check_duration article_check_duration
     * 对应事件名 ClientContentPageBack
     */
    public static void reportContentPageBack(CharSequence target_page, CharSequence origin_page,
                                             CharSequence check_time_edit, CharSequence back_form,
                                             int risk_level, float article_check_duration) {
        // check_time_edit and the duration are passed through unchanged, as in reportChangeMenu.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("target_page", target_page)
                .put("origin_page", origin_page)
                .put("check_time_edit", check_time_edit)
                .put("back_form", back_form)
                .put("risk_level", risk_level)
                .put("article_check_duration", article_check_duration)
                .event("ClientContentPageBack")
                .track();
    }


    /**
     * 身份验证时产生的操作
     * @param entrance_pageview_title entrance_pageview_title
     * @param entrance_pageview_name entrance_pageview_name
     * @param entrance_position_name entrance_position_name
     * 对应事件名 ClientStartAuthenticateIdentity
     */
    public static void reportStartAuthenticateIdentity(CharSequence entrance_pageview_title,
                                                       CharSequence entrance_pageview_name, CharSequence entrance_position_name) {
        // The three page properties come from arguments.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_pageview_name", entrance_pageview_name)
                .put("entrance_pageview_title", entrance_pageview_title)
                .put("entrance_position_name", entrance_position_name)
                .event("ClientStartAuthenticateIdentity")
                .track();
    }

    /**
     * 页面浏览的操作
     * @param article_check_duration article_check_duration
     * @param entrance_pageview_title entrance_pageview_title
     * 对应事件名 ClientPageView
     */
    public static void reportPageView(long article_check_duration, CharSequence entrance_pageview_title) {
        // Takes milliseconds and sends seconds, e.g. 3200 becomes 3.2f. Unlike
        // reportTextViewClick, the duration is sent even when it is 0.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("article_check_duration", article_check_duration/1000f)
                .put("entrance_pageview_title", entrance_pageview_title)
                .event("ClientPageView")
                .track();
    }


    /**
     * 在输入身份验证信息后点击确定时产生的操作
     * @param user_name user_name
     * @param identity_number identity_number
     * 对应事件名 ClientFinishAuthenticateIdentity
     */
    public static void reportFinishAuthenticateIdentity(CharSequence user_name, CharSequence identity_number) {
        // Both values go through StringUtils.mask before they are tracked. For identity_number the
        // second argument is its length minus 4, e.g. 18 characters gives 14, so it changes with
        // the input length and is negative for inputs shorter than four characters. Calling
        // toString() on a null argument throws NullPointerException before tracking.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("user_name", StringUtils.mask(user_name.toString(),2,0,1))
                .put("identity_number", StringUtils.mask(identity_number.toString(),identity_number.length()-4,0,4))
                .event("ClientFinishAuthenticateIdentity")
                .track();
    }


    /**
     * 点击内容时产生的操作
     * @param pageview_title 打开的名称
     * @param element_content 点击对象的内容
     * 对应事件名 ClientClickContent
     */
    public static void reportClickContent(CharSequence pageview_title, CharSequence element_content) {
        // The login state is read at call time.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("pageview_title", pageview_title)
                .put("element_content", element_content)
                .put("is_already_login", UserSession.checkLoginStatus())
                .event("ClientClickContent")
                .track();
    }


    public static void reportStartAutomaticInvestment(Activity activity,CharSequence entrancePositionName) {
        // Built from buildPageEvent plus the login state.
        buildPageEvent(activity, entrancePositionName).put("is_already_login", UserSession.checkLoginStatus())//是否登录
                .event("ClientStartAutomaticInvestment")
                .track();
    }

    /**
     * 点击客服电话的数据收集
     * @param entrancePageviewTitle 入口页面的标题
     */
    public static void reportContactCustomerServiceByTitle(CharSequence entrancePageviewTitle) {
        // Sends only the title under the ClientContactCustomerService event name, with no login
        // state or call flag.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_pageview_title", entrancePageviewTitle)
                .event("ClientContactCustomerService")
                .track();
    }

    /**
     * 分享文章或分享资讯的数据收集
     * @param shareType share Type
     * @param informationName 资讯名称
     * 对应事件名 ClientShareArticleOrInformation
     */
    public static void reportShareArticle(CharSequence shareType,CharSequence informationName) {
        // information_number, information_type and label_name are always sent as empty strings.
        // informationName is sent under both information_title and entrance_pageview_title.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("is_already_login", UserSession.checkLoginStatus())
                .put("share_type", shareType)
                .put("information_number", "")
                .put("information_type","")
                .put("information_title",informationName)
                .put("entrance_pageview_title",informationName)
                .put("label_name","")
                .event("ClientShareArticleOrInformation")
                .track();
    }


    /**
     * 进入图片识别的数据收集
     * @param entrance_pageview_title 入口页面的标题
     * @param authenticateidentity_amount 验证身份次数
     * 对应事件名 ClientEnterOcrRecognition
     */
    public static void reportEnterOcrRecognition(CharSequence entrance_pageview_title,int authenticateidentity_amount) {
        // Sends the title and the verification count.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("entrance_pageview_title", entrance_pageview_title)
                .put("authenticateidentity_amount", authenticateidentity_amount)
                .event("ClientEnterOcrRecognition")
                .track();
    }

    /**
     * 完成图片识别的数据收集
     * @param is_identification_pass_server 服务返回识别是否通过
     * @param note_information 备注信息
     * 对应事件名 ClienttFinishOcrRecognition
     */
    public static void reportFinishOcrRecognition(boolean is_identification_pass_server,CharSequence note_information) {
        // Sends the server's pass flag and the note.
        new SensorsEventBuilder(TApplication.getInstance(), 2)
                .put("is_identification_pass_server", is_identification_pass_server)
                .put("note_information", note_information)
                .event("ClienttFinishOcrRecognition")
                .track();
    }

    public static void reportStartRegisterOrLogin(Activity activity,CharSequence entrancePageviewTitle, CharSequence entrancePositionName) {
        // Uses a caller-supplied title through buildPageEventWithTitle, with no login state.
        buildPageEventWithTitle(activity,entrancePageviewTitle, entrancePositionName)
                .event("ClientStartRegisterOrLogin")
                .track();
    }


    /**
     * 调仓页面进入
     * @param follow_status 关注状态
     * @param serviceType 服务类型
     * @param serviceName 服务名称
     * @param pageTitle 页面名称
     * @param position 入口位置
     * 对应事件名 ClientChangeWarehouse
     */
    public static void reportChangeWarehouse(Activity activity,CharSequence pageTitle, CharSequence position,
                                             CharSequence serviceType,CharSequence serviceName,boolean follow_status) {
        // Wrapped in a catch-all, so any exception from building or tracking is printed and
        // swallowed and the caller never sees it. The other report methods in this class, apart
        // from reportComfirmWarehouse, let exceptions propagate.
        try {
            buildPageEventWithTitle(activity, pageTitle, position)
                    .put("service_type", serviceType)
                    .put("service_name", serviceName)
                    .put("is_follow", follow_status)
                    .event("ClientChangeWarehouse")
                    .track();
        } catch (Exception e) {
            // The failure is only printed, and the method then returns normally.
            e.printStackTrace();
        }
    }

    /**
     * 确认调仓
     * @param follow_status 关注状态
     * @param serviceType 服务类型
     * @param serviceName 服务名称
     * @param note_information 备注信息
     * 对应事件名 ClientComfirmWarehouse
     */
    public static void reportComfirmWarehouse(CharSequence serviceType,CharSequence serviceName,
                                              CharSequence note_information,boolean follow_status) {
        try {
            // Uses the same catch-all as reportChangeWarehouse. There is no activity, so only the
            // four caller values are sent.
            new SensorsEventBuilder(TApplication.getInstance(), 2)
                    .put("service_type", serviceType)
                    .put("service_name", serviceName)
                    .put("is_follow", follow_status)
                    .put("note_information", note_information)
                    .event("ClientComfirmWarehouse")
                    .track();
        } catch (Exception e) {
            // As above, the exception is printed and the method returns normally.
            e.printStackTrace();
        }
    }

}
