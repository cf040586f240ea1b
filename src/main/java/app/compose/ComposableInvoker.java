/*
 * Restart callbacks for three composables with many parameters: a message row, a deep-search row
 * and a media list. Each constructor fixes kind, so an instance always calls the composable that
 * matches the types it was built with. invoke casts the shared target and content fields back and
 * forwards every stored value along with the Composer supplied by Compose. Kinds 0 and 1 end with
 * two mask arguments, and kind 2 with one.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.scheduler.FeedItem;
import app.ui5.MessageRendererKt;

import chat.AgentMessage;
import chat.DeepSearchItem;

import content.ContentSlot;

import horizon.SharedTransitionScopeWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ComposableInvoker implements Function2 {
   /**
    * Holds an AgentMessage, a DeepSearchItem or a SharedTransitionScopeWrapper for kinds 0, 1 and
    * 2.
    */
   public final Object target;
   public final Function2 body;
   public final boolean enabled;
   public final boolean flag;
   public final androidx.compose.ui.Modifier modifier;
   /**
    * Holds a Function0 for kind 0, a ContentSlot for kind 1 and the item List for kind 2.
    */
   public final Object content;
   public final float weight;
   /**
    * Kinds 0 and 1 derive the first mask from this; kind 2 passes it to renderMediaList as an
    * ordinary argument.
    */
   public final int changedBits;
   /**
    * Kinds 0 and 1 pass this through unchanged as the second mask; kind 2 derives its only mask
    * from it.
    */
   public final int changedBits1;
   public final int kind;

   public ComposableInvoker(AgentMessage target, boolean enabled, boolean flag, androidx.compose.ui.Modifier modifier, float weight, Function0 content, Function2 body, int changedBits, int changedBits1) {
      super();
      this.kind = 0;
      this.target = target;
      this.enabled = enabled;
      this.flag = flag;
      this.modifier = modifier;
      this.weight = weight;
      this.content = content;
      this.body = body;
      this.changedBits = changedBits;
      this.changedBits1 = changedBits1;
   }

   public ComposableInvoker(float weight, DeepSearchItem target, boolean enabled, boolean flag, androidx.compose.ui.Modifier modifier, ContentSlot content, Function2 body, int changedBits, int changedBits1) {
      super();
      this.kind = 1;
      this.weight = weight;
      this.target = target;
      this.enabled = enabled;
      this.flag = flag;
      this.modifier = modifier;
      this.content = content;
      this.body = body;
      this.changedBits = changedBits;
      this.changedBits1 = changedBits1;
   }

   /**
    * Parameter order differs from field order, so check each assignment when changing it. Here
    * changedBits is a value for renderMediaList, not a mask.
    */
   public ComposableInvoker(SharedTransitionScopeWrapper scope, List items, boolean enabled, float weight, int changedBits, androidx.compose.ui.Modifier modifier, Function2 body, boolean flag, int changedBits1) {
      super();
      this.kind = 2;
      this.target = scope;
      this.content = items;
      this.enabled = enabled;
      this.weight = weight;
      this.changedBits = changedBits;
      this.modifier = modifier;
      this.body = body;
      this.flag = flag;
      this.changedBits1 = changedBits1;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      Composer composer1;
      int i;
      switch (this.kind) {
         case 0:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.MessageRow((AgentMessage)target, enabled, flag, modifier, weight, (Function0)content, body, composer1, i, changedBits1);
            return Unit.INSTANCE;
         case 1:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.DeepSearchRow(weight, (DeepSearchItem)target, enabled, flag, modifier, (ContentSlot)content, body, composer1, i, changedBits1);
            return Unit.INSTANCE;
         default:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            // Uses changedBits1 with bit 0 set, because for this kind it holds the original mask.
            i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits1 | 1);
            MessageRendererKt.renderMediaList((SharedTransitionScopeWrapper)target, (List)content, enabled, weight, changedBits, modifier, body, flag, composer1, i);
            return Unit.INSTANCE;
      }
   }
}
