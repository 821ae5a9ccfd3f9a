/*
 * Binds each message row of a list: it registers click and long-click on the new_click view, hides
 * the body text for rich-text messages, picks a display time, and switches the title, content,
 * biz-type label and label background to muted colours once the message is read. convert only
 * delegates to bindNewsItem, so a subclass can override the binding alone.
 */
package com.talvenix.xzg.ui.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvenix.common.util.StringUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;
import com.talvenix.xzg.bean.MessageInfo;
import com.talvenix.xzg.helper.CalendarUtils;

public class NewsAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {

    public NewsAdapter() {
        // The base adapter inflates list_news for every row.
        super(R.layout.list_news);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        bindNewsItem(baseViewHolder, messageInfo);
    }

    protected void bindNewsItem(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
         // The listeners are registered before the null check, so a row whose item is null is
         // still clickable and still reaches the fragment's onItemChildClick and
         // onItemChildLongClick.
         baseViewHolder.addOnLongClickListener(R.id.new_click);
        baseViewHolder.addOnClickListener(R.id.new_click);
        if (messageInfo == null) return;
        //0 		未读
        //1 		已读
        int type = messageInfo.getRead();
        String biztype = messageInfo.getMsg_json().getBiztype();
        // Only visibility changes for rich text; setText below still writes the content into the
        // hidden view.
        if (messageInfo.getMsg_json().is_richtext()) {
            baseViewHolder.setVisible(R.id.tv_content, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_content, true);
        }
        String edittime_display = messageInfo.getMsg_json().getEdittime_display();
        String time;
        // The edit time wins when present; if StringUtils.isEmpty reports it empty, the update
        // timestamp is formatted instead, and both go through CalendarUtils.getDisplayDate.
        if (StringUtils.isEmpty(edittime_display)) {
            time = CalendarUtils.getDisplayDate(messageInfo.getUpdatetimestamp_display1());
        } else {
            time =CalendarUtils.getDisplayDate(edittime_display);
        }

        baseViewHolder.setText(R.id.tv_title, messageInfo.getMsg_json().getTitle());
        baseViewHolder.setText(R.id.tv_time, time);
        baseViewHolder.setText(R.id.tv_content, messageInfo.getMsg_json().getContent());
        baseViewHolder.setText(R.id.tv_picture, biztype);
        baseViewHolder.setTextColor(R.id.tv_time, TApplication.getInstance().getBaseContext().getResources().getColor(R.color._999999));
        // Only a read value of 0 keeps the darker colours; any other value, not just 1, falls to
        // the 999999 grey.
        baseViewHolder.setTextColor(R.id.tv_title, TApplication.getInstance().getBaseContext().getResources().getColor(type == 0 ? R.color._333333 : R.color._999999));
        baseViewHolder.setTextColor(R.id.tv_content, TApplication.getInstance().getBaseContext().getResources().getColor(type == 0 ? R.color._666666 : R.color._999999));
        baseViewHolder.setTextColor(R.id.tv_picture, TApplication.getInstance().getBaseContext().getResources().getColor(type == 0 ? R.color.cc9d3e : R.color._999999));
        baseViewHolder.setBackgroundRes(R.id.tv_picture, type == 0 ? R.drawable.news_picture : R.drawable.read_news_picture);
    }
}
