package app.ui.ripple;

import app.anim.Easings;
import app.anim.TweenAnimationSpec;

public abstract class RippleSpecs {
    public static final TweenAnimationSpec Spec;
    static {
        // One shared instance; every user gets the same spec object.
        Spec = new TweenAnimationSpec(15, Easings.DEFAULT, 2);
    }
}
