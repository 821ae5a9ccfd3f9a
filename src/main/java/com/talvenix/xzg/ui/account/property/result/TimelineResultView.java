package com.talvenix.xzg.ui.account.property.result;

import android.view.View;
import android.view.ViewGroup;

import com.talvenix.xzg.bean.OperateResultBean;
import com.talvenix.xzg.helper.CalendarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Result screen with a three-step timeline: it labels each step with a constructor-supplied string
 * and a date from the bean, then advances the checked step by comparing the server time with time2
 * and time3. It also makes the result container visible, which AbstractResultView hides by
 * default.
 */
public abstract class TimelineResultView extends MoneyResultView {

	private String timeLabel1;
	private String timeLabel2;
	private String timeLabel3;

	public TimelineResultView(ViewGroup viewGroup, String label1, String label2, String label3) {
		super(viewGroup);
		this.timeLabel1 = label1;
		this.timeLabel2 = label2;
		this.timeLabel3 = label3;
		// Default title; subclasses may overwrite it after calling this constructor.
		this.title = "申请赎回基金";
	}

	@Override
	public void bindData(OperateResultBean bean) {
		super.bindData(bean);
		List<CharSequence> timeLabels = new ArrayList<>();
		// All three dates are formatted even if some of them cannot be parsed by the step check
		// below.
		List<String> timeDates = Arrays.asList(formatDate(bean.getTime1()),
				formatDate(bean.getTime2()),
				formatDate(bean.getTime3()));
		timeLabels.add(timeLabel1);
		timeLabels.add(timeLabel2);
		timeLabels.add(timeLabel3);
		resultView.setData(timeLabels, timeDates);
		Calendar operateTime = CalendarUtils.parseCalendar(bean.getServerTime());
		Calendar finishTime = CalendarUtils.parseCalendar(bean.getTime2());
		Calendar arriveTime = CalendarUtils.parseCalendar(bean.getTime3());
		// Without a parsable server time the timeline stays on step 1.
		if (operateTime == null) {
			resultView.setCheckedNum(1);
		} else {
			long serverTime = operateTime.getTimeInMillis();
			// time3 is tested first, so a server time past both dates gives 4; past time2 only
			// gives 2; if time3 cannot be parsed, a server time past time2 still gives 2.
			if (arriveTime != null && serverTime >= arriveTime.getTimeInMillis()) {
				resultView.setCheckedNum(4);
			} else if(finishTime != null && serverTime >= finishTime.getTimeInMillis()) {
				resultView.setCheckedNum(2);
			} else {
				resultView.setCheckedNum(1);
			}
		}
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		resultContainer.setVisibility(View.VISIBLE);
	}

}
