/*
 * Runs the bank card scan. The floating overlay takes and saves a photo, cropPhoto turns that file
 * into a bitmap of just the card window, and the presenter recognizes it. Success opens the
 * card-number confirmation screen and resets the overlay; failure shows a toast and puts the
 * overlay into retake mode. The preview is paused in onStop and restarted in onStart.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;

import com.talvenix.common.util.StringUtils;
import com.talvenix.common.util.ToastUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.analytics.TrackingEvents;
import com.talvenix.xzg.manager.UserSession;
import com.talvenix.xzg.ui.base.BaseActivity;
import com.talvenix.xzg.ui.user.account.contract.BankCardOcrContract;
import com.talvenix.xzg.ui.user.account.contract.BankCardOcrModel;
import com.talvenix.xzg.ui.user.account.contract.BankCardOcrPresenterImpl;

import java.io.File;

public class CameraActivity extends BaseActivity<BankCardOcrPresenterImpl, BankCardOcrModel> implements BankCardOcrContract.BankCardOcrView {
    private CameraView cameraView;
    private CameraFloatingView floatingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after super.onCreate, so the activity_camera content view set by
        // setLayout must already be in place.
        cameraView = (CameraView) findViewById(R.id.camera);
        floatingView = (CameraFloatingView) findViewById(R.id.floatView);
        // Giving the overlay its camera before the overlay's first draw lets it pass its window to
        // the camera as the focus area.
        floatingView.setCameraView(cameraView);
        floatingView.setOnTakePhotoListener(file -> cropPhoto(file));
    }


    /**
     * 裁剪收到的图片文件
     *
     * @param file
     */
    final void cropPhoto(File file) {
        //拍摄的图片是经过旋转的，因此拿到的Bitmap是旋转的，还要再转一下
        Bitmap originBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        //旋转90度
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(90);
        Bitmap rotatedBitmap = Bitmap.createBitmap(originBitmap, 0, 0,
                originBitmap.getWidth(), originBitmap.getHeight(), rotateMatrix, false);
        //获取预览尺寸
        Camera.Size size = cameraView.getPreviewSize();
        //计算裁切位置，预览与实际图片显示不一致，裁剪的坐标要修正
        int x = (rotatedBitmap.getWidth() - size.height) / 2;//Camera.Size考虑了旋转
        int y = (rotatedBitmap.getHeight() - size.width) / 2;
        //将裁切的图片放大到与悬浮View呈现的大小一致
        Matrix bigMatrix = new Matrix();//这个方式到时候反推坐标的时候会麻烦
        // Scales that region to the overlay's pixel size so the overlay's focusRect can serve
        // directly as crop coordinates. With a 1080x1920 overlay, both factors are 1.5.
        bigMatrix.postScale(floatingView.getWidth() * 1.0f / size.height, floatingView.getHeight() * 1.0f / size.width);
        Bitmap cropedBitmap = Bitmap.createBitmap(rotatedBitmap, x, y, size.height, size.width, bigMatrix, false);
        // This is non-null here because the shutter that leads to this call only exists after the
        // overlay's first draw, which also builds this rect.
        Rect cropRect = floatingView.getRealRect();//获取识别框范围，以布局文件左上角为坐标原点
        //进行裁切
        Bitmap cardBitmap = Bitmap.createBitmap(cropedBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        //交给悬浮View去处理成功界面
        floatingView.setCurBitmap(cardBitmap);
        getPresenter().recognizeCard(cardBitmap);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {
        mTvTitle.setText("持卡人: " + StringUtils.mask(UserSession.getUserInfo().getCustname(), 2, 0, 1));
        setTitle("银行卡识别");
    }

    @Override
    public void onSuccess(String bankNum) {
        //识别成功
        TrackingEvents.reportFinishOcrRecognition(true, "识别成功");
        startActivity(new Intent(context, ConfirmCardNumActivity.class)
                .putExtra("cardNum", bankNum));
        // Returning to Mode_WILL means coming back from the confirmation screen shows a live
        // shutter again.
        floatingView.setMode(CameraFloatingView.Mode_WILL);
    }

    @Override
    public void onError(Exception e) {
        ToastUtils.showToastOnAnyThread("识别失败,请重试");
        TrackingEvents.reportFinishOcrRecognition(false, "识别失败,请重试");
        // Mode_CONFIRM keeps the captured card on screen and turns the shutter into a retake
        // button.
        floatingView.setMode(CameraFloatingView.Mode_CONFIRM);
    }


    @Override
    protected void onStop() {
        super.onStop();
        cameraView.pausePreview();
    }

    @Override
    public void onStart() {
        super.onStart();
        cameraView.restartPreview();
    }

}
