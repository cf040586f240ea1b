/*
 * Restart callback holding one Decision. When Compose calls invoke with a Composer, kind 0 redraws
 * FeedItem.DecisionSection and every other kind calls i_2.g. Both branches receive a mask rebuilt
 * from the stored changedBits with bit 0 set to force the rerun.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.scheduler.FeedItem;

import chat.Decision;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCaller3 implements Function2 {
   public final Decision state;
   public final int changedBits;
   public final int kind;

   /**
    * No check ties kind to a callee, so any nonzero kind takes the default branch.
    */
   public ComposableCaller3(Decision state, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.changedBits = changedBits;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer composer1;
      int flags;
      switch (this.kind) {
         case 0:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.DecisionSection(state, composer1, flags);
            return Unit.INSTANCE;
         default:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            com.google.android.gms.internal.play_billing.i_2.g(state, composer1, flags);
            return Unit.INSTANCE;
      }
   }
}
