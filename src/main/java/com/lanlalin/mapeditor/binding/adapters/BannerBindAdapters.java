/*
 * Static helpers that configure a Banner carousel. They set its style, titles and image list, load
 * the images through Glide, and install a click listener that opens the URL at the tapped position
 * with an ACTION_VIEW intent. setupBanner collects the URLs in list order, and BannerClickListener
 * later calls back into openUrl with the clicked index, so page order and URL order must match.
 */
package com.lanlalin.mapeditor.binding.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalin.mapeditor.entity.BannerEntity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerBindAdapters {
    /**
     * The URL list is built in the same order as entityList, so a click on position i opens the
     * URL of entity i.
     */
    public static void setupBanner(Banner banner, List<BannerEntity> entityList) {
        extractTitles(entityList);
        extractInsideFlags(entityList);
        banner.setOnBannerListener(BannerClickListener.create(extractUrls(entityList), banner));
    }

    private static List<String> extractUrls(List<BannerEntity> entityList) {
        List<String> urls = new ArrayList<>();
        for (BannerEntity entity : entityList) {
            urls.add(entity.getUrl());
        }
        return urls;
    }

    private static List<String> extractTitles(List<BannerEntity> entityList) {
        List<String> titles = new ArrayList<>();
        for (BannerEntity entity : entityList) {
            titles.add(entity.getTitle());
        }
        return titles;
    }

    private static List<Boolean> extractInsideFlags(List<BannerEntity> entityList) {
        List<Boolean> insideFlags = new ArrayList<>();
        for (BannerEntity entity : entityList) {
            insideFlags.add(entity.isInside());
        }
        return insideFlags;
    }


    public static void setStyle(Banner banner, int style) {
        banner.setBannerStyle(style);
    }

    public static void setTitles(Banner banner, List<String> titles) {
        banner.setBannerTitles(titles);
    }

    public static void loadImages(Banner banner, List<String> images) {
        //设置图片加载器
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * Adapter that lets the Banner library load each page image through Glide; the path object is
     * handed to Glide.load unchanged.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Looks up the URL at the clicked position and sends it in an implicit ACTION_VIEW intent, so
     * the system picks the app that handles it.
     */
    static void openUrl(List urls, Banner banner, int index) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse((String)urls.get(index)));
        banner.getContext().startActivity(intent);
    }
}
