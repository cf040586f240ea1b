/*
 * Ten shared composable bodies, one chosen by an integer kind, each taking a Composer and a
 * changed-flags number and returning Unit. Every kind first decides whether the body can be
 * skipped, then emits one call: kinds 0, 1 and 7 call ComposeRuntimeUtils.Image, kinds 2 to 4 call
 * CaptureSessionHolder.Icon with a float of -10 or -90, and kinds 5, 6, 8 and the default pass a
 * resolved string resource to l3.b5.b. The singletons contentSlot0 to contentSlot9 are wrapped in
 * x3.d_2 values by SettingsComposableKeys and SecondarySettingsComposableKeys.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.grok.ui2.ComposeHelpers;
import horizon.ContextLocal;
import theme.Theme;
import horizon.ThemeLocals;
import horizon.ThemeResolver;
import horizon.ThemeValue;
import app.icons.IconSpec;
import icons.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.StringResources;
import uikit.ComposeRuntimeUtils;
import widgets.CaptureSessionHolder;

public final class ComposableSlots implements Function2 {
    /**
     * One singleton per kind. The constructor is public, so any int can be passed, and every kind
     * not matched by a case, including 9, runs the default branch.
     */
    public static final ComposableSlots contentSlot0 = new ComposableSlots(0);
    public static final ComposableSlots contentSlot1 = new ComposableSlots(1);
    public static final ComposableSlots contentSlot2 = new ComposableSlots(2);
    public static final ComposableSlots contentSlot3 = new ComposableSlots(3);
    public static final ComposableSlots contentSlot4 = new ComposableSlots(4);
    public static final ComposableSlots contentSlot5 = new ComposableSlots(5);
    public static final ComposableSlots contentSlot6 = new ComposableSlots(6);
    public static final ComposableSlots contentSlot7 = new ComposableSlots(7);
    public static final ComposableSlots contentSlot8 = new ComposableSlots(8);
    public static final ComposableSlots contentSlot9 = new ComposableSlots(9);
    /**
     * Fixed at construction. It is the only thing invoke switches on, so two instances with the
     * same kind behave identically.
     */
    public final int $r$kind;

    public ComposableSlots(int i) {
        this.$r$kind = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Each branch casts the first argument to Composer and reads the second as a Number, so
        // other argument types throw ClassCastException.
        switch (this.$r$kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                // This skip rule is shared by every branch. When the low two bits of the flags
                // equal 2 and the composer reports skipping, the body is not run. For example,
                // flags 6 give 6 & 3 = 2, so a skipping composer skips; flags 1 give 1, so the
                // body always runs. The cast to ComposerImpl happens only after the bit test
                // passes, because && short-circuits.
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // A new IconSpec is built each time the body runs. Kind 1 instead reuses the
                    // shared Typography.ICON_D.
                    ComposeRuntimeUtils.Image(new IconSpec(2131231363, false), null, null, 0L, false, composer, 48, 28);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposeRuntimeUtils.Image(Typography.ICON_D, null, null, 0L, false, composer, 48, 28);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // This has the same call shape as kind 4 but uses -10.0f instead of -90.0f.
                    // Both pass 0L as the color and 12 as the last int.
                    CaptureSessionHolder.Icon(new IconSpec(2131231373, false), -10.0f, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Unlike kinds 2 and 4, this branch computes a color for the icon rather than
                    // passing 0L.
                    IconSpec buttonColors = Typography.ICON_T;
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // The ThemeValue is found in up to three steps. A provided ThemeValue is used
                    // as is; if there is none, a Theme from ContextLocal is resolved through the
                    // ThemeResolver; if that Theme is also null, a Theme is chosen below.
                    ThemeValue themeValue = (ThemeValue) composerImpl2.consume(ThemeLocals.localThemeValue);
                    if (themeValue == null) {
                        // The resolver is consumed before the Theme is known, so it is read on
                        // every path where no ThemeValue was provided.
                        ThemeResolver themeResolver = (ThemeResolver) composerImpl2.consume(ThemeLocals.localThemeResolver);
                        Theme contextValue = (Theme) composerImpl2.consume(ContextLocal.localContextValue);
                        if (contextValue == null) {
                            composerImpl2.startReplaceGroup(1295570122);
                            boolean zBooleanValue = ((Boolean) composerImpl2.consume(c4.T0_2.a)).booleanValue();
                            composerImpl2.p(false);
                            // If the Boolean local is true, STANDARD is chosen. Otherwise a second
                            // check chooses LIGHTS_OUT when it returns true and STANDARD when it
                            // returns false. LIGHTS_OUT is therefore reached only when the first
                            // check is false and the second is true.
                            if (zBooleanValue) {
                                contextValue = Theme.STANDARD;
                            } else if (com.google.android.gms.internal.measurement.E2_2.C(composerImpl2, 1295571704, composerImpl2, false)) {
                                contextValue = Theme.LIGHTS_OUT;
                            } else {
                                contextValue = Theme.STANDARD;
                            }
                        }
                        // The resolver receives the composer along with the chosen Theme. Its
                        // result replaces the null ThemeValue, so the Icon call gets its color
                        // from it.
                        themeValue = themeResolver.resolve(contextValue, composerImpl2);
                    }
                    // Passes 4 as the last int, where kinds 2 and 4 pass 12.
                    CaptureSessionHolder.Icon(buttonColors, -90.0f, null, themeValue.getValue(), composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    CaptureSessionHolder.Icon(Typography.ICON_I, -90.0f, null, 0L, composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 5, 6, 8 and the default differ only in the string resource id. All
                    // other arguments are fixed, ending with 262142.
                    l3.b5.b(StringResources.stringResource(composer, 2131820995), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    l3.b5.b(StringResources.stringResource(composer, 2131823059), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconSpec buttonColors = Typography.ICON_F;
                    // accentColor is read twice through getLocalVcOrDefault: once here as the tint
                    // and once inside the modifier.
                    long tint = ComposeHelpers.getLocalVcOrDefault(composer).accentColor;
                    // The modifier starts from Modifier.Companion and passes a value built from
                    // 0.2f and the accent color, together with the typography's iconShape.
                    ComposeRuntimeUtils.Image(buttonColors, null,
                            androidx.compose.foundation.a_2.b(Modifier.Companion, I3.B_2.b(0.2f, ComposeHelpers.getLocalVcOrDefault(composer).accentColor),
                            ComposeHelpers.getLocalTypography(composer).iconShape), tint, false, composer, 48, 16);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    l3.b5.b(StringResources.stringResource(composer, 2131820824), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ComposerImpl composerImpl;
                if ((((Number) changedObj).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    l3.b5.b(StringResources.stringResource(composer, 2131820826), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
