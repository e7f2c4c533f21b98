/*
 * A centred vertical column with a progress spinner above one line of text, built in code rather
 * than from a layout. setLoading hides the spinner with GONE, so the text moves up into its space,
 * and setEmptyText replaces the line.
 */
package com.lanlalin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表的加载/空视图：加载时的进度条和一行文字（加载中、没有数据或错误信息）
 */
public class PageLoadingView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView textView;

    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two-argument constructor exists, which is the one used when the view is
        // inflated from XML.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        textView.setText(text);
    }
}
