/*
 * Two-argument callback that replays one of two composable calls, chosen by the constructor that
 * built it: kind 0 for a divider row, kind 1 for a bottom bar button.
 */
package app.ui.compose3;

import app.ui.modifier.Modifier;

import app.kotlin.jvm.functions.Function0;
import app.functions.SuspendFunction2;

import app.ui.divider.DividerHelper;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;

import app.runtime.ComposeSetter;
import app.runtime.Composer;

import app.core.Unit;

public final class DelegatingFunction2 implements SuspendFunction2 {
    public final int kind;
    public final int first;

    public final int second;

    /**
     * Holds a Modifier when kind is 0 and a Function0 when kind is 1; invoke casts it accordingly.
     */
    public final Object target;

    public final boolean flag;

    public final int changed;

    public DelegatingFunction2(int first, int second, int changed, Modifier modifier, boolean flag) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.target = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * obj must be the Composer; for kind 1, obj2 must be a non-null Integer, while kind 0 ignores
     * it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            // The low bit is forced on before the flags are updated; for example, changed 4
            // becomes 5.
            int flags = ComposeSetter.updateChangedFlags(this.changed | 1);
            int second = this.second;
            Modifier modifier = (Modifier) this.target;
            boolean flag = this.flag;
            DividerHelper.showDividerRow(this.first, second, flags, modifier, (Composer) obj, flag);
            return Unit.INSTANCE;
        }

        // Passes every stored field, the composer and obj2's int value through to the button
        // function.
        return BottomBarButtonComponentKt.e(this.first, this.flag, (Function0) this.target, this.second, this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }

    public DelegatingFunction2(int first, boolean flag, Function0 function0, int second, int changed) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.target = function0;
        this.second = second;
        this.changed = changed;
    }
}
