/*
 * Resume object for ImageFeedRepository.fetchLatest. When resumed, it stores the outcome, sets the
 * top state bit and re-enters fetchLatest with itself.
 */
package app.imagefeed;

import internal.ContinuationImpl;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class ResumableRead extends ContinuationImpl {
    public Object result;
    public final ImageFeedRepository owner;
    public int state;

    public ResumableRead(ImageFeedRepository imageFeedRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageFeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        Object objFetchLatest = this.owner.fetchLatest(this);
        // A completed value is wrapped in Result, and the suspended marker is returned unchanged.
        return objFetchLatest == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchLatest : new Result(objFetchLatest);
    }
}
