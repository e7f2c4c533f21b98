/*
 * Size-change listener that holds the ReplyCommand it was created with and hands every SizeValue
 * to MapSizeBindAdapters.notifySizeChanged, which checks the command for null and then runs it.
 */
package com.lanlalin.mapeditor.binding.adapters;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.mapeditor.view.widget.MapSizeView;

final class MapSizeChangeListener implements MapSizeView.OnSizeChangeListener {
    private final ReplyCommand command;

    private MapSizeChangeListener(ReplyCommand command) {
        this.command = command;
    }

    public static MapSizeView.OnSizeChangeListener create(ReplyCommand command) {
        return new MapSizeChangeListener(command);
    }

    @Override
    public void onSizeChanged(MapSizeView.SizeValue sizeValue) {
        MapSizeBindAdapters.notifySizeChanged(command, sizeValue);
    }
}
