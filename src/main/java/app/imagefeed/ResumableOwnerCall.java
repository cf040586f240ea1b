/*
 * Resume object for ImageResponseCollector.collectBoolean. When resumed, it saves the outcome,
 * flags the resumption and re-enters collectBoolean with false and itself.
 */
package app.imagefeed;

import coroutines.Continuation;

import internal.ContinuationImpl;

public final class ResumableOwnerCall extends ContinuationImpl {
    public Object result;
    public final ImageResponseCollector owner;
    public int state;

    public ResumableOwnerCall(ImageResponseCollector imageResponseCollector, Continuation continuation) {
        super(continuation);
        this.owner = imageResponseCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Unlike the sibling resume objects, this returns the call's value as is, with no Result
        // wrapping.
        return this.owner.collectBoolean(false, this);
    }
}
