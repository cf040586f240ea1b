/*
 * Opens the disk-cache snapshot stored under the result's key; `!!` throws when the key is null.
 */
package app.async

import coil3.disk.DiskCache
import kotlinx.coroutines.CoroutineScope

class CacheKeyLookup(
  private val diskCache: DiskCache,
  private val result: x8.k_2,
) {
  suspend operator fun invoke(scope: CoroutineScope): DiskCache.Snapshot? {
    val key = (this.result as x8.q_2).e!!
    return diskCache.openSnapshot(key)
  }
}
