/*
 * Shows a live preview from camera 0 on this view's own surface. When the surface is created, it
 * opens the camera if none is held, fits the picture and preview sizes to the view, rotates the
 * display 90 degrees and starts the preview. When the surface is destroyed, it stops and releases
 * the camera and clears the field. The camera field is the shared state and is null before the
 * first surfaceCreated and after surfaceDestroyed. pausePreview and restartPreview check for null,
 * while takePicture, getPreviewSize and setFocusAreas need to be called while the surface exists.
 */
package com.talvenix.xzg.ui.user.account;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import com.talvenix.xzg.ui.user.settings.DebugLog;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    /**
     * Reads the parameters once, changes picture size, preview size, JPEG quality and focus mode
     * on that object, and applies them in one setParameters call at the end; the display
     * orientation is set on the camera directly.
     */
    private void configureCamera(Camera camera,int w,int h){
        DebugLog.log("surface width=" +w+"  surface height=" +h);
        Camera.Parameters parameters = camera.getParameters();

        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        for (Camera.Size listSize : pictureSizeList) {
            DebugLog.log("pictureSizeList size.width=" + listSize.width + "  size.height="
                    + listSize.height);
        }
        //求摄像头支持的最接近屏幕的图片大小（预览旋转90度，所以宽高对调比较）
        Camera.Size picSize = findBestSize(pictureSizeList, w, h);
        // findBestSize takes height before width, so the surface width w is matched against size
        // heights and h against widths; a 1080x1920 portrait surface matches a 1920x1080 picture
        // size with difference 0. When no supported size reaches both bounds, the camera's current
        // picture size is kept.
        if(null == picSize){
            DebugLog.log("null == picSize");
            picSize = parameters.getPictureSize();
        }
        DebugLog.log("picSize.width=" + picSize.width  + "  picSize.height=" + picSize.height);
        //获得图片大小后修改camera设置
        parameters.setPictureSize(picSize.width, picSize.height);

        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        for(Camera.Size size:previewSizeList){
            DebugLog.log("previewSizeList size.width=" +size.width + "  size.height=" +size.height);
        }
        //求摄像头支持的最接近屏幕的预览大小
        Camera.Size preSize = findBestSize(previewSizeList, picSize.height, picSize.width);
        // Picture height and width go into their matching slots here, so the preview is sought at
        // or above the chosen picture size in both dimensions; if none qualifies, the preview size
        // is left as it was.
        if(null != preSize){
            DebugLog.log("preSize.width=" +preSize.width  + "  preSize.height=" +preSize.height);
            //获得预览大小后修改camera设置
            parameters.setPreviewSize(preSize.width, preSize.height);
        }
        //设置图片质量
        parameters.setJpegQuality(100);
        //设置自动聚焦
        if(parameters.getSupportedFocusModes().contains(parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
            // Continuous-picture focus is set only when the camera lists it as supported;
            // otherwise the focus mode is unchanged.
            parameters.setFocusMode(parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        //屏幕旋转角度
        camera.setDisplayOrientation(90);

        // None of the Parameters changes above take effect before this call.
        camera.setParameters(parameters);
    }

    /**
     * Returns the size with the smallest total excess over the target among sizes at least as
     * large in both dimensions, or null for an empty list or when none fits. For target 1920x1080:
     * 1280x720 is skipped, 2048x1152 scores 128+72=200, and 1920x1088 scores 8 and wins.
     */
    private Camera.Size findBestSize(List<Camera.Size> sizeList, int comparisonHeight, int comparisonWidth) {
        Camera.Size bestSize = null;
        int diff, primeDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizeList) {
            if (size.width >= comparisonWidth && size.height >= comparisonHeight) {
                diff = Math.abs(size.width - comparisonWidth) + Math.abs(size.height - comparisonHeight);
                // Strict comparison keeps the first of equally close sizes.
                if (primeDiff > diff) {
                    bestSize = size;
                    primeDiff = diff;
                }
            }
        }
        return bestSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        DebugLog.log("surfaceCreated");
        // A camera still held from before is reused rather than opened twice.
        if (null == camera) {
            //打开摄像头
            camera = Camera.open(0);
        }
        if (null != camera) {
            try {
                // Uses the view's size at this moment; surfaceChanged does not recompute sizes
                // later.
                configureCamera(camera,getWidth(),getHeight());
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (IOException e) {
                // An IOException from setPreviewDisplay is only printed and the preview is not
                // started.
                e.printStackTrace();
            }
        }
    }

    public void restartPreview(){
        if(null != camera) {
            camera.startPreview();
        }
    }

    /**
     * Only logs; sizes chosen in surfaceCreated are not recalculated when the surface changes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        DebugLog.log("surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        DebugLog.log("surfaceDestroyed");
        camera.stopPreview();
        //回收摄像头资源
        camera.release();
        // Clearing the field makes the next surfaceCreated open the camera again and turns
        // pausePreview and restartPreview into no-ops meanwhile.
        camera = null;
    }

    public void pausePreview() {
        if(null != camera) {
            camera.stopPreview();
        }
    }

    /**
     * Shutter and raw callbacks are null, so only the JPEG data reaches pictureCallback.
     */
    public void takePicture(Camera.PictureCallback pictureCallback) {
        camera.takePicture(null,null,pictureCallback);
    }

    /**
     * Reports the size currently set, which is the one configureCamera chose or the camera's prior
     * one.
     */
    public Camera.Size getPreviewSize() {
        return camera.getParameters().getPreviewSize();
    }

    public void setFocusAreas(List<Camera.Area> focusAreas) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusAreas(focusAreas);
    }
}
