/*
 * Provides an abstract fragment base that builds a modal loading dialog in onCreate and lets
 * callers show or hide it, with showProgress and hideProgress forwarding to the same two dialog
 * methods. The dialog and its frame animation are created together, so showing the dialog starts
 * the animation and closing it stops it. onResume runs the superclass call inside try, then
 * reports an AspectJ join point to the Sensors Analytics fragment aspect in finally, even if the
 * superclass throws. Subclasses must supply the body, code, parse and failure hooks.
 */
package com.talvenix.xzg.ui.base;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.aop.FragmentAspectj;
import com.talvenix.xzg.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment
{

    public SharedPreferences.Editor editor;

    private AnimationDrawable progressAnimation;
    private Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The dialog only exists after this call, so showProgressDialog and closeProgressDialog do
        // nothing before onCreate because of their null checks.
        initProgressDialog();
    }

    private void initProgressDialog()
    {
        progressDialog = new Dialog(getActivity(), R.style.customDialog);
        View progressbarView = getActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null);
        progressDialog.setContentView(progressbarView);
        // Touches outside the dialog do not dismiss it, so it stays up until closeProgressDialog
        // is called.
        progressDialog.setCanceledOnTouchOutside(false);
        ImageView mIvLoading = (ImageView) progressDialog.findViewById(R.id.iv_loading);
        // The cast requires the drawable on iv_loading in dialog_loading to be an
        // AnimationDrawable; any other drawable makes onCreate throw ClassCastException.
        progressAnimation = (AnimationDrawable) mIvLoading.getDrawable();
    }

    //显示加载提示
    public void showProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.show();
            progressAnimation.start();
        }
    }

    //关闭加载提示
    public void closeProgressDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressAnimation.stop();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A dialog still visible when the fragment is destroyed is dismissed here, and its
        // animation is stopped with it.
        if (progressDialog.isShowing())
        {
            closeProgressDialog();
        }
    }

    private static JoinPoint.StaticPart onResumeJoinPoint;

    static
    {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        // Static join point for the public, no-argument, void onResume of this class; it is built
        // once when the class loads and reused on every resume.
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.talvenix.xzg.ui.base.BaseFragment", "", "", "", "void"), 62);
    }

    @Override
    public void onResume()
    {
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        try
        {
            super.onResume();
        }
        finally
        {
            // Placed in finally so the analytics aspect hears about the resume even when
            // super.onResume throws.
            FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
        }
    }

    public void showProgress()
    {
        showProgressDialog();
    }

    public void hideProgress()
    {
        closeProgressDialog();
    }

    /**
     * Hooks each subclass implements: a JSON request body, a code string, parsing a response
     * string and handling a load exception.
     */
    public abstract JSONObject createBodyJson();

    public abstract String getCode();

    public abstract void parse(String json);

    public abstract void loadFailed(Exception e);

    @Override
    public void onPause()
    {
        super.onPause();
    }
}
