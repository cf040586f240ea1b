/*
 * Immutable Expandable value that pairs the expanded flag with an ItemList. Equality compares the
 * flag first and then the list through its equals.
 */
package app.core;

import itemlist.ItemList;

public final class ExpandedItemsState implements Expandable {

    public final boolean expanded;
    /**
     * Must be non-null, because equals and hashCode dereference it without a check.
     */
    public final ItemList items;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExpandedItemsState)) return false;
        ExpandedItemsState that = (ExpandedItemsState) other;
        if (this.expanded != that.expanded) return false;
        if (!items.equals(that.items)) return false;
        return true;
    }

    public int hashCode() {
        int result = Boolean.hashCode(expanded);
        // Mixes the flag hash with the hash of items.values. For example, expanded true hashes to
        // 1231, so the result is 38161 plus the hash of the values.
        result = result * 31 + items.values.hashCode();
        return result;
    }

    public String toString() {
        return "Data(expanded=" + expanded + ", items=" + items + ")";
    }

    public ExpandedItemsState(boolean expanded, ItemList items) {
        this.expanded = expanded;
        this.items = items;
    }

}
