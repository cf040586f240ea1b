/*
 * Supplies one row of a lazy list. It takes a scope, an index, a Composer and a changed mask, and
 * shows a card for the PersonalityId at that index. Every row gets the same selected flag, and
 * each row has its own remembered select action. The mask is first completed from the composer,
 * which then decides whether the body runs or the group is skipped.
 */
package app.flow3;

import app.chat.search.ActionLambda;

import app.voice.PersonalityId;

import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.Composer;

import app.bytes.Unit;

import functions.ComposableFunction4;
import functions.Function0;
import functions.Function1;

import java.util.List;

/**
 * Item content lambda for a lazy list.
 * Renders a PersonalityCard for the item at the given index.
 */
public final class LazyItemLambda implements ComposableFunction4 {
    public final List items;
    public final boolean selected;
    public final Function1 onSelect;

    public LazyItemLambda(List items, boolean selected, Function1 onSelect) {
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) p0;
        int index = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int flags = ((Number) p3).intValue();

        // Neither bit 2 nor bit 4 set means the caller gave no information about the scope, so the
        // composer is asked: 4 if it changed, 2 if not. The index uses bits 16 and 32 in the same
        // way.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }

        ComposerImpl composer2 = (ComposerImpl) composer;
        // The second argument is false only when flags & 147 equals 146. For example, an incoming
        // 0 with scope and index both unchanged gives 18, and 18 & 147 = 18, so the check is true.
        if (composer2.shouldExecute(flags & 1, (flags & 147) != 146)) {
            PersonalityId personality = (PersonalityId) this.items.get(index);
            composer2.startReplaceGroup(757237718);
            composer2.startReplaceGroup(-1633490746);
            // The non-short-circuit | makes both changed() calls run on every pass.
            boolean invalid = composer2.changed(this.onSelect) | composer2.changed(personality);
            Object action = composer2.rememberedValue();
            if (invalid || action == ComposerEmpty.EMPTY) {
                // Create selection action that captures the personality
                action = new ActionLambda(4, this.onSelect, personality);
                composer2.updateRememberedValue(action);
            }
            // Closes the inner group around the remembered action before the card is emitted; the
            // outer group closes after the card.
            composer2.end(false);

            PersonalitySelectorKt.PersonalityCard(personality, this.selected, (Function0) action, null, composer2, 0);
            composer2.end(false);
        } else {
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
