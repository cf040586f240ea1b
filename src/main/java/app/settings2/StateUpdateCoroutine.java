/*
 * Coroutine body that applies one Boolean to the component's settingsFlow atomically. It reads the
 * current GrokSettingsState, asks the captured collector for a new state from that state and the
 * Boolean, and stores the result only if the flow still holds the value it read. create copies the
 * Boolean into enabled, so each run works on its own value.
 */
package app.settings2;

import app.grok.ui2.ComposeHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {

    public boolean enabled;
    public final GrokCustomizationComponent viewModel;
    public final Function2 collector;

    public StateUpdateCoroutine(GrokCustomizationComponent grokCustomizationComponent, Function2 suspendFunction2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = grokCustomizationComponent;
        this.collector = suspendFunction2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.viewModel, this.collector, continuation);
        coroutine.enabled = ((Boolean) value).booleanValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((Boolean) value).booleanValue();
        return ((StateUpdateCoroutine) create((Boolean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeHelpers.throwIfFailed(result);
        boolean z = this.enabled;
        MutableStateFlow settingsFlow = this.viewModel.settingsFlow;
        // Compare-and-set loop: if another writer replaced the state between getValue and
        // compareAndSet, the loop reads again and calls the collector on the fresh value. The
        // collector can therefore run more than once per call, and any side effect in it repeats.
        do {
            value = settingsFlow.getValue();
        } while (!settingsFlow.compareAndSet(value, (GrokSettingsState) this.collector.invoke((GrokSettingsState) value, Boolean.valueOf(z))));
        return Unit.INSTANCE;
    }
}
