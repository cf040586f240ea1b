/*
 * Restart callbacks for three composables that take a single List: kind 0 runs FeedItem.FeedList,
 * kind 1 calls i_2.G and any other kind runs UiHelpers.ImageStackRow. Compose calls invoke with a
 * Composer and a boxed changed value. That value is unboxed, but the callee gets a mask rebuilt
 * from the stored changedBits with bit 0 set to force the rerun.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.scheduler.FeedItem;

import app.compose.util.UiHelpers;

import java.util.List;

import p3.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListComposableCaller implements Function2 {
   /**
    * Stored by reference; nothing in this class copies it.
    */
   public final List items;
   public final int changedBits;
   public final int kind;

   public ListComposableCaller(List items, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.items = items;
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
            // For example, changedBits 2 becomes 3 before updateChangedFlags adapts it for the
            // restart.
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.FeedList(items, composer1, flags);
            return Unit.INSTANCE;
         case 1:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            com.google.android.gms.internal.play_billing.i_2.G(items, composer1, flags);
            return Unit.INSTANCE;
         default:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            UiHelpers.ImageStackRow(items, composer1, flags);
            return Unit.INSTANCE;
      }
   }
}
