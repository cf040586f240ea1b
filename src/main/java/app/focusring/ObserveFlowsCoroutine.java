/*
 * Runs a suspend body that passes three coroutine objects to D_2.B together with the scope
 * captured by create. The three are FocusScaleInCoroutine, FocusAlphaInCoroutine and
 * FocusOffsetResetCoroutine, each built with the same FocusRingNode. The body returns the result
 * of the third D_2.B call.
 */
package app.focusring;

import wf.SuspendLambda;
import uf.Continuation;
import vf.CoroutineSingletons;

import kotlin.Unit;

import ag.CoroutineScope;
import ag.D_2;

public final class ObserveFlowsCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final FocusRingNode viewModel;
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope, so it must be filled before
     * the body runs.
     */
    public Object scope;

    public ObserveFlowsCoroutine(FocusRingNode viewModel, Continuation continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ObserveFlowsCoroutine coroutine = new ObserveFlowsCoroutine(this.viewModel, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made for each call, so each run holds its own scope.
        ObserveFlowsCoroutine coroutine = (ObserveFlowsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        X8.e_2.W(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        D_2.B(scope, null, null, new FocusScaleInCoroutine(this.viewModel, null), 3);
        D_2.B(scope, null, null, new FocusAlphaInCoroutine(this.viewModel, null), 3);
        return D_2.B(scope, null, null, new FocusOffsetResetCoroutine(this.viewModel, null), 3);
    }
}
