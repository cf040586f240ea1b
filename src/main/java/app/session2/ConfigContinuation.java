/*
 * Coroutine state for FeatureGate.fetchConfig. Resuming keeps the result in f$1, sets the top bit
 * of I$0 and calls fetchConfig again with itself as the continuation.
 */
package app.session2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
   public FeatureGate f$0;
   public Object f$1;
   public final FeatureGate this$0;
   public int I$0;

   public ConfigContinuation(FeatureGate anon, ContinuationImpl kContinuation) {
      super(kContinuation);
      this.this$0 = anon;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f$1 = result;
      this.I$0 |= Integer.MIN_VALUE;
      return this.this$0.fetchConfig(this);
   }
}
