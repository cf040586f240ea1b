/*
 * A suspend lambda that passes the current conversation id as a string to the current callback.
 * Each run reads both MutableStates at that moment, so it uses whatever callback and store they
 * hold then, not at creation. The work finishes in one step without suspending.
 */
package app.capture;

import base.Unit;
import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function1;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import runtime.MutableState;
import store.ChatStore;

public final class TextChangeCollector extends SuspendLambda implements Function2 {
    public final MutableState callback;
    public final MutableState sourceState;

    public TextChangeCollector(MutableState callback, MutableState sourceState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.sourceState = sourceState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same two states.
        return new TextChangeCollector(this.callback, this.sourceState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TextChangeCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the callback is called.
        ResultKt.throwOnFailure(obj);
        ((Function1) this.callback.getValue()).invoke(((ChatStore) this.sourceState.getValue()).getState().conversationId.toString());
        return Unit.INSTANCE;
    }
}
