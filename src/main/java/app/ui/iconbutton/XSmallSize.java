/*
 * Defines the extra-small icon button size for IconButtonSize: two Insets, the int 16, and a d_2.a
 * value built from 24f by 24f. containerColor returns the subtext1 style's color. It takes the
 * typography from a composition local or, if absent, builds it with the local factory for the
 * local display mode or, when that is null, q0_2.K's mode. Equality and hashing look only at
 * fillMaxWidth, always false from the sole constructor.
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

public final class XSmallSize extends IconButtonSize {

    public final boolean fillMaxWidth;

    @Override
    public final boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long containerColor(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The replace group opened here closes at the endGroup just before the return, on both
        // typography paths.
        composerImpl.startReplaceGroup(-1100319956);

        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // No typography provided: build one for the current display mode
        if (typography == null) {
            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TypographyLocals.factory);
            DisplayMode mode = (DisplayMode) composerImpl.consume(DisplayModeLocals.mode);
            typography = factory.create(mode == null ? q0_2.K(composerImpl) : mode, composerImpl);
        }
        // XSmall shares subtext1 with SmallSize.
        long color = typography.subtext1.style.color;
        composerImpl.endGroup(false);
        return color;
    }

    public XSmallSize() {
        // The first Insets alternates medium and xSmall, and the second is xSmall on every side;
        // 16 and 24f are the lowest values among the sizes shown.
        super(new Insets(Spacing.medium, Spacing.xSmall, Spacing.medium, Spacing.xSmall),
                new Insets(Spacing.xSmall, Spacing.xSmall, Spacing.xSmall, Spacing.xSmall), 16,
                d_2.a(24f, 24f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof XSmallSize)) return false;
        // Only fillMaxWidth is compared, and it is false in every instance, so any two XSmallSize
        // values are equal.
        return this.fillMaxWidth == ((XSmallSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        // Always Boolean.hashCode(false), that is 1237.
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return E2_2.o(new StringBuilder("XSmall(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
