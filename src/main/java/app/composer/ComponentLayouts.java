/*
 * Two composable layouts for a survey surface. SurveyContainer fills in what the caller left out:
 * an ElevationSpec built from token values, null corner radii and, when bit 16 of provider is set,
 * a secondary color derived from the background. It then calls SurveyBody with a token text style
 * and size. SurveyBody keeps an ElevationState across passes, updates it through two effects and
 * renders a ClickableSurface with StyledContentLambda content. Each function rewrites its flag
 * words so that every argument's slot lines up with the callee's parameter order.
 */
package app.composer;

public abstract class ComponentLayouts {

    // Loads the token classes used by the layouts below.
    static {
        int position = o3.v_2.a;
        o3.b0_2 line = o3.b0_2.BodyLarge;
        int colors = o3.t_2.a;
    }

    public static final void SurveyContainer(Ff.a_2 content, androidx.compose.ui.Modifier modifier, I3.w0_2 modifier2, long background, long secondaryColor, ElevationSpec border, I2.l_2 cornerRadii, Ff.e_2 babyLambda, androidx.compose.runtime.Composer composerImpl, int sourceCompatibility, int provider) {
        ElevationSpec border2;
        I2.l_2 cornerRadii2;
        int v3;
        int v2;
        androidx.compose.runtime.ComposerImpl unit = (androidx.compose.runtime.ComposerImpl)composerImpl;
        unit.Z(748201188);
        // Bit flags record which parameters changed since the last composition.
        int v0 = 2;
        if((sourceCompatibility & 6) == 0) {
            if(unit.h(content)) {
                v0 = 4;
            }
            v2 = v0 | sourceCompatibility;
        }
        else {
            v2 = sourceCompatibility;
        }
        if((sourceCompatibility & 0x30) == 0) {
            v2 |= (unit.f(modifier) ? 0x20 : 16);
        }
        if((sourceCompatibility & 0x180) == 0) {
            v2 |= (unit.f(modifier2) ? 0x100 : 0x80);
        }
        if((sourceCompatibility & 0xC00) == 0) {
            v2 |= (unit.e(background) ? 0x800 : 0x400);
        }
        if((sourceCompatibility & 0x6000) == 0) {
            // When bit 16 of provider asks for the default secondary color, its slot is set to
            // 0x2000 without checking the passed value.
            v2 |= ((provider & 16) != 0 || !unit.e(secondaryColor) ? 0x2000 : 0x4000);
        }
        if((sourceCompatibility & 0x30000) == 0) {
            v2 |= 0x10000;
        }
        v2 |= 0x180000;
        if((sourceCompatibility & 0xC00000) == 0) {
            v2 |= (unit.h(babyLambda) ? 0x800000 : 0x400000);
        }
        // The mask keeps bit 0 and the lowest bit of every slot. The second argument is false only
        // when bit 0 is clear and each of those slot bits is set, as with v2 equal to 0x492492.
        if(unit.O(v2 & 1, (v2 & 0x492493) != 0x492492)) {
            unit.T();
            if((sourceCompatibility & 1) != 0 && !unit.y()) {
                unit.R();
                // -57345 is ~0xE000 and -458753 is ~0x70000, so this clears the border slot, and
                // also the secondary color slot when its default was requested.
                v3 = ((provider & 16) == 0 ? v2 : v2 & -57345) & -458753;
                border2 = border;
                cornerRadii2 = cornerRadii;
            }
            else {
                if((provider & 16) != 0) {
                    // The secondary color is computed from the background, so its slot is cleared,
                    // since the value no longer comes from the caller.
                    secondaryColor = ColorLocal.contentColor(background, unit);
                    v2 &= -57345;
                }
                border2 = new ElevationSpec(o3.x_2.a, o3.x_2.d, o3.x_2.b, o3.x_2.c);
                v3 = v2 & -458753;
                cornerRadii2 = null;
            }
            unit.q();
            m4.n0_2 background2 = TypographyHelper.fromToken(o3.u.a, unit);
            float surveyComponentTokens = o3.w_2.b;
            // Shifting by 9 moves each slot up three slot widths, because in SurveyBody textStyle,
            // radius and the token value f come before the modifier; a modifier slot of 0x20
            // becomes 0x4000, SurveyBody's slot for that argument. 0xD80 fills the radius slot and
            // the one after it. v3 >> 21 & 14 moves babyLambda's slot into the low bits of the
            // second flag word.
            int shifted = v3 << 9;
            SurveyBody(content, background2, surveyComponentTokens, modifier, modifier2, background, secondaryColor, border2, cornerRadii2, babyLambda, unit, v3 & 14 | 0xD80 | shifted & 0xE000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1C00000 | shifted & 0x70000000, v3 >> 21 & 14);
        }
        else {
            unit.R();
            border2 = border;
            cornerRadii2 = cornerRadii;
        }
        p3.H0_2 composerImpl2 = unit.r();
        // When unit.r() returns an object, its d field receives a holder of every original
        // argument, including the unmodified flag words.
        if(composerImpl2 != null) {
            composerImpl2.d = new io.intercom.android.sdk.ui.component.c_2(content, modifier, modifier2, background, secondaryColor, border2, cornerRadii2, babyLambda, sourceCompatibility, provider);
        }
    }

