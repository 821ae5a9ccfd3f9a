/*
 * Adapts CameraActivity to CameraFloatingView.TakePhotoListener, handing each saved photo file
 * straight to the activity's cropPhoto. The constructor is private, so the static create factory
 * is the only way to build one.
 */
package com.talvenix.xzg.ui.user.account;

import java.io.File;

final class CameraFileListener implements CameraFloatingView.TakePhotoListener {

    private final CameraActivity activity;

    private CameraFileListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSaved(File file) {

        activity.cropPhoto(file);
    }

    public static CameraFloatingView.TakePhotoListener create(CameraActivity activity) {

        return new CameraFileListener(activity);
    }
}
