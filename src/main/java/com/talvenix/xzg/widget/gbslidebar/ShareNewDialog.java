/*
 * Shows a dialog anchored at the bottom of the screen and as wide as the screen, inflated from
 * dialog_share, with three share entries and a cancel entry. onCreate sets the layout before
 * ButterKnife.bind, so the generated binder can find all four views. It also routes their clicks
 * to onClick. show applies width, gravity and the animation style after the base show.
 */
package com.talvenix.xzg.widget.gbslidebar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.TApplication;

public class ShareNewDialog extends Dialog {

    @Bind(R.id.ll_wxchat)
    LinearLayout mLlWxchat;
    @Bind(R.id.ll_wx_friend)
    LinearLayout mLlWxFriend;
    @Bind(R.id.ll_weibo)
    LinearLayout mLlWeibo;
    @Bind(R.id.tv_cancel)
    TextView mTvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Must follow setContentView, since the binder looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void show() {
        // The window attributes are set after super.show, which creates the dialog on first use.
        super.show();
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = TApplication.getScreenWidth();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.dialog_animation;
        win.setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.ll_wxchat, R.id.ll_wx_friend,R.id.ll_weibo, R.id.tv_cancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_wxchat:
               ToastUtils.showToast("ssss",Toast.LENGTH_LONG);
                break;

        }
    }

    /**
     * Protected, so only this package or subclasses can create the dialog.
     */
    protected ShareNewDialog(Context context) {
        super(context);
    }
}
