package app.flow3;

import continuations.SuspendLambda;

import coroutines.Continuation;

import functions.SuspendFunction2;

import tostring.ClassNames;
import tostring.CoroutineScope;

import java.util.List;

import runtime.State;

import slots.ContentSlot;

import app.grok.ui2.ComposeHelpers;

import core.Unit;

/**
 * Coroutine body that starts the content block in its own child coroutine, so the calling scope
 * does not wait for it.
 */
public final class LaunchContentLambda extends SuspendLambda implements SuspendFunction2 {
    public Object scope;
    public final ContentSlot headerContent;
    public final ContentSlot bodyContent;
    public final ContentSlot footerContent;
    public final ContentSlot sideContent;
    public final List items;
    public final int index;
    public final State config;

    public LaunchContentLambda(ContentSlot header, ContentSlot body, ContentSlot footer, ContentSlot side, List list, int i, State state, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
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
        // Each run gets a fresh instance bound to the new completion, so the captured arguments
        // are shared and the scope is not.
        LaunchContentLambda lambda = new LaunchContentLambda(this.headerContent, this.bodyContent, this.footerContent, this.sideContent, this.items, this.index, this.config, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs straight away with Unit as the resume value; there is no earlier suspension to
        // resume from.
        return ((LaunchContentLambda) this.create(((CoroutineScope) value), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before any work starts.
        ComposeHelpers.throwIfFailed(result);
        // Uses no extra context, and the last argument is the default-argument mask. The block
        // gets a null continuation because launch supplies its own.
        ClassNames.launch(((CoroutineScope) this.scope), null, null, new LaunchContentBlock(this.headerContent, this.bodyContent, this.footerContent, this.sideContent, this.items, this.index, this.config, null), 3);
        // Returns as soon as the block is launched, without waiting for it to finish.
        return Unit.INSTANCE;
    }
}
