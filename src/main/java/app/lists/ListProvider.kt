/*
 * A zero-argument function that returns the given items as a plain list when kind is 0.
 */
package app.lists

import app.isolate.ChunkStatus
import app.isolate.ChunkUpdate
import app.isolate.ItemChunk
import kotlin.jvm.internal.Lambda

internal class ListProvider(
    private val kind: Int,
    private val items: List<Any?>
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any kind other than 0 wraps all items in one ItemChunk inside a ChunkUpdate with DEFAULT
     * status.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> items

        else -> ChunkUpdate.create(
            listOf(ItemChunk(0, items)),
            0,
            0,
            ChunkStatus.DEFAULT,
            null
        )
    }
}
