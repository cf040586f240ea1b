/*
 * Coroutine state for HeaderScrollConnection.onPreFling. Resuming stores the result in f$1, sets
 * the top bit of I$0 and calls onPreFling again with a zero offset, passing itself as the
 * continuation.
 */
package app.collapsingheader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VisibilityContinuation extends ContinuationImpl {
   public float f$0;
   public Object f$1;
   public final HeaderScrollConnection this$0;
   public int I$0;

   public VisibilityContinuation(HeaderScrollConnection anon, ContinuationImpl kContinuation) {
      super(kContinuation);
      this.this$0 = anon;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f$1 = result;
      this.I$0 |= Integer.MIN_VALUE;
      return this.this$0.onPreFling(0L, this);
   }
}
