/*
 * Runs a suspend body that writes Boolean.TRUE into the captured MutableState when shouldSet is
 * true and leaves the state untouched otherwise. create makes a new instance with the same state
 * and flag and ignores its first argument. invoke runs that instance and returns Unit whatever the
 * body returns.
 */
package app.focusring;

import p3.MutableState;

import kotlin.Unit;

import wf.SuspendLambda;
import uf.Continuation;
import vf.CoroutineSingletons;

import ag.CoroutineScope;

public final class SetValueCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean shouldSet;
    public final MutableState state;

    public SetValueCoroutine(MutableState state, Continuation continuation, boolean shouldSet) {
        this.shouldSet = shouldSet;
        this.state = state;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean shouldSet = this.shouldSet;
        return new SetValueCoroutine(this.state, continuation, shouldSet);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetValueCoroutine setValueCoroutine = (SetValueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setValueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        X8.e_2.W(obj);
        // With shouldSet false nothing is written, so the state keeps whichever value it already
        // held.
        if (this.shouldSet) {
            Boolean boolValue = Boolean.TRUE;
            this.state.setValue(boolValue);
        }
        return Unit.INSTANCE;
    }
}
