/*
 * Captures every argument of one RemoteImage.loadImage call so that Compose can run it again.
 * RemoteImage stores an instance as the restart block after ending its restart group. invoke then
 * receives the Composer and an Integer and calls loadImage with the stored values.
 */
package app.ui.shape;

import app.bytes.Unit;

import flow.FlowSink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.SizeState;

import modifier.Modifier;

import runtime.ComposeSetter;
import androidx.compose.runtime.Composer;

public final class ImageLambda implements Function2 {
    public final Function0 onClick;
    public final float alpha;
    public final int changedBits;
    public final boolean circular;
    public final Modifier modifier;
    public final boolean crossfade;
    public final int defaultBits;
    public final String description;
    public final FlowSink flowSink;
    public final String url;
    public final ShapeSize shapeSize;
    public final SizeState sizeState;

    public ImageLambda(String url, String description, Modifier modifier, FlowSink flowSink, Function0 onClick, ShapeSize shapeSize, SizeState sizeState, float alpha, boolean circular, boolean crossfade, int changedBits, int defaultBits) {
        this.url = url;
        this.description = description;
        this.modifier = modifier;
        this.flowSink = flowSink;
        this.onClick = onClick;
        this.shapeSize = shapeSize;
        this.sizeState = sizeState;
        this.alpha = alpha;
        this.circular = circular;
        this.crossfade = crossfade;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * obj must be a Composer and obj2 an Integer, or a cast throws. The stored changedBits get bit
     * 0 set before updateChangedFlags, while defaultBits pass through unchanged, so the rerun
     * applies the same parameter defaults.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        RemoteImage.loadImage(this.url, this.description, this.modifier, this.flowSink, this.onClick, this.shapeSize, this.sizeState, this.alpha, this.circular, this.crossfade, composer, ComposeSetter.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
