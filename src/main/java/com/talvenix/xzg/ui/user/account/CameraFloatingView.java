/*
 * Draws the card-scanning overlay on top of a CameraView and drives the capture. It shows a
 * darkened mask around a card-shaped window, green corner marks, a tip text and a round shutter.
 * Sizes are worked out on the first draw, and the window rectangle serves both as the camera focus
 * area and, through getRealRect, as the crop rectangle. A tap that starts and ends on the shutter
 * in Mode_WILL takes a picture, saves it to the cache folder, hands it to the TakePhotoListener
 * and switches to Mode_TAKING. The owner then sets Mode_WILL or Mode_CONFIRM, and in Mode_CONFIRM
 * a tap restarts the preview.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talvenix.common.util.DensityUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.helper.TextViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class CameraFloatingView extends View {
    //        尺寸，为竖屏下的尺寸
    private int viewWidth, viewHeight;
    private Paint maskPaint, cornerPaint;
    private Paint shutterPaint;//拍照快门
    private Paint shutterInnerPaint;
    private Paint textPaint;

    //    默认的遮罩颜色
    private int defaultMaskColor;
    private int maskColor;
    //    尺寸调整因子
    private float aspectRatio;//宽高比　宽/高　默认　1.6
    private float heightRatio;//高占整个view的比例，默认　0.75
    //    坐标数据
    private float frameWidth, frameHeight;//识别框的实际宽，高
    //    遮罩比例，需要个人调整，自然因为竖屏并不是严格的正方形
    private float topRatio = 0.6f, bottomRatio = 1.4f;

    //    布局提示文字
    private String tipText = "请将您本人银行卡正面置于此区域，并对齐扫描框边缘，点击右侧按钮拍摄";

    private StaticLayout tipLayout;
    private Path bottomLeftCorner, topRightCorner, topLeftCorner, bottomRightCorner;
    private float cornerLength;
    private Rect focusRect;
    private Camera.Area focusArea;

    private RectF shutterRect;//拍照快门范围
    //    快门按下/抬起 调用
    private boolean shutterPressed;
    private boolean shutterReleased;
    //    查看大图界面
    private Bitmap curBitmap;//裁切后的图片，在将入查看界面后
    //拍照回调
    private TakePhotoListener photoListener;
    //    要拍照的View关联
    private CameraView cameraView;
    //    保存照片的文件夹
    private String saveDir;
    //    当前拍照模式
    //即将拍照 拍照完成查看 识别失败待重拍
    private int mode;
    /**
     * Mode_WILL shows the live preview, tip and active shutter. Mode_TAKING shows the cropped shot
     * with an inert shutter. Mode_CONFIRM adds the 重拍 label and lets a tap start over.
     */
    public static final int Mode_WILL = 1;
    public static final int Mode_TAKING = 2;
    public static final int Mode_CONFIRM = 3;
    private Context context;

    //    拍摄的回调
    public interface TakePhotoListener {
        /**
         * Called after the file is fully written and closed, and before the mode changes to
         * Mode_TAKING.
         */
        void onPhotoSaved(File imgFile);

    }

    public CameraFloatingView(Context context) {
        this(context, null);
    }

    public CameraFloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // This anti-aliased base paint is copied into the mask, corner, inner shutter and text
        // paints.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
//        画布背景
        bottomLeftCorner = new Path();
        topLeftCorner = new Path();
        bottomRightCorner = new Path();
        topRightCorner = new Path();
//        画笔
        maskPaint = new Paint(paint);
        cornerPaint = new Paint(paint);
        maskPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setStyle(Paint.Style.STROKE);
//        样式设定
        defaultMaskColor = Color.argb(180, 0, 0, 0);
        maskColor = defaultMaskColor;
        //填充透明区域
        maskPaint.setColor(maskColor);
//      扫描框绘制
        cornerPaint.setColor(Color.GREEN);
        cornerPaint.setStrokeWidth(DensityUtils.dipToPx(context, 3f));
//        默认数据
        aspectRatio = 1.6f;
        heightRatio = 0.75f;
        cornerLength = DensityUtils.dipToPx(context, 20);
//        拍照当前模式
        mode = CameraFloatingView.Mode_WILL;
