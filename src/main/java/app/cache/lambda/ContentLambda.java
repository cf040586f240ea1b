/*
 * Holds the full argument list of a row composable so it can be invoked again later as a
 * two-argument function of composer and flags. The constructor used fixes $variant. The String
 * form replays PlayerHelpers.textRow, and the ComposableLambdaImpl form replays
 * PlayerHelpers.slotRow.
 */
package app.cache.lambda;

import androidx.compose.ui.Modifier;

import p3.A_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import player.PlayerHelpers;

public final class ContentLambda implements Ff.e_2 {
    /**
     * $colors and $content are typed Object because they hold Strings in variant 0 and lambdas in
     * variant 1, and invoke casts them back according to the variant.
     */
    public final int $changed;
    public final Object $colors;
    public final Object $content;
    public final boolean $enabled;
    public final boolean $selected;
    public final int $variant;
    public final v_2 modifier;
    public final Ff.e_2 composable;
    public final int defaults;
    public final Ff.c_2 callback;

    public ContentLambda(String $colors, v_2 modifier, String $content, Ff.e_2 composable, boolean $enabled, boolean $selected, Ff.c_2 callback, int changed, int defaults) {
        this.$variant = 0;
        this.$colors = $colors;
        this.modifier = modifier;
        this.$content = $content;
        this.composable = composable;
        this.$enabled = $enabled;
        this.$selected = $selected;
        this.callback = callback;
        this.$changed = changed;
        this.defaults = defaults;
    }

    /**
     * This overload takes composable before $content, while the String overload takes $content
     * first. Each keeps the argument order its target method expects.
     */
    public ContentLambda(androidx.compose.runtime.internal.ComposableLambdaImpl $colors, v_2 modifier, Ff.e_2 composable, Ff.e_2 $content, boolean $enabled, boolean $selected, Ff.c_2 callback, int changed, int defaults) {
        this.$variant = 1;
        this.$colors = $colors;
        this.modifier = modifier;
        this.composable = composable;
        this.$content = $content;
        this.$enabled = $enabled;
        this.$selected = $selected;
        this.callback = callback;
        this.$changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags passed at call time are unboxed and then discarded. Instead, the
                // stored $changed with its 1 bit set goes through updateChangedFlags, and defaults
                // passes through unchanged.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PlayerHelpers.textRow((String) this.$colors, this.modifier, (String) this.$content, this.composable, this.$enabled, this.$selected, this.callback, composer, updatedChanged, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = this.$changed;
                int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // These casts rely on the ComposableLambdaImpl constructor having stored a lambda
                // in $colors and an Ff.e_2 in $content.
                androidx.compose.runtime.internal.ComposableLambdaImpl leading = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.$colors;
                Ff.c_2 onChange = this.callback;
                Object trailing = this.$content;
                PlayerHelpers.slotRow(leading, this.modifier, this.composable, (Ff.e_2) trailing, this.$enabled, this.$selected, onChange, composer2, updatedChanged2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
