/*
 * Stand-in for me.tatarka.bindingcollectionadapter 1.x (not served by a registry): small working
 * replacement written from the project's callers.
 */
package me.tatarka.bindingcollectionadapter;

/**
 * Part of the small replacement for bindingcollectionadapter 1.x (not served by Maven Central).
 * What a binding hands to the adapter to pick each row's item view.
 */
public final class ItemViewArg<T> {
    private final ItemViewSelector<T> selector;

    private ItemViewArg(ItemViewSelector<T> selector) {
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(selector);
    }

    /**
     * Fills itemView for the row at position; a null selector leaves it unset.
     */
    public ItemView select(ItemView itemView, int position, T item) {
        if (selector != null) {
            selector.select(itemView, position, item);
        }
        return itemView;
    }
}
