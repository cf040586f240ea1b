/*
 * Stores the arguments of one of six composable calls and, when the Compose runtime invokes it
 * with a Composer and an int, calls that composable again with the same arguments. Each
 * constructor fixes kind at a value from 0 to 5 and spreads its arguments over the shared fields,
 * so a field's name says little about what it holds: modifier, for example, holds a Function0 when
 * kind is 5. invoke reads kind, casts each field back to the type its constructor stored, and
 * dispatches to the matching target. All fields are final, so repeated invocations replay
 * identical arguments.
 */
package app.cache.lambda;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.conversation.media.ListItem;

import app.task2.CommunityFilteredTimelineFieldSerializer;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import style.ButtonStyle;

import theme.ThemeUtils;

// Shared recomposition lambda: kind selects which composable is called again with the captured arguments.
public final class ComposableLambdaA implements Function2 {
    /**
     * Selects the branch in invoke; each constructor sets a fixed value, and 5 is reached through
     * the default branch.
     */
    public final int kind;
    public final Object data;
    public final Object modifier;
    public final Object header;
    public final boolean enabled;
    public final Object content;
    /**
     * Declared as the generic Function type because it holds a Function2, Function0, Function1 or
     * Function3 depending on kind.
     */
    public final Function listContent;
    /**
     * Changed mask captured from the original call; invoke sets its lowest bit before passing it
     * on in kinds 0, 1 and 5.
     */
    public final int changed;
    /**
     * Second mask, passed on unchanged in every branch.
     */
    public final int changedFlags;

    /**
     * Kind 0, for ToggleRow: the ComposableLambdaImpl goes to data and the two trailing Function2
     * values to content and listContent.
     */
    public ComposableLambdaA(androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, Modifier modifier, Function2 function2, boolean z, Function2 function22, Function2 function23, int i, int i2) {
        this.kind = 0;
        this.data = composableLambda;
        this.modifier = modifier;
        this.header = function2;
        this.enabled = z;
        this.content = function22;
        this.listContent = function23;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Kind 1 keeps the two strings in header and content and the Function0 in listContent, and
     * invoke passes them back in constructor order.
     */
    public ComposableLambdaA(ButtonStyle buttonStyle, String str, String str2, Function0 function0, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 1;
        this.data = buttonStyle;
        this.header = str;
        this.content = str2;
        this.listContent = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ComposableLambdaA(Modifier modifier, List list, boolean z, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = 2;
        this.modifier = modifier;
        this.data = list;
        this.enabled = z;
        this.header = function0;
        this.content = function02;
        this.listContent = function03;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ComposableLambdaA(Modifier modifier, BlockRenderData blockRenderData, SuffixText suffixText, Function1 function1, boolean z, Function1 function12, int i, int i2) {
        this.kind = 3;
        this.modifier = modifier;
        this.data = blockRenderData;
        this.header = suffixText;
        this.content = function1;
        this.enabled = z;
        this.listContent = function12;
        this.changed = i;
        this.changedFlags = i2;
    }

    public ComposableLambdaA(Function0 function0, Modifier modifier, boolean z, IntercomCardStyle.Style style, MutableInteractionSource interactionSource, Function3 function3, int i, int i2) {
        this.kind = 4;
        this.data = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.header = style;
        this.content = interactionSource;
        this.listContent = function3;
        this.changed = i;
        this.changedFlags = i2;
    }

    /**
     * Kind 5 stores four Function0 values in modifier, header, content and listContent, in that
     * order, matching the order ListItemBlock receives them.
     */
    public ComposableLambdaA(ListItem listItem, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean z, int i, int i2) {
        this.kind = 5;
        this.data = listItem;
        this.modifier = function0;
        this.header = function02;
        this.content = function03;
        this.listContent = function04;
        this.enabled = z;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 to 4 falls to the default branch, which reads the fields as the
        // ListItemBlock arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // ORing 1 sets bit 0 of the mask, which Compose uses to mark the restarted call as
                // forced, and the result is passed through updateChangedFlags.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function2 function2 = (Function2) this.content;
                Function2 function22 = (Function2) this.listContent;
                int i = this.changedFlags;
                ThemeUtils.ToggleRow((androidx.compose.runtime.internal.ComposableLambdaImpl) this.data, (Modifier) this.modifier, (Function2) this.header, this.enabled, function2, function22, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.google.android.gms.internal.play_billing.i_2.p((ButtonStyle) this.data, (String) this.header, (String) this.content, (Function0) this.listContent, (Modifier) this.modifier, this.enabled, composer2, iUpdateChangedFlags2, this.changedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // Kinds 2, 3 and 4 cast the second argument to Integer and hand it, together with
                // the raw changed and changedFlags, to the target, returning whatever it returns
                // instead of Unit; no flag update happens here.
                int iIntValue = ((Integer) obj2).intValue();
                return BottomBarButtonComponentKt.a((Modifier) this.modifier, (List) this.data, this.enabled, (Function0) this.header, (Function0) this.content, (Function0) this.listContent, this.changed, this.changedFlags, composer3, iIntValue);
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return TextBlockKt.j((Modifier) this.modifier, (BlockRenderData) this.data, (SuffixText) this.header, (Function1) this.content, this.enabled, (Function1) this.listContent, this.changed, this.changedFlags, composer4, iIntValue2);
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return IntercomCardKt.a((Function0) this.data, (Modifier) this.modifier, this.enabled, (IntercomCardStyle.Style) this.header, (MutableInteractionSource) this.content, (Function3) this.listContent, this.changed, this.changedFlags, composer5, iIntValue3);
            // Kind 5 lands here.
            default:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommunityFilteredTimelineFieldSerializer.ListItemBlock((ListItem) this.data, (Function0) this.modifier, (Function0) this.header, (Function0) this.content, (Function0) this.listContent, this.enabled, composer6, iUpdateChangedFlags3, this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
