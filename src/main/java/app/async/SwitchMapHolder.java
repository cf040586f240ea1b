/*
 * Builds, once at class load, int tables indexed by enum ordinal that map to switch case numbers
 * starting at 1, for SettingState and Category.
 */
package app.async;

import categories.Category;

import options.Option;

import settings.SettingState;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$settings$SettingState;
    public static final int[] $SwitchMap$categories$Category;

    static {
        // Each table is sized by the enum's value count and starts all zero; an unwritten slot
        // stays 0.
        int[] stateMap = new int[SettingState.values().length];
        // Each store is guarded by NoSuchFieldError so the table still builds when an enum
        // constant is absent at run time, leaving that slot 0.
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingState enabled = SettingState.ENABLED;
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SettingState enabled = SettingState.ENABLED;
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SettingState enabled = SettingState.ENABLED;
            stateMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] optionMap = new int[Option.values().length];
        try {
            optionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        // This field receives the SettingState table built above.
        $SwitchMap$settings$SettingState = stateMap;
        // Only ordinal 0 of Category is mapped, to case 1; every other ordinal stays 0.
        int[] categoryMap = new int[Category.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$categories$Category = categoryMap;
    }
}
