/*
 * Relays an integer feedback code to an Android View through performHapticFeedback, but only when
 * the code is one of thirteen fixed values: 16, 6, 13, 23, 3, 0, 17, 27, 26, 9, 22, 21 and 1. Any
 * other code is silently dropped. The type chosen at construction picks the switch branch; the
 * view and type are fixed for the listener's lifetime. Each call triggers at most one feedback
 * request.
 */
package haptics;

import android.view.View;


public final class HapticFeedbackListener implements HapticCallback {
    /**
     * 0 selects the first branch and every other value, including negatives, selects the default
     * branch.
     */
    public final int type;
    public final View view;

    /**
     * Parameter order is view then type, the reverse of the field order.
     */
    public HapticFeedbackListener(View view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onFeedback(int i) {
        // Both types forward the same codes to the view.
        switch (this.type) {
            case 0:
                HapticCodesCompanion hapticCodes = HapticCodes.Companion;
                // Only dereferences the companion; the returned class is discarded and nothing
                // else depends on it.
                hapticCodes.getClass();
                // Checks run in a fixed order and each match returns at once, so the first equal
                // code wins and later checks are skipped.
                boolean isEqual = HapticCodes.isEqual(i, 16);
                View obj = this.view;
                if (isEqual) {
                    // The incoming code is passed through unchanged, so it must be a value the
                    // View accepts; the boolean result of performHapticFeedback is ignored.
                    obj.performHapticFeedback(16);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 6)) {
                    obj.performHapticFeedback(6);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 13)) {
                    obj.performHapticFeedback(13);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 23)) {
                    obj.performHapticFeedback(23);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 3)) {
                    obj.performHapticFeedback(3);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 0)) {
                    obj.performHapticFeedback(0);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 17)) {
                    obj.performHapticFeedback(17);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 27)) {
                    obj.performHapticFeedback(27);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 26)) {
                    obj.performHapticFeedback(26);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 9)) {
                    obj.performHapticFeedback(9);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 22)) {
                    obj.performHapticFeedback(22);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 21)) {
                    obj.performHapticFeedback(21);
                    return;
                }
                hapticCodes.getClass();
                if (HapticCodes.isEqual(i, 1)) {
                    obj.performHapticFeedback(1);
                    return;
                }
                // A code outside the list, such as 2 or 5, reaches here and returns without any
                // feedback.
                return;
            // Handles every type value other than 0.
            default:
                HapticCodesCompanion hapticCodes2 = HapticCodes.Companion;
                hapticCodes2.getClass();
                boolean isEqual2 = HapticCodes.isEqual(i, 16);
                View obj2 = this.view;
                if (isEqual2) {
                    obj2.performHapticFeedback(16);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 6)) {
                    obj2.performHapticFeedback(6);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 13)) {
                    obj2.performHapticFeedback(13);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 23)) {
                    obj2.performHapticFeedback(23);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 3)) {
                    obj2.performHapticFeedback(3);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 0)) {
                    obj2.performHapticFeedback(0);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 17)) {
                    obj2.performHapticFeedback(17);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 27)) {
                    obj2.performHapticFeedback(27);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 26)) {
                    obj2.performHapticFeedback(26);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 9)) {
                    obj2.performHapticFeedback(9);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 22)) {
                    obj2.performHapticFeedback(22);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 21)) {
                    obj2.performHapticFeedback(21);
                    return;
                }
                hapticCodes2.getClass();
                if (HapticCodes.isEqual(i, 1)) {
                    obj2.performHapticFeedback(1);
                    return;
                }
                // Unmatched codes end here with no call on the view.
                return;
        }
    }
}
