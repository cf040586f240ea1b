package app.focusring;

import app.feed.FeedMode;

import pf.Unit;

import p3.A_2;
import p3.Composer;

import G3.v_2;

import B3.Modifier;

import screenstate.ScreenState;

import com.google.android.gms.internal.play_billing.i_2;

/**
 * Restart lambda that calls i_2.B again with all captured parameters.
 */
public final class ImageCardContent implements Ff.Function2 {
    public final String title;
    public final ScreenState content;
    public final Ff.Function1 colors;
    public final Ff.Function0 shape;
    public final boolean enabled;
    public final Ff.Function1 onChange;
    public final v_2 elevation;
    public final FeedMode border;
    public final boolean selected;
    public final Ff.Function0 icon;
    public final Ff.Function0 trailingIcon;
    public final Ff.Function0 badge;
    public final Ff.Function0 supporting;
    public final Modifier modifier;
    public final int changedBits;
    public final int changedBits2;

    public ImageCardContent(String title, ScreenState content, Ff.Function1 colors, Ff.Function0 shape, boolean enabled, Ff.Function1 onChange, v_2 elevation, FeedMode border, boolean selected, Ff.Function0 icon, Ff.Function0 trailingIcon, Ff.Function0 badge, Ff.Function0 supporting, Modifier modifier, int changedBits, int changedBits2) {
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
        // Only the first mask gets bit 0 set to force the call. The second mask goes through A_2.C
        // unchanged.
        int i = A_2.C(changedBits | 1);
        int i2 = A_2.C(changedBits2);
        ScreenState state = this.content;
        Ff.Function0 navigator = this.supporting;
        Modifier modifier = this.modifier;
        // The order of these arguments must match i_2.B. Several field names do not match what
        // they are passed as.
        i_2.B(title, state, colors, shape, enabled, onChange, elevation, border, selected, icon, trailingIcon, badge, navigator, modifier, composer, i, i2);
        return Unit.a;
    }
}
