/*
 * Item content function for a lazy list: given the item scope, an index, a Composer and change
 * flags, it draws the entry at that index of items, as a WebSearchResult for kind 0 or an XPost
 * for any other kind. Both branches follow the same steps: fill in unknown change bits for the
 * scope and index, let the composer skip the group when shouldExecute says so, and otherwise draw
 * inside a replace group.
 */
package app.preview;

import androidx.compose.foundation.lazy.a_2;

import com.google.android.gms.internal.play_billing.q0_2;

import pellevo.WebSearchResult;
import pellevo.XPost;

import java.util.List;

import functions.ComposableFunction4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

public final class ItemRenderer implements ComposableFunction4 {
    public final int kind;
    public final List items;

    public ItemRenderer(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override // functions.ComposableFunction4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        a_2 lazyitemscope = (a_2) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        switch (kind) {
            case 0:
                int iF = intValue2;
                // Bits 1 and 2 (mask 6) carry the scope's change state; when both are 0 it is
                // unknown, so the composer is asked: 4 means changed, 2 unchanged.
                if ((intValue2 & 6) == 0) {
                    iF |= ((ComposerImpl) composer).changed(lazyitemscope) ? 4 : 2;
                }
                // Bits 4 and 5 (mask 48) do the same for the index, with 32 for changed and 16 for
                // unchanged.
                if ((intValue2 & 48) == 0) {
                    iF |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
                }
                // Mask 147 keeps bits 0, 1, 4 and 7; the comparison is false only when bits 1, 4
                // and 7 are set and bit 0 is clear. E.g. iF 146 gives false, while iF 148 gives
                // 144 and true.
                if (!((ComposerImpl) composer).shouldExecute(iF & 1, (iF & 147) != 146)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // The index is used unchecked, so it must be within items, and the entry there
                    // must be a WebSearchResult.
                    WebSearchResult updateWebSearch = (WebSearchResult) this.items.get(intValue);
                    ((ComposerImpl) composer).startReplaceGroup(1308057805);
                    q0_2.k(updateWebSearch, null, (ComposerImpl) composer, 0);
                    ((ComposerImpl) composer).end(false);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 repeats the same flag steps but reads an XPost and calls
            // q0_2.n.
            default:
                int iF2 = intValue2;
                if ((intValue2 & 6) == 0) {
                    iF2 |= ((ComposerImpl) composer).changed(lazyitemscope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    iF2 |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
                }
                if (!((ComposerImpl) composer).shouldExecute(iF2 & 1, (iF2 & 147) != 146)) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    XPost xpost = (XPost) this.items.get(intValue);
                    ((ComposerImpl) composer).startReplaceGroup(578079455);
                    q0_2.n(xpost, null, (ComposerImpl) composer, 0);
                    ((ComposerImpl) composer).end(false);
                }
                return Unit.INSTANCE;
        }
    }
}
