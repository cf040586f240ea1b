/*
 * Keeps an insertion-ordered map from WorkId keys to WorkIdHolder values, with lookup, removal by
 * id or by work spec id, and get-or-create. A second constructor fills the same map from a header
 * set, copying each name's values.
 */
package app.scheduler

import headers.HeaderSet
import lists.NullableSerializers
import work.WorkId

class TrackingMap : AgeVerificationAction {
    @JvmField
    val entries = LinkedHashMap<Any?, Any?>()

    /**
     * Copies each entry of the source, with its values in a new mutable list.
     */
    constructor(source: HeaderSet) {
        for ((key, values) in source.byName as Map<*, *>) {
            entries[key] = (values as Collection<*>).toMutableList()
        }
    }

    constructor() {
    }

    override fun contains(key: WorkId): Boolean = entries.containsKey(key)
    /**
     * The key is lowercased to "cache-control", and any existing list under it is replaced by one
     * holding just this value.
     */
    fun putCacheControl(value: String) { entries["Cache-Control".lowercase()] = NullableSerializers.toArrayList(arrayOf(value)) }

    override fun remove(key: WorkId): WorkIdHolder? {
        return entries.remove(key) as WorkIdHolder?
    }

    /**
     * Keys that are not WorkId are skipped; matching entries are removed through the iterator
     * during the loop and their holders are returned, giving an empty list if none match.
     */
    override fun removeByWorkSpecId(workSpecId: String): List<WorkIdHolder> {
        val result = mutableMapOf<Any?, Any?>()
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if ((entry.key as? WorkId)?.workSpecId == workSpecId) {
                result[entry.key] = entry.value
                iterator.remove()
            }
        }
        return result.values.toList() as List<WorkIdHolder>
    }

    /**
     * The first lookup of a key stores a new holder, and later lookups return that same holder.
     */
    override fun getOrCreate(key: WorkId): WorkIdHolder {
        return entries.getOrPut(key) { WorkIdHolder(key) } as WorkIdHolder
    }
}
