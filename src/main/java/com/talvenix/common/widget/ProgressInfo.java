/*
 * Plain holder for one timeline row's date label and status text, read by MutiPortraitProgress
 * when it builds its text layouts.
 */
package com.talvenix.common.widget;

/**
 * description: 进度状态对象<br>
 */
public class ProgressInfo {
	private String date; // 日期(格式，日期+星期一)
	private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