//        拍照快门盘绘制
        shutterPaint = new Paint();
        shutterPaint.setAntiAlias(true);
        shutterPaint.setColor(this.getResources().getColor(R.color.white));
        shutterPaint.setStyle(Paint.Style.FILL);
        //内圈
        shutterInnerPaint = new Paint(paint);
        shutterInnerPaint.setStyle(Paint.Style.STROKE);
        shutterInnerPaint.setColor(Color.BLACK);
        textPaint = new Paint(paint);
        textPaint.setTextSize(DensityUtils.spToPx(this.context, 15));
        textPaint.setColor(this.context.getResources().getColor(R.color.dab96b));
        // Photos go to an image folder under the cache dir, which is created on the first save.
        saveDir = this.context.getCacheDir().getAbsolutePath() + "/image";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // viewWidth doubles as the first-draw flag, so the sizes are taken once and later size
        // changes do not update them.
        if (viewWidth == 0) {
            //第一次绘制，获取当前常用尺寸
            viewWidth = getWidth();
            viewHeight = getHeight();
            //按照最小规格进行扫描框绘制
            if (viewHeight * aspectRatio < viewWidth) {
                //比较瘦，框的高度为实际的75%
                frameHeight = viewHeight * heightRatio;
            } else {
                //比较胖，框的高度由宽推出
                frameHeight = viewWidth / aspectRatio * heightRatio;
            }
            frameWidth = frameHeight * aspectRatio;
        }
        //ARGB
        if (mode == Mode_WILL) {
            maskPaint.setColor(defaultMaskColor);
        } else {
            maskPaint.setColor(Color.BLACK);
        }

        //绘制外部遮罩
        float horizontal_margin = (viewHeight - frameHeight) / 2f;
        float vertical_margin = (viewWidth - frameWidth) / 2f;
        //扫描框上方
        canvas.drawRect(0, 0, viewWidth, horizontal_margin * topRatio, maskPaint);
        //扫描框下方
        canvas.drawRect(0, viewHeight - bottomRatio * horizontal_margin, viewWidth, viewHeight, maskPaint);
        //扫描框左方
        canvas.drawRect(0, horizontal_margin * topRatio, vertical_margin, viewHeight - bottomRatio * horizontal_margin, maskPaint);
        //扫描框右方
        canvas.drawRect(viewWidth - vertical_margin, horizontal_margin * topRatio, viewWidth, viewHeight - bottomRatio * horizontal_margin, maskPaint);


        //绘制内部边框
        topLeftCorner.moveTo(vertical_margin, cornerLength + horizontal_margin * topRatio);
        topLeftCorner.lineTo(vertical_margin, horizontal_margin * topRatio);
        topLeftCorner.lineTo(cornerLength + vertical_margin, horizontal_margin * topRatio);

        topRightCorner.moveTo(viewWidth - vertical_margin - cornerLength, horizontal_margin * topRatio);
        topRightCorner.lineTo(viewWidth - vertical_margin, horizontal_margin * topRatio);
        topRightCorner.lineTo(viewWidth - vertical_margin, horizontal_margin * topRatio + cornerLength);

        bottomLeftCorner.moveTo(vertical_margin + cornerLength, viewHeight - bottomRatio * horizontal_margin);
        bottomLeftCorner.lineTo(vertical_margin, viewHeight - bottomRatio * horizontal_margin);
        bottomLeftCorner.lineTo(vertical_margin, viewHeight - bottomRatio * horizontal_margin - cornerLength);

        bottomRightCorner.moveTo(viewWidth - vertical_margin - cornerLength, viewHeight - bottomRatio * horizontal_margin);
        bottomRightCorner.lineTo(viewWidth - vertical_margin, viewHeight - bottomRatio * horizontal_margin);
        bottomRightCorner.lineTo(viewWidth - vertical_margin, viewHeight - bottomRatio * horizontal_margin - cornerLength);

        // Each corner is an L of two cornerLength strokes laid on the window's edges.
        canvas.drawPath(topLeftCorner, cornerPaint);
        canvas.drawPath(bottomLeftCorner, cornerPaint);
        canvas.drawPath(topRightCorner, cornerPaint);
        canvas.drawPath(bottomRightCorner, cornerPaint);
//        设定设备的聚焦区域，矩形
        if (focusRect == null) {
            // Built once, in view pixels, from the same edges as the window, and used both as the
            // focus area and as the crop rect returned by getRealRect. The camera only receives it
            // if setCameraView ran before this first draw. 1000 is the top of the Camera.Area
            // weight range.
            focusRect = new Rect((int) vertical_margin, (int) (horizontal_margin * topRatio), (int) (viewWidth - vertical_margin), (int) (viewHeight - bottomRatio * horizontal_margin));
            focusArea = new Camera.Area(focusRect, 1000);
            if (cameraView != null) {
                cameraView.setFocusAreas(Collections.singletonList(focusArea));
            }
        }

        if (mode == Mode_WILL) {
            //        提示文字
            initTipLayout();
            canvas.save();
            //translate重定原点
            canvas.translate(vertical_margin, viewHeight - bottomRatio * horizontal_margin + DensityUtils.dipToPx(context, 10));
            tipLayout.draw(canvas);
            canvas.restore();
        }

