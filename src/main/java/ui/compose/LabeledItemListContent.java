/*
 * Provides a composable body that lays out one selectable entry for each list item, with a label
 * from labelFor and an optional style from styleFor. Both lookups run for every item, with the
 * composer, before any branching. A null style leads to F1_2.p and a non-null style to F1_2.f.
 * Each branch remembers its own DeferredInvocation, kind 1 or kind 2, that passes the item and its
 * index to onSelect. The entry at selectedIndex is marked selected and every entry takes its size
 * from IconSizes.itemSize. The body draws nothing when the flags masked with 3 equal 2 and A
 * returns true.
 */
package ui.compose;

import androidx.compose.ui.Modifier;

import collections.CollectionUtils;

import com.google.android.gms.internal.measurement.F1_2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import p3.a0_2;
import p3.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import theme.ItemStyle;

public final class LabeledItemListContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final Function3 labelFor;
    public final Function3 styleFor;
    public final Function2 onSelect;

    public LabeledItemListContent(List items, int selectedIndex, Function3 labelFor, Function3 styleFor, Function2 onSelect) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.labelFor = labelFor;
        this.styleFor = styleFor;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl skippingComposer;
        if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).A()) {
            skippingComposer.R();
        } else {
            Iterator it = this.items.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int nextIndex = index + 1;
                // The index turns negative only after Integer.MAX_VALUE items, and
                // throwIndexOverflow is called at that point; the throw null after it keeps the
                // branch from falling through.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.V(1919683817, item);
                // No entry is selected when selectedIndex is -1 or beyond the last item.
                boolean isSelected = index == this.selectedIndex;
                Integer labelChanged = 0;
                // labelFor has to return a String and styleFor an ItemStyle or null, otherwise the
                // casts fail.
                String label = (String) this.labelFor.invoke(item, composerImpl, labelChanged);
                Integer styleChanged = 0;
                ItemStyle style = (ItemStyle) this.styleFor.invoke(item, composerImpl, styleChanged);
                a0_2 empty = n_2.b;
                Function2 selectAction = this.onSelect;
                // A null style calls F1_2.p without a style argument, passing 3072; a present
                // style calls F1_2.f with it, passing 24576.
                if (style == null) {
                    composerImpl.X(-619169068);
                    composerImpl.X(-1746271574);
                    // The f, h and d results are joined with non-short-circuit |, so all three
                    // calls run every time. A new kind 1 callback is made and passed to i0 when
                    // the result is true or when L returned n_2.b.
                    boolean invalid = composerImpl.f(selectAction) | composerImpl.h(item) | composerImpl.d(index);
                    Object rememberedValue = composerImpl.L();
                    if (invalid || rememberedValue == empty) {
                        rememberedValue = new DeferredInvocation(selectAction, item, index, 1);
                        composerImpl.i0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.p(false);
                    F1_2.p(isSelected, label, onClick, androidx.compose.foundation.layout.d_2.e(v_2.Companion, IconSizes.itemSize), composerImpl, 3072);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(-618868554);
                    composerImpl.X(-1746271574);
                    // This uses the same test as the null-style branch but builds a kind 2
                    // callback, so each branch stores its own callback.
                    boolean invalid = composerImpl.f(selectAction) | composerImpl.h(item) | composerImpl.d(index);
                    Object rememberedValue = composerImpl.L();
                    if (invalid || rememberedValue == empty) {
                        rememberedValue = new DeferredInvocation(selectAction, item, index, 2);
                        composerImpl.i0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composerImpl.p(false);
                    F1_2.f(isSelected, label, style, onClick, androidx.compose.foundation.layout.d_2.e(v_2.Companion, IconSizes.itemSize), composerImpl, 24576);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
