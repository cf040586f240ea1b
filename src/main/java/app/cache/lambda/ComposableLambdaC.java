/*
 * Captures the arguments of one of four composable calls and replays the call when invoked with a
 * Composer and an int. The constructors set kind to 0 through 3 and place values into shared
 * fields whose names do not track their contents: onClick holds a Part, a String, a List or a
 * d2_2, and data holds a String or a w0_2. Kinds 0 and 3 build flags locally from changed, while
 * kinds 1 and 2 hand the raw masks and the incoming int to their target and return its result.
 */
package app.cache.lambda;

import I3.w0_2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.views.compose.AttributeCollectorCardKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composer.H3_2;
import app.composer.d2_2;

import theme.ThemeUtils;

// Shared recomposition lambda: kind selects which composable is called again with the captured arguments.
public final class ComposableLambdaC implements Function2 {
    /**
     * Selects the dispatch target; the last constructor sets 3, which invoke reaches through
     * default.
     */
    public final int kind;
    public final Object data;
    public final Modifier modifier;
    public final Object onClick;
    public final boolean onAction;
    public final Object content;
    public final Object slot;
    /**
     * Typed as the generic Function because it holds a Function0 for kinds 0, 1 and 3 and a
     * Function1 for kind 2.
     */
    public final Function onSave;
    public final int changed;
    public final int changedFlags;

    /**
     * Kind 1 stores part in onClick and groupingPosition in content; invoke reads them back in
     * that order for FinAnswerRowKt.f.
     */
    public ComposableLambdaC(Part part, GroupingPosition groupingPosition, Modifier modifier, String str, Function1 function1, boolean z, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.onClick = part;
        this.content = groupingPosition;
        this.modifier = modifier;
        this.data = str;
        this.slot = function1;
        this.onAction = z;
        this.onSave = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ComposableLambdaC(String str, Modifier modifier, String str2, boolean z, Function2 function2, Function2 function22, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.data = str;
        this.modifier = modifier;
        this.onClick = str2;
        this.onAction = z;
        this.content = function2;
        this.slot = function22;
        this.onSave = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ComposableLambdaC(Modifier modifier, List list, List list2, List list3, String str, boolean z, Function1 function1, int i, int i2) {
        this.kind = 2;
        this.modifier = modifier;
        this.onClick = list;
        this.content = list2;
        this.slot = list3;
        this.data = str;
        this.onAction = z;
        this.onSave = function1;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Here the two masks come first, i becoming changed and i2 changedFlags, and the boolean comes
     * last, mirroring the argument order of H3_2.b in invoke.
     */
    public ComposableLambdaC(int i, int i2, Modifier modifier, Function0 function0, Function2 function2, MutableInteractionSource interactionSource, w0_2 sizeState, d2_2 colorScheme, boolean z) {
        this.kind = 3;
        this.onSave = function0;
        this.modifier = modifier;
        this.onAction = z;
        this.data = sizeState;
        this.onClick = colorScheme;
        this.slot = interactionSource;
        this.content = function2;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing 1 sets bit 0 so the restarted call is forced; the result goes through
                // updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.changedFlags;
                ThemeUtils.ChatRow((String) this.data, this.modifier, (String) this.onClick, this.onAction, (Function2) this.content, (Function2) this.slot, (Function0) this.onSave, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Kinds 1 and 2 cast the second argument to Integer rather than Number, and return
                // the callee's value rather than Unit.
                int iIntValue = ((Integer) obj2).intValue();
                return FinAnswerRowKt.f((Part) this.onClick, (GroupingPosition) this.content, this.modifier, (String) this.data, (Function1) this.slot, this.onAction, (Function0) this.onSave, this.changed, this.changedFlags, composer2, iIntValue);
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return AttributeCollectorCardKt.c(this.modifier, (List) this.onClick, (List) this.content, (List) this.slot, (String) this.data, this.onAction, (Function1) this.onSave, this.changed, this.changedFlags, composer3, iIntValue2);
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.changedFlags;
                Function2 function2 = (Function2) this.content;
                Function0 function0 = (Function0) this.onSave;
                Modifier modifier = this.modifier;
                boolean z = this.onAction;
                // The updated mask and changedFlags lead the call and the boolean trails after the
                // Composer.
                H3_2.b(iUpdateChangedFlags2, i2, modifier, function0, function2, (MutableInteractionSource) this.slot, (w0_2) this.data, (d2_2) this.onClick, composer4, z);
                return Unit.INSTANCE;
        }
    }
}
