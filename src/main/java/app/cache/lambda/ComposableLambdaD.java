/*
 * Captures the arguments of one of five composable calls and replays the call when the runtime
 * invokes it with a Composer and an int. Each constructor fixes kind between 0 and 4 and reuses
 * the same fields for different types, so modifier holds an i0_2 for kind 4 and payload holds a
 * Function1, a String, a MutableInteractionSource or an A_2. Every branch ignores the incoming
 * int, sets bit 0 of changed, passes it through updateChangedFlags and returns Unit. Only one
 * changed mask is kept.
 */
package app.cache.lambda;

import I3.w0_2;

import ag.A_2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.conversation.media.ListItem;

import app.task2.CommunityFilteredTimelineFieldSerializer;

import descriptor.DescriptorList;

import horizon.SharedTransitionScopeWrapper;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composer.H3_2;
import app.composer.P5_2;
import app.composer.U5_2;
import app.composer.d2_2;

import m3.n0_2;

import p3.i0_2;

import style.ButtonStyle;

import theme.ThemeUtils;

// Shared recomposition lambda: kind selects which composable is called again with the captured arguments.
public final class ComposableLambdaD implements Function2 {
    public final int kind;
    public final Object data;
    public final boolean enabled;
    public final Object onClick;
    public final Object payload;
    /**
     * Typed Function0 because every constructor stores a Function0 here, so branches pass it
     * without a cast.
     */
    public final Function0 extra;
    public final Object modifier;
    /**
     * Generic Function: a Function2, Function1, Function0 or ComposableLambdaImpl depending on
     * kind.
     */
    public final Function content;
    public final int changed;

    /**
     * Kind 3 captures the same values as kind 3 of ComposableLambdaC but keeps only one mask, and
     * H3_2.f receives just that mask.
     */
    public ComposableLambdaD(int i, Modifier modifier, Function0 function0, Function2 function2, MutableInteractionSource interactionSource, w0_2 sizeState, d2_2 colorScheme, boolean z) {
        this.kind = 3;
        this.extra = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.data = sizeState;
        this.onClick = colorScheme;
        this.payload = interactionSource;
        this.content = function2;
        this.changed = i;
    }

    public ComposableLambdaD(SharedTransitionScopeWrapper sharedTransitionScopeWrapper, DescriptorList descriptorList, boolean z, Function0 function0, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.kind = 1;
        this.data = sharedTransitionScopeWrapper;
        this.onClick = descriptorList;
        this.enabled = z;
        this.extra = function0;
        this.payload = function1;
        this.content = function12;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Kind 2: three Function0 values go to extra, onClick and content, and the Function1 to
     * payload; invoke passes them as extra, onClick, payload, content to ListItemRow.
     */
    public ComposableLambdaD(ListItem listItem, boolean z, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Modifier modifier, int i) {
        this.kind = 2;
        this.data = listItem;
        this.enabled = z;
        this.extra = function0;
        this.onClick = function02;
        this.payload = function1;
        this.content = function03;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Kind 4: the ComposableLambdaImpl goes to content and state to modifier.
     */
    public ComposableLambdaD(P5_2 sheetConfig, U5_2 sheetState, Function0 function0, A_2 scope, boolean z, i0_2 state, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i) {
        this.kind = 4;
        this.data = sheetConfig;
        this.onClick = sheetState;
        this.extra = function0;
        this.payload = scope;
        this.enabled = z;
        this.modifier = state;
        this.content = composableLambda;
        this.changed = i;
    }

    public ComposableLambdaD(ButtonStyle buttonStyle, String str, Modifier modifier, String str2, boolean z, Function2 function2, Function0 function0, int i) {
        this.kind = 0;
        this.data = buttonStyle;
        this.onClick = str;
        this.modifier = modifier;
        this.payload = str2;
        this.enabled = z;
        this.content = function2;
        this.extra = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing 1 sets bit 0, forcing the restarted call; the int read above is not used.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 function2 = (Function2) this.content;
                Function0 function0 = this.extra;
                ThemeUtils.DetailRow((ButtonStyle) this.data, (String) this.onClick, (Modifier) this.modifier, (String) this.payload, this.enabled, function2, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = (Function1) this.content;
                Modifier modifier = (Modifier) this.modifier;
                // Arguments follow the constructor's order: data, onClick, enabled, extra,
                // payload, content, modifier.
                CommunityFilteredTimelineFieldSerializer.SharedBoundsItem((SharedTransitionScopeWrapper) this.data, (DescriptorList) this.onClick, this.enabled, this.extra, (Function1) this.payload, function1, modifier, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function12 = (Function1) this.payload;
                Function0 function02 = (Function0) this.content;
                Modifier modifier2 = (Modifier) this.modifier;
                CommunityFilteredTimelineFieldSerializer.ListItemRow((ListItem) this.data, this.enabled, this.extra, (Function0) this.onClick, function12, function02, modifier2, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.payload;
                Function2 function22 = (Function2) this.content;
                Function0 function03 = this.extra;
                Modifier modifier3 = (Modifier) this.modifier;
                boolean z = this.enabled;
                // The updated mask comes first and the boolean last, after the Composer.
                H3_2.f(iUpdateChangedFlags4, modifier3, function03, function22, interactionSource, (w0_2) this.data, (d2_2) this.onClick, composer4, z);
                return Unit.INSTANCE;
            // Kind 4 and any kind outside 0 to 3 reach here.
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.content;
                n0_2.d((P5_2) this.data, (U5_2) this.onClick, this.extra, (A_2) this.payload, this.enabled, (i0_2) this.modifier, composableLambda, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
