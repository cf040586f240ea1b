/*
 * Holds one shared companion instance and compares two integer feedback codes.
 */
package haptics;

public abstract class HapticCodes {
    public static final HapticCodesCompanion Companion = new HapticCodesCompanion();

    public static final boolean isEqual(int code1, int code2) {
        return code1 == code2;
    }
}
