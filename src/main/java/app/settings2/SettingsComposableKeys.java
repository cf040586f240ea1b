/*
 * Eighteen x3.d_2 values created once in the static initializer. Each pairs a fixed integer with
 * one composable body from ComposableSlots or SettingsRowContent and the flag false. Field numbers
 * do not follow slot or row order: for example, composableKey1 wraps contentSlot6 and
 * composableKey4 wraps contentSlot1. ThemeContentLambda passes composableKey1 into its layout
 * call.
 */
package app.settings2;

public abstract class SettingsComposableKeys {
    public static final x3.d_2 composableKey1;
    public static final x3.d_2 composableKey10;
    public static final x3.d_2 composableKey11;
    public static final x3.d_2 composableKey12;
    public static final x3.d_2 composableKey13;
    public static final x3.d_2 composableKey14;
    public static final x3.d_2 composableKey15;
    public static final x3.d_2 composableKey16;
    public static final x3.d_2 composableKey17;
    public static final x3.d_2 composableKey18;
    public static final x3.d_2 composableKey2;
    public static final x3.d_2 composableKey3;
    public static final x3.d_2 composableKey4;
    public static final x3.d_2 composableKey5;
    public static final x3.d_2 composableKey6;
    public static final x3.d_2 composableKey7;
    public static final x3.d_2 composableKey8;
    public static final x3.d_2 composableKey9;

    static {
        composableKey1 = new x3.d_2(1389566549, ComposableSlots.contentSlot6, false);
        composableKey2 = new x3.d_2(1696723119, ComposableSlots.contentSlot7, false);
        composableKey3 = new x3.d_2(1346539800, ComposableSlots.contentSlot5, false);
        composableKey4 = new x3.d_2(-359589802, ComposableSlots.contentSlot1, false);
        composableKey5 = new x3.d_2(1706975960, SettingsRowContent.ROW_6, false);
        composableKey6 = new x3.d_2(-165383487, SettingsRowContent.ROW_4, false);
        composableKey7 = new x3.d_2(-1610556822, SettingsRowContent.ROW_3, false);
        composableKey8 = new x3.d_2(-1307669431, SettingsRowContent.ROW_0, false);
        composableKey9 = new x3.d_2(-1470237869, SettingsRowContent.ROW_1, false);
        composableKey10 = new x3.d_2(253874300, SettingsRowContent.ROW_7, false);
        composableKey11 = new x3.d_2(-436091927, ComposableSlots.contentSlot2, false);
        composableKey12 = new x3.d_2(-1230758044, ComposableSlots.contentSlot0, false);
        composableKey13 = new x3.d_2(1342765851, ComposableSlots.contentSlot4, false);
        composableKey14 = new x3.d_2(-1971132213, SettingsRowContent.ROW_5, false);
        composableKey15 = new x3.d_2(-1557505700, SettingsRowContent.ROW_2, false);
        composableKey16 = new x3.d_2(592507059, SettingsRowContent.ROW_8, false);
        composableKey17 = new x3.d_2(-904884387, ComposableSlots.contentSlot3, false);
        composableKey18 = new x3.d_2(671721389, SettingsRowContent.ROW_9, false);
    }
}
