/*
 * Static helpers that bind an ImageView either to a spinning animation or to a Glide image load;
 * the two methods share no state. imageAnim starts or clears an endless rotation. loadImage shows
 * a placeholder first, then, on the main thread only, asks Glide to load the URL with a
 * cross-fade. On a load error it shows a failure image, and on success it passes the loaded
 * drawable to a ReplyCommand before Glide shows it.
 */
package com.lanlalin.common.binding.adapter;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.command.ReplyCommand;

public class ImageViewBindingAdapters {

    public static void imageAnim(ImageView imageView, boolean isStartAnim, String animationType) {
        // Only the value "round" does anything; any other type leaves the view untouched, and a
        // null type throws NullPointerException here.
        if (animationType.equals("round")) {
            // This constructor takes absolute pivot coordinates, so the spin turns around a point
            // 8 px right of and 8 px below the view's top-left corner, not around its centre.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 8, 8);
            // It repeats without end, with each 360-degree turn taking 500 ms.
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(500);
            if (isStartAnim) {
                imageView.startAnimation(rotateAnimation);
            } else {
                // This clears whatever animation the view is running, not only one started here.
                imageView.clearAnimation();
            }
        }
    }

    /**
     * @param iv                  图片控件
     * @param imageUrl            url地址
     * @param loadingImageRes          占位
     * @param failedImageRes      失败占位
     * @param onSuccessCommand    回调
     */
    public static void loadImage(final ImageView iv, String imageUrl, final int loadingImageRes, final int failedImageRes, final ReplyCommand<GlideDrawable> onSuccessCommand) {

        //先设置默认的图片,如果存在的话
        if (loadingImageRes != 0) {
            iv.setImageResource(loadingImageRes);
        }
        // With a null or empty URL the view keeps the placeholder set above, and Glide is never
        // called.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        //如果失败的占位为0则,与占位一样
        final int finalFailedImageRes = failedImageRes == 0 && loadingImageRes != 0 ? loadingImageRes : failedImageRes;


        // Off the main thread nothing is loaded, and the view keeps only the placeholder.
        if (Util.isOnMainThread()) {
            // Glide is given the application context, so the request follows the application's
            // lifecycle, not an Activity's.
            Glide.with(BaseApplication.getApp()).load(imageUrl).crossFade().listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    //加载失败图
                    if (finalFailedImageRes != 0) {
                        iv.setImageResource(finalFailedImageRes);
                    }
                    // Returning true tells Glide the error is handled, so Glide does not set its
                    // own error drawable on the target.
                    return true;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    if (onSuccessCommand != null) {
                        onSuccessCommand.execute(resource);
                    }
                    // Returning false lets Glide still put the drawable into iv with the
                    // cross-fade, after the command has run.
                    return false;
                }
            }).into(iv);
        }
    }
}
