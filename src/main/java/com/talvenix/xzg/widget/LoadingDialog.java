/*
 * A dialog showing a frame animation, which plays while the dialog is shown and stops when it is
 * dismissed. A back press closes the dialog and is also forwarded to the owning Activity.
 */
package com.talvenix.xzg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvenix.xzg.R;

public class LoadingDialog extends Dialog {

    @Bind(R.id.iv_anim)
    ImageView mIvAnim;
    private AnimationDrawable animation;
    private Context context;

    public LoadingDialog(Context context) {
        // The one-argument constructor uses the loading_dialog style.
        this(context, R.style.loading_dialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading_dialog);
        // Binding has to come after setContentView, since the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        // The image's drawable must be an AnimationDrawable, otherwise this cast throws.
        animation = (AnimationDrawable) mIvAnim.getDrawable();
    }

    @Override
    public void show() {
        // On the first show, Dialog.show runs onCreate, so animation is set before the null check
        // that follows.
        super.show();
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    /**
     * 释放Animation
     */
    public void releaseAnimation() {
        // After this runs, show and dismiss skip starting and stopping the animation.
        if (animation != null) {
            animation = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When context is not an Activity, only the dialog's own back handling runs.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.onBackPressed();
        }
    }
}
