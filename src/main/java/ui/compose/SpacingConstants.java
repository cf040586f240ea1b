/*
 * Holds two size values, 36 and 20; ItemListContent uses the 36 value for each entry.
 */
package ui.compose;

public abstract class SpacingConstants {
    public static final float itemSize = 36;
    public static final float secondarySize = 20;
}