    public static final void SurveyBody(Ff.a_2 content, m4.n0_2 textStyle, float radius, androidx.compose.ui.Modifier shadowColor, I3.w0_2 backgroundColor, long secondaryColor, long textColor, ElevationSpec padding, I2.l_2 cornerRadiusPx, Ff.e_2 babyLambda, androidx.compose.runtime.Composer composerImpl, int sourceCompatibility, int provider) {
        I2.l_2 flow2 = cornerRadiusPx;
        float f = o3.w_2.a;
        androidx.compose.runtime.ComposerImpl unit = (androidx.compose.runtime.ComposerImpl)composerImpl;
        unit.Z(121669932);
        int v2;
        if((sourceCompatibility & 6) == 0) {
            v2 = sourceCompatibility | (unit.h(content) ? 4 : 2);
        }
        else {
            v2 = sourceCompatibility;
        }
        if((sourceCompatibility & 0x30) == 0) {
            v2 |= (unit.f(textStyle) ? 0x20 : 16);
        }
        if((sourceCompatibility & 0x180) == 0) {
            v2 |= (unit.c(radius) ? 0x100 : 0x80);
        }
        if((sourceCompatibility & 0xC00) == 0) {
            v2 |= (unit.c(f) ? 0x800 : 0x400);
        }
        if((sourceCompatibility & 0x6000) == 0) {
            v2 |= (unit.f(shadowColor) ? 0x4000 : 0x2000);
        }
        if((sourceCompatibility & 0x30000) == 0) {
            v2 |= (unit.f(backgroundColor) ? 0x20000 : 0x10000);
        }
        if((sourceCompatibility & 0x180000) == 0) {
            v2 |= (unit.e(secondaryColor) ? 0x100000 : 0x80000);
        }
        if((sourceCompatibility & 0xC00000) == 0) {
            v2 |= (unit.e(textColor) ? 0x800000 : 0x400000);
        }
        if((sourceCompatibility & 0x6000000) == 0) {
            v2 |= (unit.f(padding) ? 0x4000000 : 0x2000000);
        }
        if((sourceCompatibility & 0x30000000) == 0) {
            v2 |= (unit.f(cornerRadiusPx) ? 0x20000000 : 0x10000000);
        }
        int v1;
        if((provider & 6) == 0) {
            v1 = provider | (unit.h(babyLambda) ? 4 : 2);
        }
        else {
            v1 = provider;
        }
        if(unit.O(v2 & 1, (v2 & 0x12492493) != 0x12492492 || (v1 & 3) != 2)) {
            unit.T();
            if((sourceCompatibility & 1) != 0 && !unit.y()) {
                unit.R();
            }
            unit.q();
            p3.a0_2 empty = p3.n_2.b;
            // Without corner radii, a remembered value is read, and while it still equals the
            // empty sentinel a new one comes from s.n_2.d. Both branches make an X and p(false)
            // pair with different keys.
            if(cornerRadiusPx == null) {
                unit.X(-282833393);
                Object remembered = unit.L();
                androidx.compose.runtime.Composer.Companion.getClass();
                flow2 = (I2.l_2)(remembered == empty ? s.n_2.d(unit) : remembered);
                unit.p(false);
            }
            else {
                unit.X(960707016);
                unit.p(false);
            }
            Object obj2 = unit.L();
            androidx.compose.runtime.Composer.Companion.getClass();
            if(obj2 == empty) {
                obj2 = new id.c_2(26);
                unit.i0(obj2);
            }
            androidx.compose.ui.Modifier modifier2 = j4.p.b(shadowColor, false, (Ff.c_2)obj2);
            float f2 = padding.resting;
            int v5 = v2 >> 21;
            int v8 = v5 & 112;
            boolean changed = unit.f(flow2);
            // A new ElevationState from the four padding values is made only when nothing is
            // stored yet or flow2 changed; a change to padding alone keeps the stored state.
            Object objectRef = unit.L();
            if(changed || objectRef == empty) {
                float pressed = padding.pressed;
                float hovered = padding.hovered;
                float resting = padding.resting;
                float focused = padding.focused;
                objectRef = new ElevationState(resting, pressed, hovered, focused);
                unit.i0(objectRef);
            }
            ElevationState elevationState = (ElevationState)objectRef;
            // unit.f(padding) runs only when padding's slot, shifted down by 21, is 0 or at least
            // 64; a shifted slot of exactly 32 counts as changed without that check.
            boolean changed2 = unit.h(elevationState) | ((v8 ^ 48) > 32 && unit.f(padding) || (v5 & 0x30) == 32);
            Object obj = unit.L();
            if(changed2 || obj == empty) {
                obj = new ElevationTargetEffect(elevationState, padding, null);
                unit.i0(obj);
            }
            p3.A_2.f((Ff.e_2)obj, padding, unit);
            boolean changed3 = unit.f(flow2) | unit.h(elevationState);
            Object obj3 = unit.L();
            if(changed3 || obj3 == empty) {
                obj3 = new InteractionElevationEffect(flow2, elevationState, null);
                unit.i0(obj3);
            }
            p3.A_2.f((Ff.e_2)obj3, flow2, unit);
            float v1_1 = ((z4.h_2)elevationState.animatable.c.Y.getValue()).x;
            androidx.compose.runtime.internal.ComposableLambdaImpl contentLambda = x3.e_2.e(-1779603465, new StyledContentLambda(textColor, textStyle, radius, babyLambda), unit);
            int i = v2 >> 6;
            // v2 >> 6 moves each slot down two positions to ClickableSurface's order;
            // backgroundColor's slot 0x30000 becomes 0xC00, inside the 0x1C00 slot of its fourth
            // parameter.
            SurfaceLayouts.ClickableSurface(content, modifier2, false, backgroundColor, secondaryColor, textColor, f2, v1_1, null, flow2, contentLambda, unit, v2 & 14 | i & 0x1C00 | i & 0xE000 | i & 0x70000, 260);
        }
        else {
            unit.R();
        }
        p3.H0_2 composerImpl2 = unit.r();
        if(composerImpl2 != null) {
            composerImpl2.d = new io.intercom.android.sdk.survey.ui.components.b_2(content, textStyle, radius, shadowColor, backgroundColor, secondaryColor, textColor, padding, cornerRadiusPx, babyLambda, sourceCompatibility, provider);
        }
    }
}
