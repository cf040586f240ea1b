/*
 * Resume object for ImageFeedRepository.loadPage. When the coroutine is resumed, it saves the
 * outcome and re-enters loadPage with itself as the continuation.
 */
package app.imagefeed;

import internal.ContinuationImpl;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class ResumableJoin extends ContinuationImpl {
    public Object result;
    public final ImageFeedRepository owner;
    public int state;

    public ResumableJoin(ImageFeedRepository imageFeedRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageFeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit marks this object as being resumed, so the re-entered call can tell a
        // resumption from a fresh call.
        this.state |= Integer.MIN_VALUE;
        Object objLoadPage = this.owner.loadPage(null, false, this);
        // A value that is not the suspended marker is wrapped in Result before it is handed back.
        return objLoadPage == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadPage : new Result(objLoadPage);
    }
}
