package com.talvenix.xzg.ui.gc;

import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.talvenix.xzg.R;
import com.talvenix.xzg.ui.base.BaseActivity;

public class ElectronicSignConfirmActivity extends BaseActivity {

    @Bind(R.id.fm_fragment_container)
    FrameLayout mFmFragmentContainer;
    @Bind(R.id.cb_confirm)
    CheckBox mCbConfirm;
    @Bind(R.id.btn_next)
    Button mBtnNext;

    private PdfFragment signFragment;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_electronic_sign_confirm);

    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initViews() {
        // Fragment.instantiate builds it by class name, with this screen's extras ("url") as its
        // arguments. The cast holds because the name is PdfFragment's own.
        signFragment = (PdfFragment) Fragment.instantiate(context, PdfFragment.class.getCanonicalName(), getIntent().getExtras());
        // replace removes any fragment already in the container. commit is asynchronous, so
        // signFragment is not attached on return.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fm_fragment_container, signFragment)
                .commit();
    }
}
