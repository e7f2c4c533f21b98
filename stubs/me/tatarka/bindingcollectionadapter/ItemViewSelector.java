/*
 * Stand-in for me.tatarka.bindingcollectionadapter 1.x (not served by a registry): small working
 * replacement written from the project's callers.
 */
package me.tatarka.bindingcollectionadapter;

/**
 * Part of the small replacement for bindingcollectionadapter 1.x (not served by Maven Central).
 * Chooses the variable and layout of each row from its position and item.
 */
public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);
}
