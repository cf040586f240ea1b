/*
 * Holds a prefixed log tag and the SQLite journal, shm and wal file suffixes.
 */
package app.scheduler

import androidx.work.Logger

object WorkDbPathConfig {
    @JvmField
    val dbPathTag: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val dbFileSuffixes: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
