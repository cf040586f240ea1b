/*
 * Defines the largest icon button size: the same Insets and int 24 as XLargeSize, a d_2.a value
 * built from 56f by 56f, and a containerColor that returns headline1's color. Unlike the other
 * sizes, containerColor resolves a missing display mode inline instead of through q0_2.K. When
 * LocalFlag is true it picks STANDARD; otherwise the result of E2_2.C picks LIGHTS_OUT or
 * STANDARD. Equality and hashing depend only on fillMaxWidth, which the sole constructor sets to
 * false.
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

import platform.LocalFlag;

import com.google.android.gms.internal.measurement.E2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class XXLargeSize extends IconButtonSize {

    public final boolean fillMaxWidth;

    @Override
    public final boolean isFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override
    public final long containerColor(Composer composer) {

        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The outer group opened here is closed by the endGroup before the return, after any
        // nested group has been closed.
        composerImpl.startReplaceGroup(686373218);

        HorizonTypography typography = (HorizonTypography) composerImpl.consume(TypographyLocals.typography);
        // No typography provided: build one for the current display mode
        if (typography == null) {
            TypographyFactory factory = (TypographyFactory) composerImpl.consume(TypographyLocals.factory);
            DisplayMode mode = (DisplayMode) composerImpl.consume(DisplayModeLocals.mode);
            if (mode == null) {
                // A nested replace group wraps only the LocalFlag read and is closed before
                // branching, so the outer group stays balanced.
                composerImpl.startReplaceGroup(1295570122);
                boolean flag = (Boolean) composerImpl.consume(LocalFlag.local);
                composerImpl.endGroup(false);
                // A true flag wins outright: STANDARD is chosen without calling E2_2.C, so that
                // call is reached only when the flag is false.
                if (flag) {
                    mode = DisplayMode.STANDARD;
                } else if (E2_2.C(composerImpl, 1295571704, composerImpl, false)) {
                    // LIGHTS_OUT is chosen only when the flag is false and E2_2.C returns true;
                    // every other case ends in STANDARD.
                    mode = DisplayMode.LIGHTS_OUT;
                } else {
                    mode = DisplayMode.STANDARD;
                }
            }
            // mode is non-null on every path by this point, so the factory always receives a
            // concrete DisplayMode.
            typography = factory.create(mode, composerImpl);
        }
        // headline1 is read only by this size; XLargeSize reads headline2.
        long color = typography.headline1.style.color;
        composerImpl.endGroup(false);
        return color;
    }

    public XXLargeSize() {
        // The Insets and the int 24 match XLargeSize exactly; only the d_2.a dimensions differ,
        // 56f here against 52f.
        super(new Insets(Spacing.xxLarge, Spacing.large, Spacing.xxLarge, Spacing.large),
                new Insets(Spacing.large, Spacing.large, Spacing.large, Spacing.large), 24,
                d_2.a(56f, 56f, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof XXLargeSize)) return false;
        return this.fillMaxWidth == ((XXLargeSize) other).fillMaxWidth;
    }

    @Override
    public final int hashCode() {
        // Always 1237, Boolean.hashCode(false), since no instance has fillMaxWidth set.
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public final String toString() {
        return E2_2.o(new StringBuilder("XXLarge(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
