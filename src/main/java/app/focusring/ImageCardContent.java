/*
 * Replays a call to i_2.B when invoked with a Composer. It forwards the fourteen captured values
 * from title through modifier in the constructor's order, followed by the composer and two flag
 * words. The second invoke argument is not read, so the flags always come from changedBits and
 * changedBits2. Because every field is final, repeated invocations pass identical arguments.
 */
package app.focusring;

import app.feed.FeedMode;

import kotlin.Unit;

import p3.A_2;
import androidx.compose.runtime.Composer;

import G3.v_2;

import androidx.compose.ui.Modifier;

import screenstate.ScreenState;

import com.google.android.gms.internal.play_billing.i_2;

public final class ImageCardContent implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final ScreenState content;
    public final kotlin.jvm.functions.Function1 colors;
    public final kotlin.jvm.functions.Function0 shape;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;
    public final v_2 elevation;
    public final FeedMode border;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 icon;
    public final kotlin.jvm.functions.Function0 trailingIcon;
    public final kotlin.jvm.functions.Function0 badge;
    public final kotlin.jvm.functions.Function0 supporting;
    public final Modifier modifier;
    /**
     * First flag word. Bit 0 is set before it goes through updateChangedFlags, so for example 0
     * becomes updateChangedFlags(1).
     */
    public final int changedBits;
    /**
     * Second flag word. It goes through updateChangedFlags without bit 0 being set, so it reaches
     * i_2.B as updateChangedFlags(changedBits2).
     */
    public final int changedBits2;

    public ImageCardContent(String title, ScreenState content, kotlin.jvm.functions.Function1 colors, kotlin.jvm.functions.Function0 shape, boolean enabled, kotlin.jvm.functions.Function1 onChange, v_2 elevation, FeedMode border, boolean selected, kotlin.jvm.functions.Function0 icon, kotlin.jvm.functions.Function0 trailingIcon, kotlin.jvm.functions.Function0 badge, kotlin.jvm.functions.Function0 supporting, Modifier modifier, int changedBits, int changedBits2) {
        this.title = title;
        this.content = content;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.onChange = onChange;
        this.elevation = elevation;
        this.border = border;
        this.selected = selected;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.badge = badge;
        this.supporting = supporting;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        ScreenState state = this.content;
        // supporting is forwarded in the thirteenth value position, between badge and modifier,
        // matching the constructor order.
        kotlin.jvm.functions.Function0 navigator = this.supporting;
        Modifier modifier = this.modifier;
        i_2.B(title, state, colors, shape, enabled, onChange, elevation, border, selected, icon, trailingIcon, badge, navigator, modifier, composer, i, i2);
        return Unit.INSTANCE;
    }
}
