/*
 * Supplies four stateless composable bodies, one per kind, as shared singletons that
 * ComposableLambda wrappers call with a Composer and a change value. Each body first checks
 * whether it may skip: when the low two bits of the change value equal 2 and the composer reports
 * canSkip, it calls skip and draws nothing. Kinds 0 and 1 render a string resource as caption text
 * in the secondary text color; kinds 2 and 3 resolve a color scheme from composition locals and
 * draw with its icon color. Every branch returns Unit.INSTANCE.
 */
package app.core;

import app.composer.TextFactory;
import app.grok.ui2.ComposeHelpers;
import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.play_billing.q0_2;
import lang.Unit;
import platform.LocalFlag;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ComposableLambdaFactory implements functions.SuspendFunction2 {
    /**
     * Kind is the only state, so one shared instance per kind is enough.
     */
    public static final ComposableLambdaFactory kindZero = new ComposableLambdaFactory(0);
    public static final ComposableLambdaFactory kindOne = new ComposableLambdaFactory(1);
    public static final ComposableLambdaFactory kindTwo = new ComposableLambdaFactory(2);
    public static final ComposableLambdaFactory kindThree = new ComposableLambdaFactory(3);

    public ComposableLambdaFactory(int kind) {
        this.kind = kind;
    }

    public final int kind;

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (this.kind) {
            case 0: { // for kindZero
                Composer composer = (Composer) object1;
                ComposerImpl composerImpl;
                // Example: a change value of 6 has low bits 2, so the body is skipped when canSkip
                // is true; values with low bits 0, 1 or 3 always draw. The cast to ComposerImpl is
                // reached only after the bit test passes.
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).canSkip()) {
                    composerImpl.skip();
                } else {
                    // Kinds 0 and 1 differ only in the string resource id passed here; every other
                    // TextFactory.render argument is identical.
                    var msg = resources.Strings.get(composer, 2131820950);
                    long color = ComposeHelpers.colors(composer).textSecondary;
                    var typography = ComposeHelpers.typography(composer);
                    TextFactory.render(msg, null, color, null, 0L,
                            null, font.ActivityHost.EMPHASIS, null,
                            0L, null, null, 0L, 0, false, 0,
                            0, null, typography.caption, composer, 1572864, 0, 131002);
                }
                return Unit.INSTANCE;
            }
            case 1: { // for kindOne
                Composer composer = (Composer) object1;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).canSkip()) {
                    composerImpl.skip();
                } else {
                    var msg = resources.Strings.get(composer, 2131820949);
                    long color = ComposeHelpers.colors(composer).textSecondary;
                    var typography = ComposeHelpers.typography(composer);
                    TextFactory.render(msg, null, color, null, 0L,
                            null, font.ActivityHost.EMPHASIS, null,
                            0L, null, null, 0L, 0, false, 0,
                            0, null, typography.caption, composer, 1572864, 0, 131002);
                }
                return Unit.INSTANCE;
            }
            case 2: { // for kindTwo
                Composer composer = (Composer) object1;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).canSkip()) {
                    composerImpl.skip();
                } else {
                    // Kind 2 draws the accent icon labelled with a string resource through
                    // ComposeRuntimeUtils.iconLabel.
                    var icon = icons.Typography.accentIcon;
                    var msg = resources.Strings.get(composer, 2131820951);
                    var schemeKey = theme.ColorSchemeLocals.scheme;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // A color scheme supplied directly through the scheme local wins; only when it
                    // is absent is one built from the provider local.
                    var colorScheme = (theme.ColorScheme) impl.consume(schemeKey);
                    if (colorScheme == null) {
                        var helpers = theme.ColorSchemeLocals.provider;
                        var provider = (theme.ColorSchemeProvider) impl.consume(helpers);
                        var local = horizon.ContextLocal.current;
                        horizon.ContextValue contextVal;
                        // With no context value provided, one is chosen: LocalFlag true gives
                        // STANDARD, otherwise E2_2.C returning true gives LIGHTS_OUT and false
                        // gives STANDARD. The LocalFlag read has its own startGroup and endGroup
                        // pair, closed before branching so groups stay balanced on every path.
                        if ((contextVal = (horizon.ContextValue) impl.consume(local)) == null) {
                            impl.startGroup(1295570122);
                            boolean flag = (Boolean) impl.consume(LocalFlag.key);
                            impl.endGroup(false);
                            if (flag) {
                                contextVal = horizon.ContextValue.STANDARD;
                            } else if (E2_2.C(impl, 1295571704, impl, false)) {
                                contextVal = horizon.ContextValue.LIGHTS_OUT;
                            } else {
                                contextVal = horizon.ContextValue.STANDARD;
                            }
                        }
                        // The provider turns the chosen context value into the scheme whose
                        // iconColor is drawn below.
                        colorScheme = provider.resolve(contextVal, composer);
                    }
                    long color = colorScheme.iconColor;
                    widgets.ComposeRuntimeUtils.iconLabel(icon, msg, null, color, false, composer, 0, 20);
                }
                return Unit.INSTANCE;
            }
            default: { // for kindThree
                Composer composer = (Composer) object1;
                ComposerImpl composerImpl;
                if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).canSkip()) {
                    composerImpl.skip();
                } else {
                    // Kind 3 repeats kind 2's scheme lookup unchanged, so a change to that lookup
                    // has to be made in both branches.
                    var schemeKey = theme.ColorSchemeLocals.scheme;
                    ComposerImpl impl = (ComposerImpl) composer;
                    var colorScheme = (theme.ColorScheme) impl.consume(schemeKey);
                    if (colorScheme == null) {
                        var helpers = theme.ColorSchemeLocals.provider;
                        var provider = (theme.ColorSchemeProvider) impl.consume(helpers);
                        var local = horizon.ContextLocal.current;
                        horizon.ContextValue contextVal;
                        if ((contextVal = (horizon.ContextValue) impl.consume(local)) == null) {
                            impl.startGroup(1295570122);
                            boolean flag = (Boolean) impl.consume(LocalFlag.key);
                            impl.endGroup(false);
                            if (flag) {
                                contextVal = horizon.ContextValue.STANDARD;
                            } else if (E2_2.C(impl, 1295571704, impl, false)) {
                                contextVal = horizon.ContextValue.LIGHTS_OUT;
                            } else {
                                contextVal = horizon.ContextValue.STANDARD;
                            }
                        }
                        colorScheme = provider.resolve(contextVal, composer);
                    }
                    long color = colorScheme.iconColor;
                    // Passes the icon color and a modifier built from Modifier.Companion and 24 to
                    // q0_2.c along with fixed integer arguments.
                    var modifier = androidx.compose.foundation.layout.d_2.l(ui.Modifier.Companion, 24);
                    q0_2.c(2, 390, 0, color, modifier, composer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
