/*
 * Suspending callback that takes an error string and logs it at error level under the tag
 * SessionConfigFetcher, after a fixed prefix, and then returns Unit without suspending. create
 * builds a fresh instance that holds the string in L$0, and invoke runs that instance at once, so
 * each call logs its own argument.
 */
package app.session2;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionConfigErrorLogger extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
   public Object L$0;

   public SessionConfigErrorLogger(int arity, Continuation kContinuation) {
      super(arity, kContinuation);
   }

   @Override
   public final Continuation create(Object value, Continuation kContinuation) {
      SessionConfigErrorLogger logger = new SessionConfigErrorLogger(2, kContinuation);
      logger.L$0 = value;
      return (Continuation)logger;
   }

   @Override
   public final Object invoke(String value, Continuation<? super Unit> completion) {
      return ((SessionConfigErrorLogger)this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown here, before anything is logged.
      ResultKt.throwOnFailure(result);
      String error = (String)this.L$0;
      String message = "Error failing to fetch the remote configs: " + error;
      Log.e("SessionConfigFetcher", message);
      return Unit.INSTANCE;
   }
}
