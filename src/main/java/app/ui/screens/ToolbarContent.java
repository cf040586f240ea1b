/*
 * Calls ComposeRuntimeUtils.Icon with a tint taken from a color scheme found through composition
 * locals, and skips the group when the flag word and composer allow. A scheme read from
 * localColorScheme is used directly when present. When it is null, a ColorSchemeProvider resolves
 * one from a ContextValue. That ContextValue is read from ContextLocal.LOCAL or, failing that,
 * chosen between STANDARD and LIGHTS_OUT.
 */
package app.ui.screens;

import horizon.ContextLocal;
import horizon.ContextValue;

import widgets.ComposeRuntimeUtils;

import c4.T0_2;

import com.google.android.gms.internal.measurement.E2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import p3.E_2;

import kotlin.Unit;

import colorscheme.ColorScheme;
import colorscheme.ColorSchemeLocals;
import colorscheme.ColorSchemeProvider;

import app.icons.IconSpec;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public static final ToolbarContent INSTANCE = new ToolbarContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        ComposerImpl composerImpl;
        if ((intValue & 3) != 2 || !(composerImpl = (ComposerImpl) composer).getSkipping()) {
            IconSpec icon = new IconSpec(2131231351, false);
            E_2 colorSchemeKey = ColorSchemeLocals.localColorScheme;
            ComposerImpl composerImpl1 = (ComposerImpl) composer;
            ColorScheme colorScheme;
            // When this lookup is null, localColorSchemeProvider must supply a provider, since
            // resolve is called on it without a null check.
            if ((colorScheme = (ColorScheme) composerImpl1.j(colorSchemeKey)) == null) {
                ColorSchemeProvider colorSchemeProvider = (ColorSchemeProvider) composerImpl1.j(ColorSchemeLocals.localColorSchemeProvider);
                ContextValue contextValue = (ContextValue) composerImpl1.j(ContextLocal.LOCAL);
                if (contextValue == null) {
                    composerImpl1.X(1295570122);
                    boolean enabled = (Boolean) composerImpl1.j(T0_2.a);
                    composerImpl1.p(false);
                    // A true value from T0_2.a selects STANDARD without calling E2_2.C. Only a
                    // false value consults E2_2.C, whose true result selects LIGHTS_OUT.
                    if (enabled) {
                        contextValue = ContextValue.STANDARD;
                    } else {
                        boolean lightsOut = E2_2.C(composerImpl1, 1295571704, composerImpl1, false);
                        if (lightsOut) {
                            contextValue = ContextValue.LIGHTS_OUT;
                        } else {
                            contextValue = ContextValue.STANDARD;
                        }
                    }
                }
                colorScheme = colorSchemeProvider.resolve(contextValue, composerImpl1);
            }
            // colorScheme.iconColor is used whichever path produced the scheme.
            ComposeRuntimeUtils.Icon(icon, null, null, colorScheme.iconColor, false, composer, 48, 20);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
