/*
 * A suspend lambda that writes one boolean into a MutableState and finishes without suspending.
 * invoke builds a fresh copy through create and runs it right away, so each launch works on its
 * own instance with the same state and value.
 */
package app.capture;

import base.Unit;
import concurrent.CoroutineScope;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import runtime.MutableState;

public final class FlagSetterCoroutine extends SuspendLambda implements Function2 {
    public final MutableState stateHolder;

    public FlagSetterCoroutine(MutableState stateHolder, Continuation continuation, boolean flag) {
        super(2, continuation);
        this.stateHolder = stateHolder;
        this.flag = flag;
    }

    public final boolean flag;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagSetterCoroutine(this.stateHolder, continuation, this.flag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast, not kept, and the body starts with Unit as its
        // result.
        return ((FlagSetterCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown here and the state is left untouched.
        ResultKt.throwOnFailure(obj);
        // The boolean is autoboxed, so the state ends up holding a Boolean.
        this.stateHolder.setValue(this.flag);
        return Unit.INSTANCE;
    }
}
