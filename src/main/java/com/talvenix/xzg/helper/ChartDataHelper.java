/*
 * Turns fund valuation history into the point series, axis labels and ranges that a CstView line
 * chart needs, and computes rounded y-axis bounds. populateFundChart sorts the records by date and
 * fills the caller's point and label lists. It then takes a min and max in cents and passes them
 * to computeAxisRange, whose {max, min, interval} result sets the left labels and the view's
 * range. computeScaledAxisRange feeds the same routine, first scaling values between -1 and 1 by
 * 10000. clearChart resets the labels on a view.
 */
package com.talvenix.xzg.helper;

import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.FundPicBean;
import com.talvenix.xzg.bean.LineBottomBean;
import com.talvenix.xzg.bean.Point;
import com.talvenix.xzg.widget.CstView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 在各种图表上面，都是用来记录一些图表绘制前的处理
 */

public class ChartDataHelper {

    /**
     * 按照传入的 最大值、最小值以及需要的段数来画出合适的y轴
     *
     * @param maxValue 最大值
     * @param minValue 最小值
     * @return 最大值、最小值以及区间段，单位为分
     */
    public static int[] computeAxisRange(int maxValue, int minValue, int axisCount) {
        //间隔
        int interval = (int) Math.ceil((maxValue - minValue) * 1.0 / axisCount);
        int maxs = 0;
        // When maxValue does not exceed minValue by anything, for example max == min == 500, the
        // interval is 0 and the fixed band {503, 499, 0} is returned.
        if (interval == 0) {
            maxs = minValue + 3;
            minValue = minValue - 1;
            return new int[]{maxs, minValue, interval};
        }
        int times = String.valueOf(interval).length();
        //f 计算出的可供增加的尾数
        int f = (int) Math.pow(10, times - 1);
        f = f == 1 ? f : f / 10;
        //增加一个俩位数或者一位数 使interval 是个规整的数  5 50 500 50000 等
        if (interval % f != 0) {
            interval = (interval / f + 1) * f;
        }
        // 坐标轴的最小值，minValue 保持为原始最小值
        int axisMin = minValue;
        int mod = minValue % interval;
        // mod 为最小值与每个区间的大小余值
        if (mod != 0) {
            // Snaps axisMin down to a multiple of interval; Java division truncates toward zero,
            // so a negative minimum takes one more step down, for example -150 with interval 100
            // gives -200.
            if (minValue >= 0) {
                axisMin = (minValue / interval) * interval;
            } else {
                axisMin = (minValue / interval - 1) * interval;
            }
        }

        // Widens the interval by f and re-snaps axisMin until axisCount steps reach maxValue. For
        // max 1234, min 100 and count 4: interval 290 reaches only 1160, 300 reaches 1200, and 310
        // reaches 1240, where the loop stops.
        while (maxValue > axisMin + axisCount * interval) {
            interval += f;
            if (minValue >= 0) {
                axisMin = (minValue / interval) * interval;
            } else {
                axisMin = (minValue / interval - 1) * interval;
            }
        }

        /*
            若是刚好最大最小之间的区间可以刚好分的很均匀 就不需要再处理了
            当区间无法被均匀分割的时候，最小值相距比较近的时候，就进行下移，相距比较
            远的时候就进行上移
         */
        double i = Math.ceil((maxValue - minValue) * 1.0 / interval);
        // When the data fills fewer than axisCount-2 steps, the band is shifted: a minimum in the
        // first step moves axisMin down one step, and a minimum two or more steps up moves it up
        // one. In the example, ceil(1134/310) = 4 is not below 2, so {1240, 0, 310} is returned.
        if (i < axisCount - 2) {
            if ((minValue - axisMin) / interval == 0) {
                axisMin = axisMin - interval;
            } else if ((minValue - axisMin) / interval >= 2) {
                axisMin = axisMin + interval;
            }
        }
        maxs = axisMin + interval * axisCount;
        return new int[]{maxs, axisMin, interval};
    }


    /**
     * 按照传入的 最大值、最小值以及需要的段数来画出合适的y轴
     *
     * @param maxValue    最大值
     * @param minValue    最小值
     * @param axisCount   分割成的区间段
     * @return 最大值、最小值以及区间段，单位为分
     */
    public static int[] computeScaledAxisRange(double maxValue, double minValue, int axisCount) {
        // The cast drops the fraction, so a minimum with a nonzero integer part, such as 12.7 or
        // -3.2, goes through as truncated integers.
        int delta = (int) (minValue / 1);
        if (delta != 0) {
            return computeAxisRange((int) maxValue, (int) minValue, axisCount);
        } else {
            // A minimum strictly between -1 and 1 is scaled by 10000 and rounded, so 0.1234 and
            // 0.5 become 1234 and 5000, and the result is in units of 1/10000.
            return computeAxisRange((int) Math.round(maxValue * 10000), (int) Math.round(minValue * 10000),
                    axisCount);
        }
    }

