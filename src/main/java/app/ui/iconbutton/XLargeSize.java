/*
 * Defines the extra-large icon button size for IconButtonSize: two Insets, the int 24, and a d_2.a
 * value built from 52f by 52f. containerColor returns the headline2 style's color. The typography
 * comes from a composition local or, when that is null, from the local factory given the local
 * display mode or q0_2.K's mode. Equality and hashing depend only on fillMaxWidth, which the sole
 * constructor sets to false, so all XLargeSize instances compare equal.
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

public final class XLargeSize extends IconButtonSize {

    public final boolean fillMaxWidth;

    @Override
    public final boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long containerColor(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group must be closed by the endGroup below on every path; both the provided and the
        // factory-built typography reach it.
        composerImpl.startReplaceGroup(-1921088928);

        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // No typography provided: build one for the current display mode
        if (typography == null) {
            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TypographyLocals.factory);
            DisplayMode mode = (DisplayMode) composerImpl.consume(DisplayModeLocals.mode);
            typography = factory.create(mode == null ? q0_2.K(composerImpl) : mode, composerImpl);
        }
        // headline2 is read only by this size; XXLargeSize reads headline1.
        long color = typography.headline2.style.color;
        composerImpl.endGroup(false);
        return color;
    }

    public XLargeSize() {
        // The first Insets alternates xxLarge and large, and the second is large on all sides;
        // XXLargeSize uses the same Insets and 24, differing only in 56f.
        super(new Insets(Spacing.xxLarge, Spacing.large, Spacing.xxLarge, Spacing.large),
                new Insets(Spacing.large, Spacing.large, Spacing.large, Spacing.large), 24,
                d_2.a(52f, 52f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof XLargeSize)) return false;
        // Two XLargeSize instances are always equal here because both carry fillMaxWidth false.
        return this.fillMaxWidth == ((XLargeSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        // Always 1237 (Boolean.hashCode(false)), in step with equals.
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return E2_2.o(new StringBuilder("XLarge(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
