/*
 * Provides a composable body with two modes, chosen by constructor. Mode 0 walks the list and, for
 * each item, builds an entry through J4_2.b. The entry at selectedIndex is marked selected, its
 * click callback is a remembered DeferredInvocation that hands the item and its index to onSelect,
 * and its inner content is drawn by the content lambda. Mode 1 draws only the item at
 * selectedIndex through the content lambda, passing the V_2 held in target. In both modes, when
 * the flags masked with 3 equal 2 and the composer's A returns true, R is called instead of
 * drawing.
 */
package ui.compose;

import androidx.compose.ui.Modifier;

import I2.l_2;

import collections.CollectionUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.composer.J4_2;

import app.compose.actions.ComposeContentLambda;

import p3.a0_2;
import p3.n_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import rc.V_2;

public final class ItemListContent implements Function2 {
    public final int kind;
    public final List items;
    public final int selectedIndex;
    /**
     * Holds a Function2 in mode 0 and a V_2 in mode 1. invoke casts it by kind, so passing the
     * wrong type for the mode fails with a ClassCastException.
     */
    public final Object target;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public ItemListContent(List items, int selectedIndex, Function2 onSelect, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        this.kind = 0;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.target = onSelect;
        this.content = content;
    }

    /**
     * Mode 1 reads items with get at selectedIndex, so selectedIndex has to be a valid index.
     */
    public ItemListContent(androidx.compose.runtime.internal.ComposableLambdaImpl content, V_2 scope, List items, int selectedIndex) {
        this.kind = 1;
        this.content = content;
        this.target = scope;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ComposerImpl skippingComposer;
                if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).A()) {
                    skippingComposer.R();
                } else {
                    Iterator iterator = this.items.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // The index turns negative only after Integer.MAX_VALUE items, and
                        // throwIndexOverflow is called at that point; the throw null after it
                        // keeps the branch from falling through.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.V(1380957518, item);
                        // Exactly one entry is selected when selectedIndex is in range; for -1 or
                        // an index past the end, none is.
                        boolean selected = index == this.selectedIndex;
                        composerImpl.X(-1746271574);
                        Function2 onSelect = (Function2) this.target;
                        // The f, h and d results for onSelect, item and index are joined with
                        // non-short-circuit |, so all three calls run every time. A new
                        // DeferredInvocation of kind 0 is made and passed to i0 when the result is
                        // true or when L returned n_2.b.
                        boolean invalid = composerImpl.f(onSelect) | composerImpl.h(item) | composerImpl.d(index);
                        Object rememberedValue = composerImpl.L();
                        a0_2 empty = n_2.b;
                        if (invalid || rememberedValue == empty) {
                            rememberedValue = new DeferredInvocation(onSelect, item, index, 0);
                            composerImpl.i0(rememberedValue);
                        }
                        Function0 onClick = (Function0) rememberedValue;
                        composerImpl.p(false);
                        // Each entry's size comes from SpacingConstants.itemSize, which is 36.
                        v_2 itemModifier = t8.j_2.m(androidx.compose.foundation.layout.d_2.e(v_2.Companion, SpacingConstants.itemSize), T2.f_2.a);
                        composerImpl.X(1849434622);
                        Object rememberedSource = composerImpl.L();
                        if (rememberedSource == empty) {
                            rememberedSource = s.n_2.d(composerImpl);
                        }
                        l_2 interactionSource = (l_2) rememberedSource;
                        composerImpl.p(false);
                        // The inner content wraps this.content together with the current item
                        // through ComposeContentLambda 10, so the caller's lambda draws each item.
                        J4_2.b(selected, onClick, itemModifier, false, 0L, 0L, interactionSource,
                                x3.e_2.e(-1611359154, new ComposeContentLambda(10, this.content, item), composerImpl),
                                composerImpl, 14155776, 56);
                        composerImpl.p(false);
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p1;
                ComposerImpl skippingComposer2;
                if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer2 = (ComposerImpl) composer2).A()) {
                    skippingComposer2.R();
                } else {
                    // get throws IndexOutOfBoundsException when selectedIndex lies outside items,
                    // for example -1 or items.size().
                    Object item = this.items.get(this.selectedIndex);
                    Integer changed = 0;
                    this.content.invoke((V_2) this.target, item, composer2, changed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
