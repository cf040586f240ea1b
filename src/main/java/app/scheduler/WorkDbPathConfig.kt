package app.scheduler

import worklog.WorkLogger

object WorkDbPathConfig {
    @JvmField
    val dbPathTag: String = WorkLogger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val dbFileSuffixes: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
