/*
 * Shows a round progress indicator that a Handler advances one step per second from the moment the
 * activity is created. onCreate sets the indicator's time to 30 and sends the first message; each
 * handled message increments the progress and reschedules itself while the value read is at most
 * 30. onDestroy removes pending messages so the loop does not outlive the activity.
 */
package com.talvenix.xzg.ui.buy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.Bind;

import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.widget.RoundProgress;

public class IsBuyingActivity extends BaseActivity {

    @Bind(R.id.roundProgress)
    RoundProgress mRoundProgress;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_is_buying);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNavigationBar();
        initTitle();
        // Must run after super.onCreate, which is where mRoundProgress is expected to be bound
        // before it is used here.
        mRoundProgress.setTime(30);
        progressHandler.sendEmptyMessage(272);
    }

    private void initTitle() {
        mTvTitle.setText(getString(R.string.join_in));
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onDestroy() {
        progressHandler.removeMessages(272);
        super.onDestroy();
    }

    /**
     * The same what value, 272, is used here, in onCreate and in onDestroy, so removeMessages
     * cancels exactly this loop.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            int i = mRoundProgress.getProgress();
            if (i <= 30) {
                mRoundProgress.setProgress(i + 1);
                progressHandler.sendEmptyMessageDelayed(272, 1000);
            }
        }
    };
}
