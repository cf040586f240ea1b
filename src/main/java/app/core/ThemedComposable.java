/*
 * Shows a light-mode label only when both showBar and lightsOut are true; otherwise it emits
 * nothing. The label's palette comes from the color scheme in ColorSchemeLocals.scheme. When no
 * scheme is provided, one is resolved from the provider local and a bar style, and the style
 * itself falls back to a choice based on LocalFlag and E2_2.C.
 */
package app.core;

import com.google.android.gms.internal.measurement.E2_2;
import common.Unit;
import functions.Function2;
import horizon.BarStyle;
import horizon.BarStyleLocals;
import platform.LocalFlag;
import resources.ResourceHelpers;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;
import style.ButtonColors;
import style.Typography;
import theme.ColorScheme;
import theme.ColorSchemeLocals;
import theme.ColorSchemeProvider;
import widgets.ComposeRuntimeUtils;

public final class ThemedComposable implements Function2 {
    public final boolean showBar;
    public final boolean lightsOut;

    public ThemedComposable(boolean showBar, boolean lightsOut) {
        this.showBar = showBar;
        this.lightsOut = lightsOut;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips when the low two bits of the second argument equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (this.showBar && this.lightsOut) {
            ButtonColors buttonColors = Typography.buttonColors;
            String text = ResourceHelpers.stringResource($composer, R.string.light_mode);
            CompositionLocalKey schemeKey = ColorSchemeLocals.scheme;
            ComposerImpl impl = (ComposerImpl) $composer;
            ColorScheme scheme = (ColorScheme) impl.consume(schemeKey);
            // A provided scheme wins; the provider and bar style locals are read only when it is
            // null.
            if (scheme == null) {
                ColorSchemeProvider provider = (ColorSchemeProvider) impl.consume(ColorSchemeLocals.provider);
                BarStyle style = (BarStyle) impl.consume(BarStyleLocals.local);
                if (style == null) {
                    // no style provided: pick one from the current environment
                    impl.startReplaceGroup(1295570122);
                    // LocalFlag must hold a non-null Boolean, since the value is unboxed here.
                    boolean booleanValue = (Boolean) impl.consume(LocalFlag.key);
                    impl.end(false);
                    // A true flag gives STANDARD. Otherwise the style is LIGHTS_OUT only when
                    // E2_2.C returns true, and STANDARD in every other case.
                    if (booleanValue) {
                        style = BarStyle.STANDARD;
                    } else if (E2_2.C(impl, 1295571704, impl, false)) {
                        style = BarStyle.LIGHTS_OUT;
                    } else {
                        style = BarStyle.STANDARD;
                    }
                }
                scheme = provider.resolve(style, impl);
            }
            // Renders the localized light_mode string with the shared Typography button colors and
            // the palette of the chosen scheme.
            ComposeRuntimeUtils.renderText(buttonColors, text, null, scheme.palette, false, $composer, 0, 20);
        }
        return Unit.INSTANCE;
    }

}
