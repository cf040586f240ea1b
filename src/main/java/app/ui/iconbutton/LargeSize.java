/*
 * Defines the large icon button size for IconButtonSize: two fixed Insets, the int 22, and a d_2.a
 * value built from 44f by 44f. containerColor returns the color of the body text style. It reads
 * the typography from a composition local and, when none is provided, builds one with the local
 * factory for the local display mode or, if that is null, for the mode q0_2.K returns. Equality
 * and hashing depend only on fillMaxWidth, which the sole constructor sets to false, so all
 * LargeSize instances are equal.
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

public final class LargeSize extends IconButtonSize {

    public final boolean fillMaxWidth;

    @Override
    public final boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long containerColor(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This replace group is closed by endGroup below on both the provided and the fallback
        // path; an early return added in between would leave it open.
        composerImpl.startReplaceGroup(-1866653278);

        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // No typography provided: build one for the current display mode
        if (typography == null) {
            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TypographyLocals.factory);
            DisplayMode mode = (DisplayMode) composerImpl.consume(DisplayModeLocals.mode);
            typography = factory.create(mode == null ? q0_2.K(composerImpl) : mode, composerImpl);
        }
        // Large reads the body style's color, as MediumSize does; SmallSize and XSmallSize read
        // subtext1, and the two larger sizes read headlines.
        long color = typography.body.style.color;
        composerImpl.endGroup(false);
        return color;
    }

    public LargeSize() {
        // The first Insets alternates xLarge and medium, and the second is medium on all four
        // sides; MediumSize passes 20 and 36f where this passes 22 and 44f.
        super(new Insets(Spacing.xLarge, Spacing.medium, Spacing.xLarge, Spacing.medium),
                new Insets(Spacing.medium, Spacing.medium, Spacing.medium, Spacing.medium), 22,
                d_2.a(44f, 44f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof LargeSize)) return false;
        // The class is final, so the instanceof check admits only LargeSize itself, and only
        // fillMaxWidth is compared.
        return this.fillMaxWidth == ((LargeSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        // Since fillMaxWidth is always false here, this always yields Boolean.hashCode(false),
        // which is 1237, matching equals treating every instance alike.
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return E2_2.o(new StringBuilder("Large(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
