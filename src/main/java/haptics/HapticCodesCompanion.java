package haptics;

/**
 * The companion of {@link HapticCodes}; it holds no state.
 */
public final class HapticCodesCompanion {
}
