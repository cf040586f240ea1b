/*
 * Coroutine body that, when run, starts collecting the component's sessionState flow in the
 * component's coroutineScope. Each value is passed to an ActionCollector of kind 15 bound to the
 * same component. The body itself never suspends: it calls collectIn once and returns Unit.
 */
package app.settings2;

import app.core.ActionCollector;
import app.grok.ui2.ComposeHelpers;
import flows.FlowBuilders;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataSyncCoroutine extends SuspendLambda implements Function2 {

    /**
     * The component supplies the flow, the scope and the collector's target.
     */
    public final GrokCustomizationComponent viewModel;

    public DataSyncCoroutine(GrokCustomizationComponent grokCustomizationComponent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = grokCustomizationComponent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the component reference is carried over; the scope value is ignored.
        return new DataSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit as the
        // resume value.
        return ((DataSyncCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeHelpers.throwIfFailed(result);
        GrokCustomizationComponent $this$collectIn = this.viewModel;
        FlowBuilders.collectIn($this$collectIn.credentialsProvider.sessionState, $this$collectIn.coroutineScope, new ActionCollector(15, $this$collectIn));
        return Unit.INSTANCE;
    }
}
