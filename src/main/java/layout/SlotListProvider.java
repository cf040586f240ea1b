/*
 * Builds an ItemList once at construction holding one ItemsFactory that wraps both given
 * functions, added under the given integer, and returns that same list on every call.
 */
package layout;

import items.ItemContainer;
import items.ItemList;

public final class SlotListProvider extends ItemContainer {
    public final ItemList itemList;

    public SlotListProvider(Ff.g_2 composableFunction4, Ff.c_2 function1, int i) {
        ItemList itemList = new ItemList();
        itemList.add(i, new ItemsFactory(function1, composableFunction4));
        this.itemList = itemList;
    }

    @Override
    public final ItemList getItemList() {
        return this.itemList;
    }
}
