/*
 * Builds a frame with a ViewPager filling it and a title line along its bottom edge. The setters
 * only store the images, loader, titles, style and listener. start() puts a new adapter on the
 * pager, so images set later appear only after start() is called again. The title line is redrawn
 * on page changes and on setter calls, and shows "title  n/count" for the current page.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the banner widget (com.youth.banner, not served by Maven Central):
 * swipeable pages of images drawn by its ImageLoader, a line at the bottom with the current page's
 * title and number (hidden by style 0), and a page click reported with the page index.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final TextView titleView;
    private List<Object> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener listener;
    private int style = 1;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x80000000);
        titleView.setPadding(16, 8, 16, 8);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        showTitle();
    }

    /**
     * Sets the image paths handed to the loader; they show on the next start().
     */
    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : new ArrayList<>(images);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<>() : new ArrayList<>(titles);
        showTitle();
        return this;
    }

    public Banner setBannerStyle(int style) {
        this.style = style;
        showTitle();
        return this;
    }

    public Banner setOnBannerListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds the pages from the images and loader set so far and shows the first one.
     */
    public Banner start() {
        pager.setAdapter(new PageAdapter(images, imageLoader));
        showTitle();
        return this;
    }

    private void showTitle() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (style == 0 || count == 0) {
            titleView.setVisibility(GONE);
            return;
        }
        int index = pager.getCurrentItem();
        String title = index < titles.size() && titles.get(index) != null ? titles.get(index) : "";
        titleView.setText(title + "  " + (index + 1) + "/" + count);
        titleView.setVisibility(VISIBLE);
    }

    private class PageAdapter extends PagerAdapter {
        private final List<Object> pages;
        private final ImageLoader loader;

        PageAdapter(List<Object> pages, ImageLoader loader) {
            this.pages = pages;
            this.loader = loader;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (loader != null) {
                loader.displayImage(container.getContext(), pages.get(position), imageView);
            }
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
