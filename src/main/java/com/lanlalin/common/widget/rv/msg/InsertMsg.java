package com.lanlalin.common.widget.rv.msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messenger message that adds rows to the lists listening on its token.
 */
public class InsertMsg<T> {
    private final List<T> items;

    private InsertMsg(List<T> items) {
        this.items = items;
    }

    /**
     * One row added at the end of the list.
     */
    public static <T> InsertMsg<T> createEnd(T item) {
        return new InsertMsg<>(Collections.singletonList(item));
    }

    /**
     * Rows added at the end of the list, in order.
     */
    public static <T> InsertMsg<T> createEnd(List<T> items) {
        return new InsertMsg<>(new ArrayList<>(items));
    }

    public List<T> getItems() {
        return items;
    }
}
