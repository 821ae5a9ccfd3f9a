/*
 * Shared base for the plan state views. The constructor finds the activity's header container and
 * action buttons. showState inflates the result header and colours each action according to the
 * bean's permission flags, and modify opens VotePlanFragment with the bean. Subclasses override
 * showState to fill in the icon and text, and they rely on the fields this method sets. Results
 * are reported with one toast per new state, and errors go through ErrorHandler.
 */
package com.talvenix.xzg.ui.account.property.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.common.util.FragmentLauncher;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.bean.AIPResultBean;
import com.talvenix.xzg.helper.ErrorHandler;
import com.talvenix.xzg.ui.account.property.SetToVoteActivity;
import com.talvenix.xzg.ui.account.property.VotePlanFragment;

public abstract class PlanViewBase implements PlanView {
    protected SetToVoteActivity activity;
    protected AIPResultBean bean;

    protected TextView changeText;
    protected TextView pauseText;
    protected TextView stopText;
    /**
     * resultText and iconView stay null until showState inflates the header. The other views are
     * found in the constructor.
     */
    protected TextView resultText;
    protected ImageView iconView;

    protected FrameLayout headContainer;
    protected LinearLayout buttonLayout;

    public PlanViewBase(SetToVoteActivity activity, AIPResultBean bean) {
        this.activity = activity;
        this.bean = bean;

        headContainer = activity.findViewById(R.id.fm_vote_result_head_container);
        buttonLayout = activity.findViewById(R.id.ll_btn);
        changeText = activity.findViewById(R.id.tv_change);
        pauseText = activity.findViewById(R.id.tv_pause);
        stopText = activity.findViewById(R.id.tv_stop);
    }

    @Override
    public void modify(){
        if(!bean.isCanChange()){ // 扣款日不能修改
            ToastUtils.showToastOnAnyThread("扣款日不支持修改操作");
        }else{
            // The bean is passed under the key "change", so VotePlanFragment opens with the plan
            // to edit.
            Bundle bundle = new Bundle();
            bundle.putSerializable("change", bean);
            FragmentLauncher.startFragment(activity, VotePlanFragment.class, bundle);

            //埋点
            TrackingEvents.reportStartAutomaticInvestment(activity, "修改");
            TrackingEvents.reportClickContent(activity.getTitle(), "修改");
        }
    }

    @Override
    public void showState() {
        // Clearing the old children first keeps repeated showState calls from stacking headers.
        if(headContainer.getChildCount() != 0){
            headContainer.removeAllViews();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot set to true, inflate returns headContainer itself, so the lookups
        // below search the whole container.
        View view = inflater.inflate(R.layout.layout_aip_resuslt, headContainer, true);
        resultText = view.findViewById(R.id.tv_result);
        iconView = view.findViewById(R.id.iv_icon);
        buttonLayout.setVisibility(View.VISIBLE);

        // The pause button also serves as restart, so it gets the active colour when either action
        // is allowed. For example, a paused plan with isCanPause false and isCanRestart true still
        // gets the active colour.
        if(!bean.isCanPause() && !bean.isCanRestart()) {
            pauseText.setTextColor(activity.getResources().getColor(R.color._999999));
        }else{
            pauseText.setTextColor(activity.getResources().getColor(R.color.dab96b));
        }

        if(bean.isCanStop()) {
            stopText.setTextColor(activity.getResources().getColor(R.color.dab96b));
        }else {
            stopText.setTextColor(activity.getResources().getColor(R.color._999999));
        }


        if(bean.isCanChange()){
            changeText.setTextColor(activity.getResources().getColor(R.color.dab96b));
        }else{
            changeText.setTextColor(activity.getResources().getColor(R.color._999999));
        }
    }

    @Override
    public void showStateToast(AIPResultBean bean){
        // Any state other than P, N or C shows no toast.
        if("P".equals(bean.getState())){ // 暂停
            ToastUtils.showToastOnAnyThread("暂停成功");

        }else if("N".equals(bean.getState())){ // 重启
            ToastUtils.showToastOnAnyThread("重启成功");

        }else if("C".equals(bean.getState())){ // 终止
            ToastUtils.showToastOnAnyThread("终止成功");
        }
    }

    @Override
    public void showError(Exception e){
        ErrorHandler.showError(activity, e);
    }
}
