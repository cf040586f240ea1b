/*
 * Runs a suspend body that stores a new boolean into a MutableState. When set conditions hold and
 * the change turns the state from true to false, it first invokes two stored callbacks. The
 * callbacks are read from the onEnable and onDisable states at run time, so the latest stored
 * Function0 values are used. create copies every captured value into a new instance, and invoke
 * runs it and returns Unit.
 */
package app.focusring;

import app.feed.FeedMode;
import app.feed.FeedModeWithFlag;

import p3.MutableState;

import kotlin.Unit;

import wf.SuspendLambda;
import uf.Continuation;
import vf.CoroutineSingletons;

import ag.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class ValueToggleCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean value;
    public final boolean allowed;
    public final FeedMode mode;
    public final MutableState state;
    public final MutableState onEnable;
    public final MutableState onDisable;

    public ValueToggleCoroutine(boolean value, boolean allowed, FeedMode mode, MutableState state, MutableState onEnable, MutableState onDisable, Continuation continuation) {
        this.value = value;
        this.allowed = allowed;
        this.mode = mode;
        this.state = state;
        this.onEnable = onEnable;
        this.onDisable = onDisable;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState onEnable = this.onEnable;
        MutableState onDisable = this.onDisable;
        FeedMode mode = this.mode;
        MutableState state = this.state;
        return new ValueToggleCoroutine(this.value, this.allowed, mode, state, onEnable, onDisable, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueToggleCoroutine valueToggleCoroutine = (ValueToggleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        valueToggleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        X8.e_2.W(obj);
        MutableState state = this.state;
        // The state must hold a non-null Boolean, or the cast and unboxing fail.
        boolean currentValue = ((Boolean) state.getValue()).booleanValue();
        boolean value = this.value;
        // Example: state true, value false, allowed true and mode a FeedModeWithFlag runs both
        // callbacks, onEnable's first. With state false, value true or allowed false, neither
        // runs.
        if (currentValue && !value && this.allowed && (this.mode instanceof FeedModeWithFlag)) {
            Function0 revert = (Function0) this.onEnable.getValue();
            revert.invoke();
            Function0 apply = (Function0) this.onDisable.getValue();
            apply.invoke();
        }
        // The write happens in every case, after any callbacks.
        Boolean boolValue = Boolean.valueOf(value);
        state.setValue(boolValue);
        return Unit.INSTANCE;
    }
}
