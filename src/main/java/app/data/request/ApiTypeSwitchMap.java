/*
 * Builds a table from ApiType ordinal to switch case number, writing fixed array positions rather
 * than named constants.
 */
package app.data.request;

import app.api.ApiType;

public abstract class ApiTypeSwitchMap {
    public static final int[] $SwitchMap$app$api$ApiType;

    static {
        // The length follows values().length and the writes reach index 15, so class
        // initialization needs at least 16 ApiType constants.
        int[] is = new int[ApiType.values().length];
        try {
            // Ordinals 1 to 14 map to themselves, ordinal 0 maps to 15 and ordinal 15 maps to 16;
            // for example, ordinal 7 gives case 7, while any ordinal past 15 stays 0.
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[13] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[14] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[0] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[15] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$api$ApiType = is;
    }
}
