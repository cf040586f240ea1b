/*
 * Restart callbacks that re-run one of fourteen composables with the arguments captured when they
 * first ran. A caller builds one with two objects, a boolean, the original changed mask and a
 * kind. Compose later calls invoke with a Composer and a changed value, and the switch on kind
 * casts the stored objects to the callee's parameter types and forwards them. Apart from kind 4,
 * the incoming changed value is unboxed but not passed on: the callee gets a mask rebuilt from the
 * stored changedBits instead.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.scheduler.FeedItem;

import com.google.android.gms.internal.play_billing.q0_2;

import toolbar.ToolbarItem;

import io.intercom.android.sdk.m5.home.ui.components.LegacyMessengerAppCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import p3.A_2;

import topbar.TopBar;
import topbar.TopBarItem;

import chat.ImageGenerationData;
import chat.Summary;

import app.grok.ui.ChatUiHelpers;
import app.ui5.ComposeBlocks;
import app.ui5.MessageRendererKt;

import app.task2.TaskComposables;
import app.config.store.StoreConfig;

import capture.CaptureSessionHolder;
import player.PlayerHelpers;
import cards.ActionCard;
import selection.SelectionState;
import navigation.NavEntry;
import userprofile.UserProfileData;
import horizon.SharedTransitionScopeWrapper;
import survey.ui.SurveyComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The three constructors differ only in parameter order, so each call site can pass its values as
 * they come; all of them fill the same fields.
 */
public final class ComposableCaller implements Function2 {
   /**
    * Main argument, cast per kind: a Summary for kind 0, a Function0 for kinds 1 and 10, and a
    * String for kinds 2, 4 and the default branch.
    */
   public final Object first;
   public final boolean flag;
   /**
    * Second argument, cast per kind: a Modifier for kinds 0, 2, 5 and 9, a Function0 for kinds 7,
    * 8, 10, 12 and the default branch, and an ImageGenerationData for kind 11.
    */
   public final Object second;
   /**
    * Changed mask from the original call. Every kind except 4 turns it into the callee's mask,
    * while kind 4 passes it through unchanged as a plain argument.
    */
   public final int changedBits;
   /**
    * Selects the callee in invoke; any value outside 0 to 12 reaches the default branch.
    */
   public final int kind;

   public ComposableCaller(Object first, boolean flag, Object second, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.flag = flag;
      this.second = second;
      this.changedBits = changedBits;
   }

   public ComposableCaller(Object first, Object second, boolean flag, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.changedBits = changedBits;
   }

   public ComposableCaller(boolean flag, Object first, Object second, int changedBits, int kind) {
      super();
      this.kind = kind;
      this.flag = flag;
      this.first = first;
      this.second = second;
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
            // Setting bit 0 marks the rerun as forced, so the callee does not skip just because
            // its arguments look unchanged. updateChangedFlags then adapts the remaining
            // per-argument bits for a restart. Example: changedBits 6 becomes 7 before the update.
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.SummaryRow((Summary)first, flag, (androidx.compose.ui.Modifier)second, composer1, flags);
            return Unit.INSTANCE;
         case 1:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            // Here first is the Function0 and second the androidx.compose.runtime.internal.ComposableLambdaImpl lambda, which is the reverse of
            // the order the callee takes them in.
            ActionCard.Card(flag, (Function0)first, (androidx.compose.runtime.internal.ComposableLambdaImpl)second, composer1, flags);
            return Unit.INSTANCE;
         case 2:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            com.google.android.gms.internal.play_billing.i_2.u((String)first, flag, (androidx.compose.ui.Modifier)second, composer1, flags);
            return Unit.INSTANCE;
         case 3:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            ChatUiHelpers.SelectionHandles(flag, (SelectionState)first, (ToolbarItem)second, composer1, flags);
            return Unit.INSTANCE;
         case 4:
            composer1 = (Composer)composer;
            flags = ((Number)changed).intValue();
            // Unlike the other kinds, the stored mask goes in unchanged and the incoming changed
            // value is forwarded. The callee's own return value is handed back instead of Unit.
            return LegacyMessengerAppCardKt.a((String)first, (IntercomCardStyle.Style)second, flag, changedBits, composer1, flags);
         case 5:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            // Argument order differs here: the computed mask comes first and the stored boolean
            // comes last, after the Composer.
            TaskComposables.TaskRow(flags, (androidx.compose.ui.Modifier)second, (Ff.c_2)first, composer1, flag);
            return Unit.INSTANCE;
         case 6:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            TopBar.ItemRow((TopBarItem)first, flag, (androidx.compose.runtime.internal.ComposableLambdaImpl)second, composer1, flags);
            return Unit.INSTANCE;
         case 7:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            FeedItem.NavEntryRow((NavEntry)first, flag, (Function0)second, composer1, flags);
            return Unit.INSTANCE;
         case 8:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            PlayerHelpers.UserProfileSection((UserProfileData)first, flag, (Function0)second, composer1, flags);
            return Unit.INSTANCE;
         case 9:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            CaptureSessionHolder.StoreSection(flag, (StoreConfig)first, (androidx.compose.ui.Modifier)second, composer1, flags);
            return Unit.INSTANCE;
         case 10:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            q0_2.q(flag, (Function0)first, (Function0)second, composer1, flags);
            return Unit.INSTANCE;
         case 11:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            // The boolean goes third here, after both objects.
            MessageRendererKt.renderMediaCard((SharedTransitionScopeWrapper)first, (ImageGenerationData)second, flag, composer1, flags);
            return Unit.INSTANCE;
         case 12:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            SurveyComposablesKt.MediaDialog(flag, (Ff.c_2)first, (Function0)second, composer1, flags);
            return Unit.INSTANCE;
         default:
            composer1 = (Composer)composer;
            ((Number)changed).intValue();
            flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            // Reached for kind 13 and for any other unmatched kind, including negative ones.
            ComposeBlocks.StatusChip(flag, (String)first, (Function0)second, composer1, flags);
            return Unit.INSTANCE;
      }
   }
}
