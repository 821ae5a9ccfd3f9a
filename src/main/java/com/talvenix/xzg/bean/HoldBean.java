/*
 * Models a holdings reply: HoldBean adds summary totals and a list of DatalistBean items to
 * PageResult, and each item is Parcelable so it can cross a Parcel. The Parcel constructor and
 * writeToParcel must list the fields in the same order, 14 strings, then 7 doubles, then 2 ints,
 * because a Parcel carries no field names.
 */
package com.talvenix.xzg.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvenix.common.adapter.PageResult;

import java.util.List;

/**
 * 持仓汇总及各项持仓
 */
public class HoldBean extends PageResult {
    /**
     * A summary-level navdt, separate from each item's own navdt.
     */
    private String navdt;
    /**
     * Primitive totals read 0 until set, so an absent value and a real zero look the same.
     */
    private int onwaycount;
    private double onwaytotalamt;
    private double totalCost;
    private double totalMktValue;
    private double totalProfit;
    /**
     * Null until set; no empty list is created.
     */
    private List<DatalistBean> datalist;

    public String getNavdt() {
        return navdt;
    }

    public void setNavdt(String navdt) {
        this.navdt = navdt;
    }

    public int getOnwaycount() {
        return onwaycount;
    }

    public void setOnwaycount(int onwaycount) {
        this.onwaycount = onwaycount;
    }

    public double getOnwaytotalamt() {
        return onwaytotalamt;
    }

    public void setOnwaytotalamt(double onwaytotalamt) {
        this.onwaytotalamt = onwaytotalamt;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public double getTotalMktValue() {
        return totalMktValue;
    }

    public void setTotalMktValue(double totalMktValue) {
        this.totalMktValue = totalMktValue;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistBean> datalist) {
        this.datalist = datalist;
    }

    /**
     * 一项持仓；经 Intent 在页面间传递
     */
    public static class DatalistBean implements Parcelable {
        /**
         * The item's fields are grouped by type, strings first, then doubles, then ints, which
         * matches the parcel layout.
         */
        private String productid;
        private String productnm;
        private String servicename;
        private String serviceid;
        private String servicetype;
        private String tradeacco;
        private String paytype;
        private String paybanknm;
        private String paybankno;
        private String navdt;
        private String followflag;
        private String onwayflag;
        private String canmodifyadjust;
        /**
         * unprofit is a String while profit is a double, so they go through different Parcel
         * calls.
         */
        private String unprofit;
        private double cost;
        private double mktvalue;
        private double profit;
        private double availableamt;
        private double minholdamt;
        private double minredamt;
        private double targetannualyield;
        /**
         * Both ints read 0 until set.
         */
        private int canredeem;
        private int transferholding;

        /**
         * Public no-argument constructor for making an empty item and filling it through setters.
         */
        public DatalistBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Inserting, removing or
         * reordering a field on only one side shifts every later value into the wrong field.
         * Protected, so outside code rebuilds items through CREATOR.
         */
        protected DatalistBean(Parcel in) {
            // readString returns null for a string written as null, so unset strings survive the
            // round trip.
            productid = in.readString();
            productnm = in.readString();
            servicename = in.readString();
            serviceid = in.readString();
            servicetype = in.readString();
            tradeacco = in.readString();
            paytype = in.readString();
            paybanknm = in.readString();
            paybankno = in.readString();
            navdt = in.readString();
            followflag = in.readString();
            onwayflag = in.readString();
            canmodifyadjust = in.readString();
            unprofit = in.readString();
            // The doubles follow all 14 strings.
            cost = in.readDouble();
            mktvalue = in.readDouble();
            profit = in.readDouble();
            availableamt = in.readDouble();
            minholdamt = in.readDouble();
            minredamt = in.readDouble();
            targetannualyield = in.readDouble();
            // The two ints come last.
            canredeem = in.readInt();
            transferholding = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productid);
            dest.writeString(productnm);
            dest.writeString(servicename);
            dest.writeString(serviceid);
            dest.writeString(servicetype);
            dest.writeString(tradeacco);
            dest.writeString(paytype);
            dest.writeString(paybanknm);
            dest.writeString(paybankno);
            dest.writeString(navdt);
            dest.writeString(followflag);
            dest.writeString(onwayflag);
            dest.writeString(canmodifyadjust);
            dest.writeString(unprofit);
            dest.writeDouble(cost);
            dest.writeDouble(mktvalue);
            dest.writeDouble(profit);
            dest.writeDouble(availableamt);
            dest.writeDouble(minholdamt);
            dest.writeDouble(minredamt);
            dest.writeDouble(targetannualyield);
            dest.writeInt(canredeem);
            dest.writeInt(transferholding);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild items, including
         * those in Intent extras.
         */
        public static final Creator<DatalistBean> CREATOR = new Creator<DatalistBean>() {
            @Override
            public DatalistBean createFromParcel(Parcel in) {
                return new DatalistBean(in);
            }

            @Override
            public DatalistBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when a typed array is read
                // from a parcel.
                return new DatalistBean[size];
            }
        };

        public String getProductid() {
            return productid;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public String getProductnm() {
            return productnm;
        }

        public void setProductnm(String productnm) {
            this.productnm = productnm;
        }

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public String getTradeacco() {
            return tradeacco;
        }

        public void setTradeacco(String tradeacco) {
            this.tradeacco = tradeacco;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPaybanknm() {
            return paybanknm;
        }

        public void setPaybanknm(String paybanknm) {
            this.paybanknm = paybanknm;
        }

        public String getPaybankno() {
            return paybankno;
        }

        public void setPaybankno(String paybankno) {
            this.paybankno = paybankno;
        }

        public String getNavdt() {
            return navdt;
        }

        public void setNavdt(String navdt) {
            this.navdt = navdt;
        }

        public String getFollowflag() {
            return followflag;
        }

        public void setFollowflag(String followflag) {
            this.followflag = followflag;
        }

        public String getOnwayflag() {
            return onwayflag;
        }

        public void setOnwayflag(String onwayflag) {
            this.onwayflag = onwayflag;
        }

        public String getCanmodifyadjust() {
            return canmodifyadjust;
        }

        public void setCanmodifyadjust(String canmodifyadjust) {
            this.canmodifyadjust = canmodifyadjust;
        }

        public String getUnprofit() {
            return unprofit;
        }

        public void setUnprofit(String unprofit) {
            this.unprofit = unprofit;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public double getMktvalue() {
            return mktvalue;
        }

        public void setMktvalue(double mktvalue) {
            this.mktvalue = mktvalue;
        }

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
        }

        public double getAvailableamt() {
            return availableamt;
        }

        public void setAvailableamt(double availableamt) {
            this.availableamt = availableamt;
        }

        public double getMinholdamt() {
            return minholdamt;
        }

        public void setMinholdamt(double minholdamt) {
            this.minholdamt = minholdamt;
        }

        public double getMinredamt() {
            return minredamt;
        }

        public void setMinredamt(double minredamt) {
            this.minredamt = minredamt;
        }

        public double getTargetannualyield() {
            return targetannualyield;
        }

        public void setTargetannualyield(double targetannualyield) {
            this.targetannualyield = targetannualyield;
        }

        public int getCanredeem() {
            return canredeem;
        }

        /**
         * Stored as given; no range is enforced.
         */
        public void setCanredeem(int canredeem) {
            this.canredeem = canredeem;
        }

        public int getTransferholding() {
            return transferholding;
        }

        public void setTransferholding(int transferholding) {
            this.transferholding = transferholding;
        }
    }
}
