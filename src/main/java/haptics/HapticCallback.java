/*
 * Single-method callback receiving an integer feedback code to act on.
 */
package haptics;

public interface HapticCallback {
    void onFeedback(int code);
}
