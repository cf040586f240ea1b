/*
 * Replays FeedItemImageCard.FeedItemContent when invoked with a Composer, passing the nine
 * captured display values, then the composer and two flag words. The second invoke argument is not
 * read. Values pass in constructor order, from theme through contentPadding.
 */
package app.focusring;

import image.api.model.FeedItem;

import grok.model.GrokMedia;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import horizon.SharedTransitionScopeWrapper;

import androidx.compose.ui.Modifier;

import ai.x.grok.image.ui.internal.FeedItemImageCard;

public final class ImageContentLambda implements kotlin.jvm.functions.Function2 {
    public final FeedItem theme;
    public final kotlin.jvm.functions.Function1 header;
    public final kotlin.jvm.functions.Function2 body;
    public final GrokMedia modifier;
    public final kotlin.jvm.functions.Function1 footer;
    public final int titleRes;
    public final String label;
    public final Modifier imageSource;
    public final SharedTransitionScopeWrapper contentPadding;
    /**
     * This flag word gets bit 0 set and then goes through updateChangedFlags; with flags 4 the
     * call receives updateChangedFlags(5).
     */
    public final int flags;
    /**
     * Passed as the last argument exactly as captured, with no updateChangedFlags call, unlike
     * flags.
     */
    public final int changedBits;

    public ImageContentLambda(FeedItem theme, kotlin.jvm.functions.Function1 header, kotlin.jvm.functions.Function2 body, GrokMedia modifier, kotlin.jvm.functions.Function1 footer, int titleRes, String label, Modifier imageSource, SharedTransitionScopeWrapper contentPadding, int flags, int changedBits) {
        this.theme = theme;
        this.header = header;
        this.body = body;
        this.modifier = modifier;
        this.footer = footer;
        this.titleRes = titleRes;
        this.label = label;
        this.imageSource = imageSource;
        this.contentPadding = contentPadding;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SharedTransitionScopeWrapper br = contentPadding;
        int changed = changedBits;
        // contentPadding goes in the ninth position, just before the composer.
        FeedItemImageCard.FeedItemContent(theme, header, body, modifier, footer, titleRes, label, imageSource, br, composer, i, changed);
        return Unit.INSTANCE;
    }
}
