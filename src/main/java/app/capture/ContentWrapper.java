/*
 * Holds the arguments for one of two wrapper renderers and replays them with a Composer. The
 * constructor used fixes kind to 0 or 1. Kind 0 calls PlayerHelpers.renderWrapper, and kind 1
 * calls an outside helper with the same argument list. Both pass the stored flags with their
 * lowest bit set.
 */
package app.capture;

import base.Unit;
import functions.Function0;
import functions.Function2;
import helpers.PlayerHelpers;
import nodes.LayoutNode;
import runtime.ComposeSetter;
import runtime.Composer;
import ui.Modifier;

public final class ContentWrapper implements Function2 {
    public final LayoutNode theme;

    public final int kind;

    public final int flags;

    public final Function0 onSelect;

    public final boolean enabled;

    public final Modifier modifier;

    public final Function0 onClose;

    public final Function0 onConfirm;

    /**
     * Kind 0 constructor: modifier is second and the three callbacks come in the order onSelect,
     * onClose, onConfirm.
     */
    public ContentWrapper(LayoutNode layoutNode, Modifier modifier, boolean flag, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.theme = layoutNode;

        this.modifier = modifier;

        this.enabled = flag;

        this.onSelect = function0;

        this.onClose = function02;

        this.onConfirm = function03;

        this.flags = i;

    }

    /**
     * Kind 1 constructor: onSelect is second and modifier is last. Java picks between the two
     * overloads by the argument types at those positions.
     */
    public ContentWrapper(LayoutNode layoutNode, Function0 function0, boolean flag, Function0 function02, Function0 function03, Modifier modifier, int i) {
        this.kind = 1;
        this.theme = layoutNode;

        this.onSelect = function0;

        this.enabled = flag;

        this.onClose = function02;

        this.onConfirm = function03;

        this.modifier = modifier;

        this.flags = i;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and only set to 0 or 1 by the constructors, so default always means kind
        // 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The argument order differs from the constructors: flags first, enabled last, and
                // the composer just before it.
                PlayerHelpers.renderWrapper(ComposeSetter.updateChangedFlags(this.flags | 1), this.modifier, this.onSelect, this.onClose, this.onConfirm, this.theme, composer, this.enabled);
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.google.android.gms.internal.play_billing.i_2.m(ComposeSetter.updateChangedFlags(this.flags | 1), this.modifier, this.onSelect, this.onClose, this.onConfirm, this.theme, composer2, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
