/*
 * A RippleDrawable that gets a ColorDrawable mask only when the constructor flag is true and no
 * mask otherwise. The flag is kept in kind. isProjected reports a field that getDirtyBounds turns
 * on just around the superclass call.
 */
package app.ui.ripple;

import graphics.Color2;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleDrawableImpl extends RippleDrawable {

    public final boolean kind;

    public Color2 colorState;

    public Integer overrideColor;

    public boolean projecting;

    public RippleDrawableImpl(boolean usePlatformEffect) {
        super(ColorStateList.valueOf(-16777216), null, usePlatformEffect ? new ColorDrawable(-1) : null);

        this.kind = usePlatformEffect;
    }

    /**
     * Without a mask, reports the drawable as projected while the dirty bounds are computed.
     */
    public final Rect getDirtyBounds() {
        if (!this.kind) {
            this.projecting = true;
        }
        Rect dirtyBounds = super.getDirtyBounds();
        // The flag is cleared whether or not it was set, so isProjected returns false outside
        // getDirtyBounds.
        this.projecting = false;
        return dirtyBounds;
    }
    public final boolean isProjected() {
        return this.projecting;
    }

    public static final RippleDrawableCompanion Companion = new RippleDrawableCompanion();
}