    public static void populateFundChart(FundPicBean picBean, List<Point> categories, List<Point> costlist,
                                         List<String> labelLeft, List<LineBottomBean> labelBottom, CstView stockLineView,
                                         String fundCode) {
        // Only the response code "000000" is drawn; any other code leaves the view and the lists
        // untouched.
        if (picBean.getRstcode().equals("000000")) {
            final List<FundPicBean.DatalistBean> result = picBean.getDatalist();
            // Sorts the list returned by getDatalist in ascending navdt order, so point indices
            // follow date order.
            Collections.sort(result, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByNavdt((FundPicBean.DatalistBean) o1, (FundPicBean.DatalistBean) o2);
                }

                public int compareByNavdt(FundPicBean.DatalistBean cart1, FundPicBean.DatalistBean cart2) {
                    return cart1.getNavdt().compareTo(cart2.getNavdt());
                }
            });
            int len = result.size();
            // With no records nothing is added or drawn.
            if (len == 0){
                return;
            }
            int lineCount = 5;//y轴要画的lineCount条线
            // last is the label step, len/5 truncated; with fewer than 5 records it is 0 and every
            // point gets a bottom label.
            int last = (int) (len / 5.0);//k线图下部x轴需要显示几个点，5等分均匀显示中间的点
            int maxY = 0;
            // Y bounds are kept in cents, as value × 100 truncated to int; minY starts from the
            // first market value, while maxY starts at 0 and so never ends below 0.
            int minY = (int) (result.get(0).getMarketvalue() * 100);

            // The caller's lists are appended to and never cleared, and labelBottom's existing
            // size counts toward the 10-label limit.
            for (int i = 0; i < len; i++) {
                // Market value and cost amount both count toward the bounds, so the two lines
                // share one scale.
                maxY = (int) Math.max(Math.max(result.get(i).getMarketvalue() * 100, maxY), result.get(i).getCurrentcostamt() * 100);
                minY = (int) Math.min(Math.min(result.get(i).getMarketvalue() * 100, minY), result.get(i).getCurrentcostamt() * 100);
                categories.add(new Point(i, (float) result.get(i).getMarketvalue(), result.get(i).getNavdt()));
                costlist.add(new Point(i, (float) result.get(i).getCurrentcostamt(), result.get(i).getNavdt()));
                if (last == 0) {
                    labelBottom.add(new LineBottomBean(CalendarUtils.getMonthDay(result.get(i).getNavdt()), i));
                } else {
                    // The last record is always labelled, and others only when their index is a
                    // multiple of last and fewer than 10 labels exist; 23 records give labels at
                    // 0, 4, 8, 12, 16, 20 and 22.
                    if (i == len - 1) {
                        labelBottom.add(new LineBottomBean(CalendarUtils.getMonthDay(result.get(i).getNavdt()), i));
                    } else if (labelBottom.size() < 10) {
                        if (i % last == 0) {
                            labelBottom.add(new LineBottomBean(CalendarUtils.getMonthDay(result.get(i).getNavdt()), i));
                        }
                    }
                }
            }

            int scale1[] = ChartDataHelper.computeAxisRange(maxY, minY,
                    lineCount - 1);
            // The span in cents is divided by 100 and by the 4 gaps; {1240, 0, 310} gives 3.1,
            // with labels 0, 3.1, 6.2, 9.3 and 12.4.
            float interval1 = (scale1[0] - scale1[1]) / 400f;//  4条线之间的间距
            for (int i = 0; i < lineCount; i++) {
                labelLeft.add(StringUtils.formatMoney(scale1[1] / 100.0 + i * interval1));
            }

            // x runs over point indices 0 to len-1, and y over the axis bounds converted back from
            // cents.
            stockLineView.setRange(0, scale1[1] / 100f, len-1, scale1[0] / 100f);
            stockLineView.setLabels(labelLeft, null, labelBottom, 5, 0);
            stockLineView.addLine(TApplication.getInstance().getResources().getColor(R.color.dab96b), categories,true,TApplication.getInstance().getResources().getColor(R.color._40cc9d3e),1,false,false);
            stockLineView.addLine(TApplication.getInstance().getResources().getColor(R.color._999999), costlist,true);
        }
    }

    /**
     * Passes an empty y label list and null for the other labels.
     */
    public static void clearChart(CstView cstView){
        ArrayList<String> yLabels = new ArrayList<String>();
        cstView.setLabels(yLabels, null, null, 5, 0);
    }
}
