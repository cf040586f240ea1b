/*
 * Adapts two item sources to ItemProvider for a lazy list owned by a LazyListController. Counts
 * come from itemsHolder's intervals. Keys are looked up in itemsSource first and in itemsHolder
 * after that, while index lookups use itemsSource only. renderItem fills in change flags for its
 * index, item and provider, then renders through ItemContainer with the owner's pinned items.
 */
package ui.adapters

import composables.ComposableLambdas
import firebase.messaging.internal.ItemContainer
import firebase.messaging.internal.ItemList
import lazylayout.ItemProvider
import restart.RecomposeAction
import runtime.Composer
import runtime.ComposerImpl

class LazyItemProviderImpl(
    val owner: LazyListController,
    private val itemsHolder: ConfigHolder,
    private val itemsSource: ItemList,
) : ItemProvider {

    override fun count(): Int {
        return itemsHolder.intervals().size
    }

    override fun item(index: Int): Any? {
        val itemList = itemsSource
        // A null key from itemsSource falls back to itemsHolder.keyAt.
        var o = itemList.key(index)
        if (o == null) {
            o = itemsHolder.keyAt(index)
        }
        return o
    }

    override fun itemId(index: Int): Any? {
        return itemsHolder.typeAt(index)
    }

    override fun indexOf(key: Any?): Int {
        return itemsSource.index(key)
    }

    override fun renderItem(i: Int, obj: Any?, composer: Composer, i2: Int) {
        var i3: Int
        val composerImplT = composer as ComposerImpl
        composerImplT.startRestartGroup(1493551140)
        // Each block fills one two-bit slot when the caller left it empty: index (mask 6 gives 4
        // or 2), item (mask 48 gives 32 or 16) and this provider (mask 384 gives 256 or 128).
        if ((i2 and 6) == 0) {
            i3 = i2 or (if (composerImplT.changedInt(i)) 4 else 2)
        } else {
            i3 = i2
        }
        if ((i2 and 48) == 0) {
            i3 = i3 or (if (composerImplT.changedInstance(obj)) 32 else 16)
        }
        if ((i2 and 384) == 0) {
            i3 = i3 or (if (composerImplT.changed(this)) 256 else 128)
        }
        // Example: i3 = 4 | 16 | 128 = 148. Then 148 and 147 is 144, not 146, so the content runs,
        // and the passed flags are 2 | 3072 | 32 = 3106.
        if (composerImplT.shouldExecute(i3 and 1, (i3 and 147) != 146)) {
            // Re-packs the change flags so the key and index land in the slots the container expects.
            ItemContainer.render(
                obj, i, owner.pinnedItems,
                ComposableLambdas.rememberLambda(726189336, AgeVerificationAction(this, i, 0), composerImplT),
                composerImplT,
                ((i3 shr 3) and 14) or 3072 or ((i3 shl 3) and 112),
            )
        } else {
            composerImplT.skipToGroupEnd()
        }
        val restartScope = composerImplT.endRestartGroup()
        if (restartScope != null) {
            // Stores the original i2, not i3, so a restart recomputes the change bits from the
            // same arguments.
            restartScope.updateBlock = RecomposeAction(this, i, obj, i2, 1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProviderImpl) {
            return false
        }
        // Equality and hashCode use itemsHolder only, so providers with different owners or
        // itemsSource still compare equal when their holders are equal.
        val it = other.itemsHolder
        return itemsHolder == it
    }

    override fun hashCode(): Int {
        return itemsHolder.hashCode()
    }
}
