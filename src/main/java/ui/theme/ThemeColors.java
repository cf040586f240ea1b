/*
 * Computes theme-dependent colors inside Compose. These are a fixed defaultColor built at class
 * load, a color that differs for dark themes, and a default O4_2 built by S4_2.c from constant
 * arguments. Both functions cast the Composer to ComposerImpl, which throws for any other
 * implementation. Both also call X with a fixed key first and p(false) last, on every path.
 */
package ui.theme;

import I3.B_2;

import horizon.ContextLocal;
import horizon.ImageStatusCompanion;
import horizon.ThemeSpec;

import palette.ColorScheme;
import palette.ColorSchemeLocals;
import palette.ColorSchemeProvider;

import app.composer.O4_2;
import app.composer.S4_2;

import com.google.android.gms.internal.play_billing.q0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ThemeColors {
    public static final long defaultColor = B_2.b(0.5f, ImageStatusCompanion.tint);

    public static final long currentColor(Composer composer) {
      ComposerImpl impl = (ComposerImpl) composer;
      impl.X(163229726);
      long color;
      if (ContextLocal.isDarkTheme(impl)) {
        color = B_2.b(0.15f, ImageStatusCompanion.darkTint);
      } else {
        ColorScheme scheme = (ColorScheme) impl.j(ColorSchemeLocals.localScheme);
        // No scheme provided: build one from the current (or fallback) theme.
        if (scheme == null) {
          // With no provider available, provider is null and create throws NullPointerException. A
          // null theme falls back to q0_2.K(impl).
          ColorSchemeProvider provider = (ColorSchemeProvider) impl.j(ColorSchemeLocals.localProvider);
          ThemeSpec theme = (ThemeSpec) impl.j(ContextLocal.localTheme);
          scheme = provider.create(theme == null ? q0_2.K(impl) : theme, impl);
        }
        // Only the light branch reads a scheme; the dark branch never looks one up.
        color = scheme.outlineColor;
      }
      impl.p(false);
      return color;
    }

    public static final O4_2 defaultColors(Composer c) {
        ComposerImpl impl = (ComposerImpl) c;
        impl.X(-1142635236);

        // The fourth to seventh and the ninth and tenth color arguments get B_2.j, and the others
        // get 0L. The final int is passed unchanged.
        O4_2 r = S4_2.c(
            0L, 0L, 0L,
            B_2.j, B_2.j, B_2.j, B_2.j,
            0L, B_2.j, B_2.j,
            0L,
            impl,
            2147477263
        );
        impl.p(false);
     return r;
    }
}
