/*
 * Restart callbacks for five composables that each take one object and a boolean. Compose calls
 * invoke with a Composer and a boxed changed value; invoke switches on kind, casts target to the
 * callee's type and passes the stored boolean together with a mask rebuilt from changedBits. The
 * incoming changed value is read but not passed on, and any kind other than 0 to 3 runs ItemView.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.scheduler.FeedItem;

import toolbar.ToolbarItem;

import p3.A_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import cards.ActionCard;
import items.ItemViews;
import model.ItemModel;
import sections.SectionBlocks;

public final class ComposableCaller2 implements Function2 {
   /**
    * Cast per kind: a String, ToolbarItem, Function2, ComposableLambdaImpl or ItemModel for kinds
    * 0 to 4 respectively.
    */
   public final Object target;
   public final boolean flag;
   public final int changedBits;
   public final int kind;

   /**
    * Nothing here checks target against kind, so a mismatched pair fails with ClassCastException
    * only when invoke runs.
    */
   public ComposableCaller2(Object target, boolean flag, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.target = target;
      this.flag = flag;
      this.changedBits = changedBits;
   }

   /**
    * Typed for kind 2, where target is a Function2 slot, but any kind value is accepted.
    */
   public ComposableCaller2(boolean flag, Function2 target, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.flag = flag;
      this.target = target;
      this.changedBits = changedBits;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer _root;
      int i;
      switch (this.kind) {
         case 0:
            _root = (Composer)composer;
            ((Number)changed).intValue();
            // Bit 0 forces the rerun before updateChangedFlags adjusts the rest; for example,
            // changedBits 0 becomes 1.
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.TextRow((String)target, flag, _root, i);
            return Unit.INSTANCE;
         case 1:
            _root = (Composer)composer;
            ((Number)changed).intValue();
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            ActionCard.ToolbarCard((ToolbarItem)target, flag, _root, i);
            return Unit.INSTANCE;
         case 2:
            _root = (Composer)composer;
            ((Number)changed).intValue();
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            ActionCard.ContentCard(flag, (Function2)target, _root, i);
            return Unit.INSTANCE;
         case 3:
            _root = (Composer)composer;
            ((Number)changed).intValue();
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            SectionBlocks.ToggleSection(flag, (androidx.compose.runtime.internal.ComposableLambdaImpl)target, _root, i);
            return Unit.INSTANCE;
         default:
            _root = (Composer)composer;
            ((Number)changed).intValue();
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            ItemViews.ItemView((ItemModel)target, flag, _root, i);
            return Unit.INSTANCE;
      }
   }
}
