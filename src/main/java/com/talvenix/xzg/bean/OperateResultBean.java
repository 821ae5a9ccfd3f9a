/*
 * Builds result data through three chained constructors. The 9-argument one passes a null summary
 * to the 10-argument one, which in turn fills the 14-argument one with onway false and payst,
 * paymsg and handleType null. The remaining nine fields are set only by setters or when rebuilt
 * from a Parcel. writeToParcel and the Parcel constructor move all 23 fields in one fixed order. A
 * new field has to be added to both at the same position, or every value after it is read into the
 * wrong field.
 */
package com.talvenix.xzg.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易结果页展示的数据，由购买、赎回和交易进度的结果转换而来。
 * time1、time2、time3 依次为申请（付款）、确认和到账（收益）日期；payWay 为支付方式（"0" 为在线支付）。
 */
public class OperateResultBean implements Parcelable {
    /**
     * Kept as the String passed in, with no parsing or formatting here.
     */
    private String money;
    private String applyst;
    private String summary;
    private String apkind;
    private String serveName;
    private String cardInfo;
    private String time1;
    private String time2;
    private String time3;
    private String payWay;
    /**
     * Only the 14-argument constructor, setOnway or a Parcel can make this true. The shorter
     * constructors always pass false.
     */
    private boolean onway;
    private String payst;
    private String paymsg;
    private String handleType;
    /**
     * From this field on, nothing comes from a constructor. These fields hold null, 0.0 or false
     * until a setter or the Parcel constructor fills them.
     */
    private String id;
    private String offlineTransDt;
    /**
     * Has no setter, so it is 0.0 unless it was read back from a Parcel.
     */
    private double offlinetransferamt;
    private String reminder;
    private String serverTime;
    private String ZLAccountBank;
    private String ZLAccountName;
    private String ZLAccountNum;
    private boolean firstBuy;

    /**
     * 赎回结果：没有摘要
     */
    public OperateResultBean(String money, String applyst, String apkind, String serveName, String cardInfo,
                             String time1, String time2, String time3, String payWay) {
        // Delegates with summary null, so getSummary returns null for objects built this way.
        this(money, applyst, null, apkind, serveName, cardInfo, time1, time2, time3, payWay);
    }

    /**
     * 交易进度
     */
    public OperateResultBean(String money, String applyst, String summary, String apkind, String serveName,
                             String cardInfo, String time1, String time2, String time3, String payWay) {
        // Fills the four fields that only the 14-argument constructor takes: onway false, and
        // payst, paymsg and handleType null.
        this(money, applyst, summary, apkind, serveName, cardInfo, time1, time2, time3, payWay, false, null, null, null);
    }

    /**
     * 购买结果：另带在途标志、支付状态、支付信息和处理方式
     */
    public OperateResultBean(String money, String applyst, String summary, String apkind, String serveName,
                             String cardInfo, String time1, String time2, String time3, String payWay,
                             boolean onway, String payst, String paymsg, String handleType) {
        // summary, apkind, time1, time2, time3 and payWay have no setters. Once assigned here,
        // they change only when the object is rebuilt from a Parcel.
        this.money = money;
        this.applyst = applyst;
        this.summary = summary;
        this.apkind = apkind;
        this.serveName = serveName;
        this.cardInfo = cardInfo;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.payWay = payWay;
        this.onway = onway;
        this.payst = payst;
        this.paymsg = paymsg;
        this.handleType = handleType;
    }

    /**
     * Reads the 23 values in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so any change in order or type shifts every later value. For example, swapping
     * the reads of summary and apkind would quietly exchange their contents.
     */
    protected OperateResultBean(Parcel in) {
        money = in.readString();
        applyst = in.readString();
        summary = in.readString();
        apkind = in.readString();
        serveName = in.readString();
        cardInfo = in.readString();
        time1 = in.readString();
        time2 = in.readString();
        time3 = in.readString();
        payWay = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false. Any byte other than 0 reads
        // back as true.
        onway = in.readByte() != 0;
        payst = in.readString();
        paymsg = in.readString();
        handleType = in.readString();
        id = in.readString();
        offlineTransDt = in.readString();
        // The only readDouble in the sequence, matching the single writeDouble at the same
        // position.
        offlinetransferamt = in.readDouble();
        reminder = in.readString();
        serverTime = in.readString();
        ZLAccountBank = in.readString();
        ZLAccountName = in.readString();
        ZLAccountNum = in.readString();
        firstBuy = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(money);
        dest.writeString(applyst);
        dest.writeString(summary);
        dest.writeString(apkind);
        dest.writeString(serveName);
        dest.writeString(cardInfo);
        dest.writeString(time1);
        dest.writeString(time2);
        dest.writeString(time3);
        dest.writeString(payWay);
        dest.writeByte((byte) (onway ? 1 : 0));
        dest.writeString(payst);
        dest.writeString(paymsg);
        dest.writeString(handleType);
        dest.writeString(id);
        dest.writeString(offlineTransDt);
        dest.writeDouble(offlinetransferamt);
        dest.writeString(reminder);
        dest.writeString(serverTime);
        dest.writeString(ZLAccountBank);
        dest.writeString(ZLAccountName);
        dest.writeString(ZLAccountNum);
        dest.writeByte((byte) (firstBuy ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Required by Parcelable. The platform calls it to rebuild this bean, for example when it is
     * taken out of an Intent or Bundle.
     */
    public static final Creator<OperateResultBean> CREATOR = new Creator<OperateResultBean>() {
        @Override
        public OperateResultBean createFromParcel(Parcel in) {
            return new OperateResultBean(in);
        }

        @Override
        public OperateResultBean[] newArray(int size) {
            // Returns an array of the requested size in which every element is null.
            return new OperateResultBean[size];
        }
    };

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getApplyst() {
        return applyst;
    }

    public void setApplyst(String applyst) {
        this.applyst = applyst;
    }

    public String getSummary() {
        return summary;
    }

    public String getApkind() {
        return apkind;
    }

    public String getServeName() {
        return serveName;
    }

    public void setServeName(String serveName) {
        this.serveName = serveName;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime3() {
        return time3;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setOnway(boolean onway) {
        this.onway = onway;
    }

    public String getPayst() {
        return payst;
    }

    public void setPayst(String payst) {
        this.payst = payst;
    }

    public String getPaymsg() {
        return paymsg;
    }

    public void setPaymsg(String paymsg) {
        this.paymsg = paymsg;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOfflineTransDt() {
        return offlineTransDt;
    }

    public void setOfflineTransDt(String offlineTransDt) {
        this.offlineTransDt = offlineTransDt;
    }

    public double getOfflinetransferamt() {
        return offlinetransferamt;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getZLAccountBank() {
        return ZLAccountBank;
    }

    public void setZLAccountBank(String ZLAccountBank) {
        this.ZLAccountBank = ZLAccountBank;
    }

    public String getZLAccountName() {
        return ZLAccountName;
    }

    public void setZLAccountName(String ZLAccountName) {
        this.ZLAccountName = ZLAccountName;
    }

    public String getZLAccountNum() {
        return ZLAccountNum;
    }

    public void setZLAccountNum(String ZLAccountNum) {
        this.ZLAccountNum = ZLAccountNum;
    }

    public boolean isFirstBuy() {
        return firstBuy;
    }

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }
}
