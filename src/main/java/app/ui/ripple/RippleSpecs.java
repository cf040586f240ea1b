/*
 * Holds a shared tween spec: 15 ms long, no delay, linear easing.
 */
package app.ui.ripple;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class RippleSpecs {
    public static final TweenSpec Spec;
    static {
        Spec = new TweenSpec(15, 0, EasingKt.getLinearEasing());
    }
}
