/*
 * Composable lambda built around a checked flag, an enabled flag and a change callback. Variant 1
 * supplies a z4.h_2 of NaN to t2_2.c and hosts a variant 0 copy of itself with the same three
 * values. Variant 0 builds a semantics modifier and a full color set, then hands them to
 * androidx.compose.material3.b_2.a along with the flags and callback. Both variants skip their
 * body when the incoming flags have 2 in the low pair and the composer is skipping.
 */
package app.cache.lambda;

import B3.s_2;
import androidx.compose.ui.Modifier;

import I3.B_2;
import I3.p0_2;

import app.grok.ui2.ComposeHelpers;

import j4.p;

import app.composer.A4_2;
import app.composer.g0_2;
import app.composer.i0_2;
import app.composer.t2_2;

import o3.V_2;

import p3.A_2;
import p3.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import p3.u1_2;

import kotlin.Unit;

public final class ThemeLambda implements Ff.e_2 {
    public final int $variant;
    public final Ff.c_2 onCheckedChange;
    public final boolean checked;
    public final boolean enabled;

    /**
     * $variant picks the branch in invoke. Any value other than 0 takes the default branch.
     */
    public ThemeLambda(boolean checked, boolean enabled, Ff.c_2 onCheckedChange, int variant) {
        this.$variant = variant;
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                s_2 modifierCompanion = v_2.Companion;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.X(-1633490746);
                // The non-short-circuit | makes both g calls run on every pass. A new
                // ControlSwitchSemantics is created and stored with i0 only when either call
                // reports true or L returns n_2.b. Otherwise the remembered block is reused.
                boolean changed = composerImpl.g(this.checked) | composerImpl.g(this.enabled);
                Object remembered = composerImpl.L();
                if (changed || remembered == n_2.b) {
                    remembered = new ControlSwitchSemantics(this.checked, this.enabled);
                    composerImpl.i0(remembered);
                }
                Ff.c_2 semanticsBlock = (Ff.c_2) remembered;
                composerImpl.p(false);
                v_2 modifier = p.a(modifierCompanion, semanticsBlock);
                // The enabled colors come straight from the currentColors fields d, n, b, k and e
                // and from i0_2.e lookups of V_2 tokens. The value named transparent fills two of
                // the sixteen A4_2 slots.
                long uncheckedThumb = ComposeHelpers.currentColors(composerImpl).d;
                long checkedThumb = ComposeHelpers.currentColors(composerImpl).n;
                long checkedTrack = ComposeHelpers.currentColors(composerImpl).b;
                long uncheckedTrack = ComposeHelpers.currentColors(composerImpl).k;
                long uncheckedBorder = ComposeHelpers.currentColors(composerImpl).e;
                long transparent = B_2.j;
                long checkedIcon = i0_2.e(V_2.p, composerImpl);
                long uncheckedIcon = i0_2.e(V_2.w, composerImpl);
                long disabledCheckedThumbToken = i0_2.e(V_2.a, composerImpl);
                // Every disabled color follows the same recipe. An i0_2.e token is combined with a
                // V_2 factor through B_2.b, then passed to p0_2.n together with the p color of the
                // g0_2 read from i0_2.a.
                long disabledCheckedThumb = p0_2.n(B_2.b(V_2.b, disabledCheckedThumbToken), ((g0_2) composerImpl.j(i0_2.a)).p);
                long disabledCheckedTrackToken = i0_2.e(V_2.e, composerImpl);
                // V_2.f is shared by the disabled checked track, the disabled unchecked track and
                // the disabled unchecked border, so changing it moves all three.
                float disabledTrackAlpha = V_2.f;
                long disabledCheckedTrack = p0_2.n(B_2.b(disabledTrackAlpha, disabledCheckedTrackToken), ((g0_2) composerImpl.j(i0_2.a)).p);
                long disabledCheckedIconToken = i0_2.e(V_2.c, composerImpl);
                long disabledCheckedIcon = p0_2.n(B_2.b(V_2.d, disabledCheckedIconToken), ((g0_2) composerImpl.j(i0_2.a)).p);
                long disabledUncheckedThumbToken = i0_2.e(V_2.g, composerImpl);
                long disabledUncheckedThumb = p0_2.n(B_2.b(V_2.h, disabledUncheckedThumbToken), ((g0_2) composerImpl.j(i0_2.a)).p);
                long disabledUncheckedTrackToken = i0_2.e(V_2.k, composerImpl);
                long disabledUncheckedTrack = p0_2.n(B_2.b(disabledTrackAlpha, disabledUncheckedTrackToken), ((g0_2) composerImpl.j(i0_2.a)).p);
                long disabledUncheckedBorderToken = i0_2.e(V_2.l, composerImpl);
                long disabledUncheckedBorder = p0_2.n(B_2.b(disabledTrackAlpha, disabledUncheckedBorderToken), ((g0_2) composerImpl.j(i0_2.a)).p);
                long disabledUncheckedIconToken = i0_2.e(V_2.i, composerImpl);
                // The final color, for the disabled unchecked icon, is built inline by the same
                // recipe with V_2.j as its factor.
                androidx.compose.material3.b_2.a(this.checked, this.onCheckedChange, modifier, null, this.enabled, new A4_2(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, p0_2.n(B_2.b(V_2.j, disabledUncheckedIconToken), ((g0_2) composerImpl.j(i0_2.a)).p)), null, composerImpl, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                u1_2 minimumSizeLocal = t2_2.c;
                // The content is a fresh ThemeLambda of variant 0 rather than this instance, so
                // the inner branch runs with the same checked, enabled and callback values.
                A_2.a(minimumSizeLocal.a(new z4.h_2(Float.NaN)), x3.e_2.e(927070667, new ThemeLambda(this.checked, this.enabled, this.onCheckedChange, 0), composer2), composer2, 56);
                return Unit.INSTANCE;
        }
    }
}
