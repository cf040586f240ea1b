/*
 * A suspend predicate that reports whether a given set contains a RequestId built from the stored
 * key. create stores the argument in sets, and invoke runs a fresh instance immediately, with no
 * suspension. Membership relies on RequestId's equals and hashCode. For example, a set holding
 * RequestId("a") with key "a" yields true.
 */
package app.imagefeed;

import java.util.Set;

import core.Unit;

import coroutines.Continuation;

import internal.SuspendLambda;

import functions.Function2;

import image.api.model.RequestId;

import app.grok.ui2.ComposeHelpers;

import intrinsics.CoroutineSingletons;

public final class SetContainsFilter extends SuspendLambda implements Function2 {
    public Object sets;
    public final String key;

    public SetContainsFilter(String key, Continuation continuation) {
        super(2, continuation);
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetContainsFilter setContainsFilter = new SetContainsFilter(this.key, continuation);
        // Each invocation gets its own copy holding the set argument, so calls do not share state.
        setContainsFilter.sets = value;
        return setContainsFilter;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SetContainsFilter) create((Set) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure before the set is checked.
        ComposeHelpers.throwIfFailed(result);
        return Boolean.valueOf(((Set) sets).contains(new RequestId(key)));
    }
}
