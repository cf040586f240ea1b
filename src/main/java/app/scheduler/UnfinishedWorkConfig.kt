package app.scheduler

import java.util.concurrent.TimeUnit
import worklog.WorkLogger

object UnfinishedWorkConfig {
    @JvmField
    val unfinishedWorkTag: String = WorkLogger.tagWithPrefix("UnfinishedWorkListener")

    @JvmField
    val timeoutMillis: Long = TimeUnit.HOURS.toMillis(1)
}
