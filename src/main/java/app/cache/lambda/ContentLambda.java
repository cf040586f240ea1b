package app.cache.lambda;

import B3.v_2;

import p3.A_2;
import p3.o_2;

import pf.K;

import player.PlayerHelpers;

/**
 * A restart lambda that calls one of two row composables again with the captured arguments.
 * $variant chooses which one.
 */
public final class ContentLambda implements Ff.e_2 {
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

    /**
     * Variant 0: $colors and $content hold Strings and are passed to textRow.
     */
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
     * Variant 1: $colors holds the leading slot and $content holds the trailing slot, both passed
     * to slotRow.
     */
    public ContentLambda(x3.d_2 $colors, v_2 modifier, Ff.e_2 composable, Ff.e_2 $content, boolean $enabled, boolean $selected, Ff.c_2 callback, int changed, int defaults) {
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
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 1 forces the call to recompose instead of skipping. A_2.C then
                // adjusts the flags for the restart.
                int updatedChanged = A_2.C(this.$changed | 1);
                PlayerHelpers.textRow((String) this.$colors, this.modifier, (String) this.$content, this.composable, this.$enabled, this.$selected, this.callback, composer, updatedChanged, this.defaults);
                return K.a;
            default:
                o_2 composer2 = (o_2) composerArg;
                ((Integer) changedArg).intValue();
                int changed = this.$changed;
                int updatedChanged2 = A_2.C(changed | 1);
                x3.d_2 leading = (x3.d_2) this.$colors;
                Ff.c_2 onChange = this.callback;
                Object trailing = this.$content;
                PlayerHelpers.slotRow(leading, this.modifier, this.composable, (Ff.e_2) trailing, this.$enabled, this.$selected, onChange, composer2, updatedChanged2, this.defaults);
                return K.a;
        }
    }
}
