/*
 * Resume object for ImageFeedRepository.requestFeed. When resumed, it records the outcome and
 * re-enters requestFeed with itself as the continuation.
 */
package app.imagefeed;

import internal.ContinuationImpl;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class ResumableLookup extends ContinuationImpl {
    /**
     * The id and name fields are never read here.
     */
    public String id;
    public String name;
    public Object result;
    public final ImageFeedRepository owner;
    public int state;

    public ResumableLookup(ImageFeedRepository imageFeedRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageFeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // null, null, false and null are the arguments for this re-entry; the flagged state
        // accompanies them.
        Object objRequestFeed = this.owner.requestFeed(null, null, false, null, this);
        return objRequestFeed == CoroutineSingletons.COROUTINE_SUSPENDED ? objRequestFeed : new Result(objRequestFeed);
    }
}