//        快门键
        int outerRadius = DensityUtils.dipToPx(context, 28), innerRadius = DensityUtils.dipToPx(context, 20), margin = DensityUtils.dipToPx(context, 30);
        // The shutter is centered horizontally, 30dp above the bottom, with a 28dp outer radius.
        // At 3 px per dp on a 1920 px view, its center is at 1920 − 84 − 90 = 1746.
        canvas.drawCircle(viewWidth / 2, viewHeight - outerRadius - margin, outerRadius, shutterPaint);
        // Outside Mode_WILL, the bitmap from setCurBitmap is drawn at focusRect's corner, so it
        // has to be set before the mode changes.
        if (mode == Mode_WILL) {
            canvas.drawCircle(viewWidth / 2, viewHeight - outerRadius - margin, innerRadius, shutterInnerPaint);
        } else {
//                禁用状态下
            canvas.drawBitmap(curBitmap, focusRect.left, focusRect.top, cornerPaint);
            if (mode == Mode_CONFIRM) {
                // Centers 重拍 horizontally on the shutter. Adding a third of the text height moves
                // the baseline down so the text sits roughly in the middle of the circle.
                canvas.drawText("重拍", viewWidth / 2 - TextViewUtils.measureTextWidth(textPaint, "重拍") / 2.0f, viewHeight - outerRadius - margin + TextViewUtils.getTextHeight(textPaint) / (float) 3.0, textPaint);
            }
        }
        if (shutterRect == null) {
            // This is the bounding square of the outer circle, used for hit testing and built
            // once. With the numbers above, it spans 1662 to 1830 vertically.
            shutterRect = new RectF(viewWidth / 2 - outerRadius, viewHeight - outerRadius * 2 - margin, outerRadius + viewWidth / 2, viewHeight - margin);
        }
    }

    private void initTipLayout() {
        if (tipLayout == null) {
            Paint paint = new Paint();
            paint.setTextSize(DensityUtils.spToPx(context, 12));
            paint.setAntiAlias(true);
            paint.setColor(this.getResources().getColor(R.color._7accb1));
            TextPaint tipPaint = new TextPaint(paint);
            // Lines use a spacing multiplier of 1 plus 8 px of extra space between them.
            tipLayout = new StaticLayout(tipText, tipPaint, (int) frameWidth, Layout.Alignment.ALIGN_CENTER, 1, 8, false);
        }
    }

    public void setOnTakePhotoListener(TakePhotoListener listener) {
        this.photoListener = listener;
    }

    /**
     * Null until the first onDraw.
     */
    public Rect getRealRect() {
        return focusRect;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                shutterPressed = false;
                shutterReleased = false;
                float downX = event.getX(), downY = event.getY();
                // Returning true only for touches that begin on the shutter keeps the rest of that
                // gesture here. Other touches are left unconsumed.
                shutterPressed = shutterRect.contains(downX, downY);
                return shutterPressed;
            case MotionEvent.ACTION_UP:
                if (shutterPressed) {
                    float upX = event.getX(), upY = event.getY();
                    // Lifting the finger outside the shutter cancels, so sliding off the button
                    // takes no picture. In Mode_TAKING, a release does nothing.
                    shutterReleased = shutterRect.contains(upX, upY);
                    if (shutterReleased) {
                        if (mode == Mode_WILL) {
                            //拍照
                            takePhoto();
                        } else if (mode == Mode_CONFIRM) {
                            //重拍
                            cameraView.restartPreview();
                            setMode(Mode_WILL);
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void takePhoto() {
        if (cameraView != null) {

            // A successful savePhoto leaves the mode at Mode_TAKING, so the preview is paused and
            // the captured frame stays. The mode is still Mode_WILL only when saving hit an
            // IOException, and then the live preview resumes for another try.
            cameraView.takePicture(new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    savePhoto(data);
                    if (mode == Mode_WILL) {
                        cameraView.restartPreview();
                        return;
                    }
//                        暂停预览
                    cameraView.pausePreview();
                }
            });
        }
    }

    private void savePhoto(byte[] data) {
        //按照当前时间设置文件名
        long curTime = System.currentTimeMillis();
        try {
            // The name is img_ plus the current time in milliseconds. A second save within the
            // same millisecond writes to the same file.
            File photoFile = new File(saveDir, "img_" + String.valueOf(curTime));
            if (!photoFile.getParentFile().exists()) {
                photoFile.getParentFile().mkdirs();
            }
            if (!photoFile.exists()) {
                photoFile.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(photoFile);
            // The stream is closed in finally even if the write fails. The IOException then
            // reaches the catch below, which skips both the callback and the mode change.
            try {
                fos.write(data);
                fos.flush();
            } finally {
                fos.close();
            }
//          回调，文件保存
            if (photoListener != null) {
                //这个时间是文件命名的关键
                photoListener.onPhotoSaved(photoFile);
            }
//            更改模式
            setMode(Mode_TAKING);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void setMode(int newMode) {
        this.mode = newMode;
        // postInvalidate schedules the redraw and, unlike invalidate, may be called from any
        // thread.
        postInvalidate();
    }

    public void setCurBitmap(Bitmap curBitmap) {
        this.curBitmap = curBitmap;
    }

    public void setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public int getMode() {
        return mode;
    }

}
