/*
 * Loads images into an ImageView with Glide from a URL, a resource id or a file path. The request
 * is tied to the lifecycle of the context passed in.
 */
package com.talvenix.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载工具类
 */

public class ImageLoadUtils {

    public static void loadImage(Context context, String url, ImageView imageView){
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageResource(Context context, int res, ImageView imageView){
        Glide.with(context).load(res).into(imageView);
    }

    public static void loadImageFile(Context context, String filePath, ImageView imageView){
        // The path is wrapped in a File so Glide reads it as a local file rather than as a URL
        // string.
        File file = new File(filePath);
        Glide.with(context).load(file).into(imageView);
    }

}
