package com.lanlalin.common.widget.rv.msg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messenger message that removes the rows holding its items from the lists listening on its token.
 */
public class RemoveMsg {
    private final List<?> items;

    private RemoveMsg(List<?> items) {
        this.items = items;
    }

    public static RemoveMsg createItem(Object item) {
        return new RemoveMsg(Collections.singletonList(item));
    }

    /**
     * The items are copied, so the sender may clear its list afterwards.
     */
    public static RemoveMsg createList(List<?> items) {
        return new RemoveMsg(new ArrayList<>(items));
    }

    public List<?> getItems() {
        return items;
    }
}
