/*
 * Coroutine state for ExifReader.read, with slots for a MutexOwner and one more value. Resuming
 * stores the result in f$2, sets the top bit of I$0 and calls read again, passing itself.
 */
package app.session2;

import app.semaphore.MutexOwner;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public MutexOwner f$0;
   public Object f$1;
   public Object f$2;
   public final ExifReader this$0;
   public int I$0;

   public FetchContinuation(ExifReader anon, ContinuationImpl kContinuation) {
      super(kContinuation);
      this.this$0 = anon;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f$2 = result;
      this.I$0 |= Integer.MIN_VALUE;
      return this.this$0.read(this);
   }
}
