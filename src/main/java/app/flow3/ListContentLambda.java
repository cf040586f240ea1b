/*
 * A composable lambda with two modes picked by kind. The constructor that takes the list first
 * sets kind 1 and renders SurveyComposablesKt.ChoiceGroup. The constructor that takes expanded
 * first sets kind 0 and calls q0_2.e. Both modes pass the same captured values in the same order,
 * together with the composer given to invoke.
 */
package app.flow3;

import com.google.android.gms.internal.play_billing.q0_2;

import functions.Function0;
import functions.Function1;
import functions.SuspendFunction2;

import java.util.List;

import runtime.ComposeSetter;
import runtime.Composer;

import survey.ui.SurveyComposablesKt;

import ui.Modifier;

import core.Unit;

public final class ListContentLambda implements SuspendFunction2 {
    public final int $$changed;
    public final int kind;
    public final List items;
    public final boolean expanded;
    public final Function1 onItemClick;
    public final Function0 onRetry;
    public final Modifier modifier;

    public ListContentLambda(List list, boolean expanded, Function1 onItemClick, Function0 onRetry, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.items = list;
        this.expanded = expanded;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.$$changed = changedFlags;
    }

    public ListContentLambda(boolean expanded, List list, Function1 onItemClick, Function0 onRetry, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.expanded = expanded;
        this.items = list;
        this.onItemClick = onItemClick;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object callFlags) {
        switch (this.kind) {
            case 0: {
                // ORing 1 into $$changed sets its low bit before updateChangedFlags adjusts it.
                // SwitchListLambda reads this same bit as its forced flag.
                int updatedFlags = ComposeSetter.updateChangedFlags(this.$$changed | 1);
                q0_2.e(updatedFlags, this.modifier, this.onRetry, this.onItemClick, this.items, (Composer) composer, this.expanded);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = ComposeSetter.updateChangedFlags(this.$$changed | 1);
                SurveyComposablesKt.ChoiceGroup(updatedFlags, this.modifier, this.onRetry, this.onItemClick, this.items, (Composer) composer, this.expanded);
                return Unit.INSTANCE;
            }
        }
    }
}
