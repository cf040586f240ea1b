/*
 * Replays i_2.o whenever invoked with a Composer, passing eleven captured values in constructor
 * order from headline through supporting, then the composer and two flag words. The second invoke
 * argument is not read, so every invocation passes the same arguments. enabled holds a Function1
 * and overline holds a Modifier, and both are forwarded by position only.
 */
package app.focusring;

import app.feed.FeedMode;

import image.api.model.GlobalInProgressVideoState;
import image.api.model.ImagineFeatureConfig;

import java.util.List;

import kotlin.Unit;

import screenstate.ScreenState;

import p3.A_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import G3.v_2;

import app.media.post.ImageWithPrompt;

import com.google.android.gms.internal.play_billing.i_2;

public final class ListItemContentLambda implements kotlin.jvm.functions.Function2 {
    public final ScreenState headline;
    public final ImagineFeatureConfig typography;
    public final List items;
    public final GlobalInProgressVideoState shape;
    public final FeedMode modifier;
    public final v_2 colors;
    /**
     * tonalElevation is a boolean forwarded as the seventh argument.
     */
    public final boolean tonalElevation;
    public final ImageWithPrompt interaction;
    public final kotlin.jvm.functions.Function1 enabled;
    public final Modifier overline;
    public final String supporting;
    /**
     * First flag word. Bit 0 is set before updateChangedFlags, so for example 4 becomes
     * updateChangedFlags(5).
     */
    public final int changedBits;
    /**
     * Second flag word, passed to updateChangedFlags without setting bit 0.
     */
    public final int changedBits2;

    public ListItemContentLambda(ScreenState headline, ImagineFeatureConfig typography, List items, GlobalInProgressVideoState shape, FeedMode modifier, v_2 colors, boolean tonalElevation, ImageWithPrompt interaction, kotlin.jvm.functions.Function1 enabled, Modifier overline, String supporting, int changedBits, int changedBits2) {
        this.headline = headline;
        this.typography = typography;
        this.items = items;
        this.shape = shape;
        this.modifier = modifier;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.interaction = interaction;
        this.enabled = enabled;
        this.overline = overline;
        this.supporting = supporting;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        ScreenState state = this.headline;
        Modifier overlineModifier = this.overline;
        String supportingText = this.supporting;
        // The composer sits after the eleven values and before the two flag words, and i_2.o
        // receives every argument by position only.
        i_2.o(state, typography, items, shape, modifier, colors, tonalElevation, interaction, enabled, overlineModifier, supportingText, composer, i, i2);
        return Unit.INSTANCE;
    }
}
