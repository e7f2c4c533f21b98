/*
 * Wraps SeekBar so callers listen through its own nested listener. The bar registers itself as the
 * framework listener and forwards each event, but replaces the stop-tracking event with one that
 * carries the bar itself and its progress as the chosen section. signId is only stored and read
 * back, for a listener to read from the bar it receives.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar in sections: android:max is the last section index, so the progress is the section
 * index. A released drag reports that index once, with the sign id the caller set.
 */
public class SubsectionSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private int signId;
    private OnSeekBarChangeListener listener;

    public SubsectionSeekBar(Context context) {
        this(context, null);
    }

    public SubsectionSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SubsectionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calling through super reaches the framework's setter, because this class's own
        // setOnSeekBarChangeListener takes the nested interface and only stores it. A framework
        // listener set on the bar later would replace this forwarding.
        super.setOnSeekBarChangeListener(this);
    }

    /**
     * With android:max at 4 there are five sections, 0 to 4, and ProgressBar clamps an index
     * outside that range to 0 or 4.
     */
    public void setSelectedIndex(int index) {
        setProgress(index);
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public int getSignId() {
        return signId;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null)
            listener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onStopTrackingTouch(this, getProgress());
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SubsectionSeekBar seekBar, int select_index);
    }
}
