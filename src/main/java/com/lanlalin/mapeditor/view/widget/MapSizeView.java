/*
 * Builds one radio button per SizeValue, in declaration order, and tags each button with its enum
 * value. The first button, SMALL, is checked at construction. Each later change of checked button
 * looks up the tag of the newly checked button and passes that value to the listener.
 */
package com.lanlalin.mapeditor.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanlalin.mapeditor.R;

/**
 * Picks the new map's size: small, medium or large; a change goes to the size listener.
 */
public class MapSizeView extends RadioGroup {
    private OnSizeChangeListener onSizeChangeListener;

    public MapSizeView(Context context) {
        this(context, null);
    }

    public MapSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each button gets a generated id because RadioGroup tracks the checked child by id; the
        // tag carries the enum, so the change handler needs no mapping from position.
        for (SizeValue sizeValue : SizeValue.values()) {
            RadioButton button = new RadioButton(context);
            button.setId(generateViewId());
            button.setText(sizeValue.textRes);
            button.setTag(sizeValue);
            addView(button);
        }
        // The default is checked before the change listener is registered, so this first check
        // fires no callback.
        check(getChildAt(0).getId());
        setOnCheckedChangeListener((group, checkedId) -> {
            if (onSizeChangeListener != null) {
                onSizeChangeListener.onSizeChanged((SizeValue) findViewById(checkedId).getTag());
            }
        });
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    /**
     * getValue gives the numeric size, from 1 for SMALL to 3 for LARGE; textRes is the label shown
     * on the button.
     */
    public enum SizeValue {
        SMALL(1, R.string.new_map_size_small),
        MEDIUM(2, R.string.new_map_size_medium),
        LARGE(3, R.string.new_map_size_large);

        private final int value;
        private final int textRes;

        SizeValue(int value, int textRes) {
            this.value = value;
            this.textRes = textRes;
        }

        public int getValue() {
            return value;
        }
    }

    public interface OnSizeChangeListener {
        void onSizeChanged(SizeValue sizeValue);
    }
}
