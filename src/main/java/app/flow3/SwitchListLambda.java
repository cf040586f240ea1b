/*
 * A composable lambda with two modes picked by kind. Kind 0, built from enabled and a click
 * callback, draws one clickable icon over a shaped DISABLED_ALPHA background. That icon has a
 * border tinted from the color scheme and is scaled by 0.4 when disabled. Kind 1, built from a
 * RowState, renders one ItemRow for each entry of ItemRow.items. Both modes can skip their work
 * when the composer reports nothing changed, and both keep per-call objects in the composer's
 * remembered slots.
 */
package app.flow3;

import app.icons.IconSpec;

import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.l2_2;

import app.compose.UnitActionWrapper;

import composer.ItemRow;
import composer.RowState;

import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.SuspendFunction2;

import graphics.Color2;

import horizon.ContextLocal;
import horizon.ContextValue;

import icons.ComposeRuntimeUtils;

import locals.LocalFlag;

import modifiers.ShapeModifiers;

import palette.ColorScheme;
import palette.ColorSchemeLocals;
import palette.ColorSchemeProvider;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocalKey;

import semantics.SemanticsModifiers;

import shapes.Shape;
import shapes.ShapeDefaults;

import ui.Modifier;
import ui.ModifierFactory;

public final class SwitchListLambda implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke and fixes what data holds: a Function0 for kind 0, a RowState
     * for kind 1. The casts in invoke depend on that pairing.
     */
    public final int kind;
    public final Object data;
    public final boolean enabled;

    public SwitchListLambda(RowState rowState, boolean enabled) {
        this.kind = 1;
        this.data = rowState;
        this.enabled = enabled;
    }

    public SwitchListLambda(boolean enabled, Function0 onClick) {
        this.kind = 0;
        this.enabled = enabled;
        this.data = onClick;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) arg0;
                ComposerImpl composerImpl;
                // The content is skipped only when the two low bits of arg1 equal 2 and the
                // composer is skipping. For flags 6, 6 & 3 is 2, so it can skip; for flags 7 the
                // result is 3, so it always runs.
                if ((((Number) arg1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    IconSpec buttonColors = new IconSpec(2131231364, false);
                    String description = StringResources.load(composer, 2131821081);
                    long tint = ToggleDefaults.resolveAccentColor(composer);
                    ModifierFactory modifierFactory = Modifier.Companion;
                    Shape shape = ShapeDefaults.DEFAULT_SHAPE;
                    // The shape is applied to the modifier first, and the same shape is passed
                    // again together with DISABLED_ALPHA.
                    Modifier background = androidx.compose.foundation.a_2.b(ShapeModifiers.applyShape(modifierFactory, shape), ComponentAlphas.DISABLED_ALPHA, shape);
                    float borderWidth = 0;
                    CompositionLocalKey schemeKey = ColorSchemeLocals.scheme;
                    ComposerImpl impl = (ComposerImpl) composer;
                    ColorScheme colorScheme = (ColorScheme) impl.consume(schemeKey);
                    if (colorScheme == null) {
                        // No scheme is provided, so it is resolved from the current mode.
                        ColorSchemeProvider provider = (ColorSchemeProvider) impl.consume(ColorSchemeLocals.provider);
                        ContextValue mode = (ContextValue) impl.consume(ContextLocal.current);
                        // When the context holds no mode, a true LocalFlag forces STANDARD.
                        // Otherwise E2_2.C chooses between LIGHTS_OUT and STANDARD.
                        if (mode == null) {
                            // This replace group wraps only the LocalFlag read; its start and end
                            // calls must stay paired, or the composer's group structure breaks.
                            impl.startReplaceGroup(1295570122);
                            boolean forceStandard = (Boolean) impl.consume(LocalFlag.key);
                            impl.endReplaceGroup(false);
                            if (forceStandard) {
                                mode = ContextValue.STANDARD;
                            } else if (E2_2.C(impl, 1295571704, impl, false)) {
                                mode = ContextValue.LIGHTS_OUT;
                            } else {
                                mode = ContextValue.STANDARD;
                            }
                        }
                        colorScheme = provider.resolve(mode, impl);
                    }
                    // The border color is the scheme's baseColor at alpha 0.3, drawn with the same
                    // shape as the background.
                    Modifier bordered = O1_2.u(background, borderWidth, Color2.withAlpha(0.3F, colorScheme.baseColor), shape);
                    impl.startReplaceGroup(5004770);
                    Function0 onClick = (Function0) this.data;
                    // The click wrapper is rebuilt only when onClick has changed or the slot still
                    // holds SENTINEL on first composition. Later recompositions reuse the same
                    // action object.
                    boolean changed = impl.changed(onClick);
                    Object remembered = impl.rememberedValue();
                    if (changed || remembered == ComposerEmpty.SENTINEL) {
                        remembered = new UnitActionWrapper(17, onClick);
                        impl.updateRememberedValue(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    impl.endReplaceGroup(false);
                    // The modifier chain adds the remembered click action gated by enabled, then
                    // two layout calls with 8 and 24, and finally a factor of 1.0 when enabled or
                    // 0.4 when disabled.
                    ComposeRuntimeUtils.showIcon(buttonColors, description,
                            l2_2.e(androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.a_2.e(bordered,
                            this.enabled, null, null, clickAction, 14), 8), 24), this.enabled ? 1.0F : 0.4F), tint, false, impl, 0, 16);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                int changedFlags = ((Number) arg1).intValue();
                // shouldRun is false only when the two low bits equal 2, and forced is the low
                // bit. With flags 2, shouldRun is false and forced is 0, so shouldExecute may
                // skip; with flags 3 both allow running.
                boolean shouldRun = (changedFlags & 3) != 2;
                int forced = changedFlags & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(forced, shouldRun)) {
                    int count = ItemRow.items.count;
                    for (int index = 0; index < count; index++) {
                        int value = ItemRow.items.valueAt(index);
                        ModifierFactory modifierFactory = Modifier.Companion;
                        // changedInt and rememberedValue are called once per row in loop order, so
                        // each row reads and writes its own slot. A row's semantics lambda is
                        // rebuilt only when its index changes or its slot is empty.
                        boolean changed = impl.changedInt(index);
                        Object remembered = impl.rememberedValue();
                        if (changed || remembered == ComposerEmpty.SENTINEL) {
                            remembered = new io.intercom.android.sdk.ui.common.a_2(index, 3);
                            impl.updateRememberedValue(remembered);
                        }
                        // Every row gets the same RowState and enabled flag; only the value taken
                        // from ItemRow.items differs between rows.
                        ItemRow.render(SemanticsModifiers.withSemantics(modifierFactory, false, (Function1) remembered), (RowState) this.data, value, this.enabled, impl, 0);
                    }
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
