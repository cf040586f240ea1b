/*
 * Coroutine state for SessionRunner.execute. Resuming keeps the result in f$2, sets the top bit of
 * I$0 and calls execute again with two null arguments and itself.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object f$2;
    public final SessionRunner this$0;
    public int I$0;

    public SessionContinuation(SessionRunner anon, ContinuationImpl kContinuation) {
        super(kContinuation);
        this.this$0 = anon;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.f$2 = result;
        this.I$0 |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, this);
    }
}
