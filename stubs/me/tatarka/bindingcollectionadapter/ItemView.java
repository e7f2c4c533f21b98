/*
 * Stand-in for me.tatarka.bindingcollectionadapter 1.x (not served by a registry): small working
 * replacement written from the project's callers.
 */
package me.tatarka.bindingcollectionadapter;

/**
 * Part of the small replacement for bindingcollectionadapter 1.x (not served by Maven Central).
 * The binding variable and the layout of one list row.
 */
public final class ItemView {
    private int bindingVariable;
    private int layoutRes;

    /**
     * Sets the variable id the row's item is bound to and the layout the row inflates.
     */
    public ItemView set(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    public int layoutRes() {
        return layoutRes;
    }
}
