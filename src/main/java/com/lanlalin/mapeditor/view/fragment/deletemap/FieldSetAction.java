/*
 * Writes each message value, cast to Boolean, into the ObservableField it was built with. The
 * delete screen uses it to keep canDelete in step with its messages.
 */
package com.lanlalin.mapeditor.view.fragment.deletemap;

import android.databinding.ObservableField;

import rx.functions.Action1;

final class FieldSetAction implements Action1 {
    private final ObservableField field;

    private FieldSetAction(ObservableField field) {
        this.field = field;
    }

    public static Action1 create(ObservableField field) {
        return new FieldSetAction(field);
    }

    @Override
    public void call(Object value) {
        field.set((Boolean) value);
    }
}
