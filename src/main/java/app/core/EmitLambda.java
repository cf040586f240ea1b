/*
 * Suspend block that writes the given key into a LazyResult under the repository's lastModelIdKey.
 */
package app.core;

import app.grok.ui2.ComposeHelpers;
import coroutines.intrinsics.CoroutineSingletons;
import datastore.LazyResult;
import lang.Unit;

public final class EmitLambda extends coroutines.internal.SuspendLambda implements functions.SuspendFunction2 {
    public Object collector;
    public final String key;
    public final GrokModelRepository viewModel;

    public EmitLambda(GrokModelRepository viewModel, String key, coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        // Each run gets a fresh instance carrying the same repository and key, with the incoming
        // value stored as collector.
        var emitLambda = new EmitLambda(this.viewModel, this.key, completion);
        emitLambda.collector = value;
        return emitLambda;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // The first argument must be a LazyResult; the block finishes without suspending.
        return ((EmitLambda) (this.create((LazyResult) obj1, (coroutines.Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the write happens.
        ComposeHelpers.throwIfFailed(obj);
        LazyResult lazyResult = (LazyResult) this.collector;
        lazyResult.set(this.viewModel.lastModelIdKey, this.key);
        return Unit.INSTANCE;
    }
}
