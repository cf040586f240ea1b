/*
 * Builds two x3.d_2 values once, at class load, pairing fixed integers with ComposableSlots kinds
 * 8 and 9.
 */
package app.settings2;

public abstract class SecondarySettingsComposableKeys {
    public static final x3.d_2 composableKey1;
    public static final x3.d_2 composableKey2;

    static {
        composableKey1 = new x3.d_2(-1130706277, ComposableSlots.contentSlot8, false);
        composableKey2 = new x3.d_2(-387872126, ComposableSlots.contentSlot9, false);
    }
}
