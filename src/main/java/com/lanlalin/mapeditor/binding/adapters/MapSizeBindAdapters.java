/*
 * Connects a MapSizeView to a ReplyCommand, so that each size change reaches notifySizeChanged
 * through a MapSizeChangeListener.
 */
package com.lanlalin.mapeditor.binding.adapters;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.mapeditor.view.widget.MapSizeView;

public class MapSizeBindAdapters {
    public static void bindSizeChange(MapSizeView mapSizeView, ReplyCommand<Integer> command) {
        mapSizeView.setOnSizeChangeListener(MapSizeChangeListener.create(command));
    }

    /**
     * A null command turns size changes into no-ops; otherwise the command receives the integer
     * value of sizeValue.
     */
    static void notifySizeChanged(ReplyCommand command, MapSizeView.SizeValue sizeValue) {
        if (command != null) {
            command.execute(sizeValue.getValue());
        }
    }
}
