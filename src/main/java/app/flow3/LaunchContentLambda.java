/*
 * A two-argument suspend lambda that, once given a CoroutineScope, launches one child coroutine
 * running LaunchContentBlock. The child gets the four Animatable values, the item list, the index
 * and the config State. invoke builds a fresh copy through create, which binds the scope, and then
 * runs that copy's invokeSuspend. The lambda returns Unit as soon as the child is launched,
 * without waiting for it to finish.
 */
package app.flow3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchContentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final: only create sets it, on the copy it returns, so it stays null on an instance
     * built directly by the constructor.
     */
    public Object scope;
    public final Animatable headerContent;
    public final Animatable bodyContent;
    public final Animatable footerContent;
    public final Animatable sideContent;
    public final List items;
    public final int index;
    public final State config;

    public LaunchContentLambda(Animatable header, Animatable body, Animatable footer, Animatable side, List list, int i, State state, Continuation continuation) {
        super(2, continuation);
        this.headerContent = header;
        this.bodyContent = body;
        this.footerContent = footer;
        this.sideContent = side;
        this.items = list;
        this.index = i;
        this.config = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchContentLambda lambda = new LaunchContentLambda(this.headerContent, this.bodyContent, this.footerContent, this.sideContent, this.items, this.index, this.config, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke goes through create, so every call works on its own copy with its own scope
        // and this instance is never changed.
        return ((LaunchContentLambda) this.create(((CoroutineScope) value), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the lambda is resumed with a failure, throwOnFailure rethrows it and launch is never
        // reached.
        ResultKt.throwOnFailure(result);
        // Uses no extra context and the default start. The block gets a null continuation because
        // launch supplies its own.
        BuildersKt.launch(((CoroutineScope) this.scope), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchContentBlock(this.headerContent, this.bodyContent, this.footerContent, this.sideContent, this.items, this.index, this.config, null));
        return Unit.INSTANCE;
    }
}
