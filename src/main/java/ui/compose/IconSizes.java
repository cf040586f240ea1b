/*
 * Holds the entry size, 36, that LabeledItemListContent applies to each entry.
 */
package ui.compose;

public abstract class IconSizes {
    public static final float itemSize = 36;
}
