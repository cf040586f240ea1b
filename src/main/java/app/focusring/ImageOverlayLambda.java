/*
 * Replays FeedItemImageCard.ImageThumbnail when invoked with a Composer, passing the six captured
 * values in constructor order, then the composer and a flag word. The second invoke argument is
 * not read.
 */
package app.focusring;

import image.api.model.SuccessVideoState;
import image.api.model.FeedItem;

import images.ImageSource;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import horizon.SharedTransitionScopeWrapper;

import ai.x.grok.image.ui.internal.FeedItemImageCard;

public final class ImageOverlayLambda implements kotlin.jvm.functions.Function2 {
    public final ImageSource bitmap;
    public final SuccessVideoState painter;
    public final FeedItem colors;
    public final String description;
    /**
     * Passed unchanged as the fifth argument; no range check is done here.
     */
    public final float alpha;
    public final SharedTransitionScopeWrapper colorFilter;
    /**
     * The only flag word. Bit 0 is set before updateChangedFlags, so a captured 0 or 1 both reach
     * ImageThumbnail as updateChangedFlags(1).
     */
    public final int changedBits;

    public ImageOverlayLambda(ImageSource bitmap, SuccessVideoState painter, FeedItem colors, String description, float alpha, SharedTransitionScopeWrapper colorFilter, int changedBits) {
        this.bitmap = bitmap;
        this.painter = painter;
        this.colors = colors;
        this.description = description;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        float alpha = this.alpha;
        SharedTransitionScopeWrapper colorFilter = this.colorFilter;
        FeedItemImageCard.ImageThumbnail(bitmap, painter, colors, description, alpha, colorFilter, composer, i);
        return Unit.INSTANCE;
    }
}
