/*
 * Captures every argument of an AppHelpers.TabRow call so that the call can be replayed as a
 * two-argument composable body. On invoke it ORs 1 into the stored changed flags, passes the
 * result through updateChangedFlags, and calls TabRow with the stored index, items, content, item
 * content, modifier, color and defaults.
 */
package ui.compose;

import androidx.compose.ui.Modifier;

import app.util2.AppHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p3.A_2;
import androidx.compose.runtime.Composer;

public final class ListItemContent implements Function2 {
    public final int selectedIndex;
    public final List items;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final Function2 itemContent;
    public final v_2 modifier;
    public final long color;
    public final int changed;
    public final int defaults;

    public ListItemContent(int selectedIndex, List list, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, Function2 function2, v_2 modifier, long j, int i, int i2) {
        this.selectedIndex = selectedIndex;
        this.items = list;
        this.content = composableLambda;
        this.itemContent = function2;
        this.modifier = modifier;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // With stored flags of 4, the OR gives 5, and that value is passed to updateChangedFlags.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppHelpers.TabRow(this.selectedIndex, this.items, this.content, this.itemContent, this.modifier, this.color, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
