/*
 * Defines the medium icon button size for IconButtonSize: two fixed Insets, the int 20, and a
 * d_2.a value built from 36f by 36f. containerColor returns the color of the body text style. It
 * takes the typography from a composition local or, when none is provided, builds one with the
 * local factory for the local display mode, falling back to q0_2.K's mode when that is null.
 * Equality and hashing depend only on fillMaxWidth, which the sole constructor sets to false, so
 * every MediumSize equals every other.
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

public final class MediumSize extends IconButtonSize {

    public final boolean fillMaxWidth;

    @Override
    public final boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long containerColor(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path below reaches the matching endGroup before returning, which keeps the
        // composer's groups balanced.
        composerImpl.startReplaceGroup(1272776370);

        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // No typography provided: build one for the current display mode
        if (typography == null) {
            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TypographyLocals.factory);
            DisplayMode mode = (DisplayMode) composerImpl.consume(DisplayModeLocals.mode);
            typography = factory.create(mode == null ? q0_2.K(composerImpl) : mode, composerImpl);
        }
        // Medium shares the body style's color with LargeSize.
        long color = typography.body.style.color;
        composerImpl.endGroup(false);
        return color;
    }

    public MediumSize() {
        // The first Insets alternates large and small, and the second is small on all sides; these
        // are the same first Insets as SmallSize, which differs in its 6f inner Insets, 18 and
        // 32f.
        super(new Insets(Spacing.large, Spacing.small, Spacing.large, Spacing.small),
                new Insets(Spacing.small, Spacing.small, Spacing.small, Spacing.small), 20,
                d_2.a(36f, 36f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof MediumSize)) return false;
        // Only fillMaxWidth is compared, and the final class means no subclass can slip past the
        // instanceof check.
        return this.fillMaxWidth == ((MediumSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        // Always 1237, Boolean.hashCode(false), because no constructor path sets fillMaxWidth to
        // true.
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return E2_2.o(new StringBuilder("Medium(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
