/*
 * Resume object for ImageFeedRepository.refresh. When resumed, it stores the outcome, flags the
 * resumption and re-enters refresh with itself.
 */
package app.imagefeed;

import app.grok.realtime.RealtimeEvent;

import timing.Stopwatch;

import core.Result;

import intrinsics.CoroutineSingletons;

import internal.ContinuationImpl;

public final class ResumableLoad extends ContinuationImpl {
    /**
     * The page, cursor, id, counters, stopwatch and start time are never read by this class.
     */
    public RealtimeEvent page;
    public String cursor;
    public String id;
    public int pageIndex;
    public Stopwatch lastItem;
    public int total;
    public int retryCount;
    public long startTime;
    public Object result;
    public final ImageFeedRepository owner;
    public int resumeState;

    public ResumableLoad(ImageFeedRepository imageFeedRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageFeedRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit on resumeState flags a resumption for the re-entered refresh call.
        this.resumeState |= Integer.MIN_VALUE;
        Object objRefresh = owner.refresh(this);
        // Only a completed value is wrapped in Result; the suspended marker is passed through.
        return objRefresh == CoroutineSingletons.COROUTINE_SUSPENDED ? objRefresh : new Result(objRefresh);
    }
}
