/*
 * Defines the small icon button size for IconButtonSize: two Insets, the int 18, and a d_2.a value
 * built from 32f by 32f. containerColor returns the subtext1 style's color. The typography comes
 * from a composition local or, if absent, from the local factory applied to the local display mode
 * or q0_2.K's mode. Equality and hashing depend only on fillMaxWidth, always false from the sole
 * constructor.
 */
package app.ui.iconbutton;

import androidx.compose.foundation.layout.d_2;

import app.material.Insets;

import horizon.DisplayMode;
import horizon.DisplayModeLocals;
import horizon.HorizonTypography;
import horizon.Spacing;
import horizon.TypographyFactory;
import horizon.TypographyLocals;

import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class SmallSize extends IconButtonSize {

    public final boolean fillMaxWidth;

    @Override
    public final boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long containerColor(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group opened here is closed by the endGroup call just before returning, whichever
        // way typography was resolved.
        composerImpl.startReplaceGroup(-1045884306);

        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // No typography provided: build one for the current display mode
        if (typography == null) {
            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TypographyLocals.factory);
            DisplayMode mode = (DisplayMode) composerImpl.consume(DisplayModeLocals.mode);
            typography = factory.create(mode == null ? q0_2.K(composerImpl) : mode, composerImpl);
        }
        // Small reads subtext1 like XSmallSize, whereas MediumSize and LargeSize read body.
        long color = typography.subtext1.style.color;
        composerImpl.endGroup(false);
        return color;
    }

    public SmallSize() {
        // The inner Insets uses a literal 6f on every side instead of a Spacing constant; the
        // outer one matches MediumSize.
        super(new Insets(Spacing.large, Spacing.small, Spacing.large, Spacing.small),
                new Insets(6f, 6f, 6f, 6f), 18,
                d_2.a(32f, 32f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof SmallSize)) return false;
        // Equal whenever both are SmallSize, since fillMaxWidth is false in every instance.
        return this.fillMaxWidth == ((SmallSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        // Always Boolean.hashCode(false), 1237, consistent with equals.
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return E2_2.o(new StringBuilder("Small(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
