/*
 * Supplies wrappers that set color values around a caller's icon lambda. alphaIcon fills all three
 * shared style holders and the t0_2.a holder at once, each with a color combined with one alpha.
 * primaryIcon, secondaryIcon and tertiaryIcon each read one style back and supply it as t0_2.a for
 * their icon. Each method records a re-call of itself that carries the caller's original flags.
 */
package app.cache.lambda;

import I3.B_2;

import app.compose.ComposableCaller2;

import colorscheme.ColorScheme;
import colorscheme.ColorSchemeLocals;
import colorscheme.ColorSchemeProvider;

import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.play_billing.q0_2;

import app.grok.ui2.ComposeHelpers;

import horizon.ContextLocal;
import horizon.ContextValue;

import app.composer.t0_2;

import material.HiddenInputFieldSerializer;

import p3.A_2;
import p3.E_2;
import p3.F0_2;
import p3.H0_2;
import p3.a0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ActionIcons {

    public static final E_2 primaryStyle;
    public static final E_2 secondaryStyle;
    public static final E_2 tertiaryStyle;

    static {
        // Each style starts from its own MissingPreferenceThemeProvider default, and all three
        // share the one a0_2.B0 policy.
        MissingPreferenceThemeProvider primaryDefault = MissingPreferenceThemeProvider.PREFERENCE_THEME_NONE_B;
        a0_2 policy = a0_2.B0;
        primaryStyle = new E_2(primaryDefault, policy);
        MissingPreferenceThemeProvider secondaryDefault = MissingPreferenceThemeProvider.PREFERENCE_THEME_NONE_C;
        secondaryStyle = new E_2(secondaryDefault, policy);
        MissingPreferenceThemeProvider tertiaryDefault = MissingPreferenceThemeProvider.PREFERENCE_THEME_NONE_A;
        tertiaryStyle = new E_2(tertiaryDefault, policy);
    }

    /**
     * flags holds two bits per parameter: mask 6 for enabled and mask 48 for icon. Where the
     * caller left a pair clear, it is filled with 4 or 2 (32 or 16 for icon), depending on what g
     * and h report for the current argument.
     */
    public static final void alphaIcon(boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl icon, Composer composer, int i) {
        int flags = i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(1904531728);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= composerImpl.g(enabled) ? 4 : 2;
        }
        int dirtyAll = dirty;
        if ((flags & 48) == 0) {
            dirtyAll |= composerImpl.h(icon) ? 32 : 16;
        }
        // Mask 19 keeps the 1, 2 and 16 bits. For example, flags 0 with g and h both false gives
        // 2|16 = 18, so the body is skipped while skipping is on. With g true the value is 20, and
        // 20 & 19 = 16, so the body runs.
        if ((dirtyAll & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Disabled content is drawn at reduced alpha.
            float alpha = enabled ? 1.0f : 0.38f;
            long contentColor;
            // Both branches read the same scheme but take enabledColor or disabledColor. Each
            // branch opens X with its own key, and the single p(false) below follows either one.
            if (enabled) {
                composerImpl.X(598934075);
                ColorScheme colorScheme = (ColorScheme) composerImpl.j(ColorSchemeLocals.scheme);
                if (colorScheme == null) {
                    ColorSchemeProvider colorSchemeProvider = (ColorSchemeProvider) composerImpl.j(ColorSchemeLocals.provider);
                    ContextValue contextValue = (ContextValue) composerImpl.j(ContextLocal.current);
                    // When ColorSchemeLocals.scheme holds no scheme, the provider resolves one
                    // from ContextLocal.current, or from q0_2.K(composerImpl) when that is null
                    // too.
                    colorScheme = colorSchemeProvider.resolve(contextValue == null ? q0_2.K(composerImpl) : contextValue, composerImpl);
                }
                contentColor = colorScheme.enabledColor;
            } else {
                composerImpl.X(598935261);
                ColorScheme colorScheme2 = (ColorScheme) composerImpl.j(ColorSchemeLocals.scheme);
                if (colorScheme2 == null) {
                    ColorSchemeProvider colorSchemeProvider2 = (ColorSchemeProvider) composerImpl.j(ColorSchemeLocals.provider);
                    ContextValue contextValue2 = (ContextValue) composerImpl.j(ContextLocal.current);
                    colorScheme2 = colorSchemeProvider2.resolve(contextValue2 == null ? q0_2.K(composerImpl) : contextValue2, composerImpl);
                }
                contentColor = colorScheme2.disabledColor;
            }
            composerImpl.p(false);
            E_2 contentColorLocal = t0_2.a;
            // All four values are supplied together around the icon, and each is combined with
            // alpha through B_2.b. They are t0_2.a's current color, contentColor for primary,
            // currentColors d for secondary and currentColors b for tertiary. The icon runs inside
            // HiddenInputFieldSerializer variant 6.
            A_2.b(new F0_2[]{E2_2.u(B_2.b(alpha, ((B_2) composerImpl.j(contentColorLocal)).a), contentColorLocal), primaryStyle.a(new B_2(B_2.b(alpha, contentColor))), secondaryStyle.a(new B_2(B_2.b(alpha, ComposeHelpers.currentColors(composerImpl).d))), tertiaryStyle.a(new B_2(B_2.b(alpha, ComposeHelpers.currentColors(composerImpl).b)))}, x3.e_2.e(-875229744, new HiddenInputFieldSerializer(icon, 6), composerImpl), composerImpl, 56);
        }
        // A non-null scope gets a ComposableCaller2, whether or not the body was skipped. It holds
        // the original flags rather than the dirty bits.
        H0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ComposableCaller2(enabled, icon, flags, 3);
        }
    }

    /**
     * Only the icon's bits, mask 6, are tracked, and 2 in the low pair while skipping is on skips
     * the body. Otherwise tertiaryStyle's value is supplied as t0_2.a around the icon.
     */
    public static final void tertiaryIcon(androidx.compose.runtime.internal.ComposableLambdaImpl icon, Composer composer, int i) {
        int flags = i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-706954569);
        int dirty = (flags & 6) == 0 ? flags | (composerImpl.h(icon) ? 4 : 2) : flags;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            A_2.a(t0_2.a.a(composerImpl.j(tertiaryStyle)), x3.e_2.e(1815289719, new HiddenInputFieldSerializer(icon, 7), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        H0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ButtonActionSerializer(icon, flags, 2);
        }
    }

    public static final void primaryIcon(androidx.compose.runtime.internal.ComposableLambdaImpl icon, Composer composer, int i) {
        int flags = i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(391898679);
        int dirty = (flags & 6) == 0 ? flags | (composerImpl.h(icon) ? 4 : 2) : flags;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            A_2.a(t0_2.a.a(composerImpl.j(primaryStyle)), x3.e_2.e(-1297176201, new HiddenInputFieldSerializer(icon, 8), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        H0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ButtonActionSerializer(icon, flags, 1);
        }
    }

    /**
     * The three single-style methods differ only in which style they read, their group key, and
     * the variant numbers passed to each serializer.
     */
    public static final void secondaryIcon(androidx.compose.runtime.internal.ComposableLambdaImpl icon, Composer composer, int i) {
        int flags = i;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(572949865);
        int dirty = (flags & 6) == 0 ? flags | (composerImpl.h(icon) ? 4 : 2) : flags;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            A_2.a(t0_2.a.a(composerImpl.j(secondaryStyle)), x3.e_2.e(869628073, new HiddenInputFieldSerializer(icon, 9), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        H0_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ButtonActionSerializer(icon, flags, 0);
        }
    }
}
