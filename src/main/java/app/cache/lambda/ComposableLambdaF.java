/*
 * Replays one of seven composables that each take a single ComposableLambdaImpl, a Composer and
 * one changed mask. The constructor takes kind as i2, so the caller chooses the target; values 0
 * to 5 pick a listed composable and any other value falls to LoadingIndicators.Spinner.
 */
package app.cache.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import divider.DividerComposables;

import icons.SettingIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.composer.V3_2;

import loading.LoadingIndicators;

// Shared recomposition lambda for composables that only take content; kind selects the composable.
public final class ComposableLambdaF implements Function2 {
    public final int kind;
    /**
     * The only captured argument, passed unchanged to whichever target kind selects.
     */
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int changed;

    public ComposableLambdaF(androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i, int i2) {
        this.kind = i2;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Setting bit 0 marks the restarted call as forced before updateChangedFlags
                // processes the mask; every branch repeats this step.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconSlots.secondaryIcon(this.content, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconSlots.primaryIcon(this.content, composer, iUpdateChangedFlags2);
                break;
            case 2:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconSlots.tertiaryIcon(this.content, composer, iUpdateChangedFlags3);
                break;
            case 3:
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingIcons.Icon(this.content, composer, iUpdateChangedFlags4);
                break;
            case 4:
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                V3_2.a(this.content, composer, iUpdateChangedFlags5);
                break;
            case 5:
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DividerComposables.Divider(this.content, composer, iUpdateChangedFlags6);
                break;
            // Reached for kind 6 and any negative or larger value.
            default:
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LoadingIndicators.Spinner(this.content, composer, iUpdateChangedFlags7);
                break;
        }
        return Unit.INSTANCE;
    }
}
