/*
 * Holds a prefixed log tag and a one-hour timeout, 3,600,000 milliseconds.
 */
package app.scheduler

import java.util.concurrent.TimeUnit
import androidx.work.Logger

object UnfinishedWorkConfig {
    @JvmField
    val unfinishedWorkTag: String = Logger.tagWithPrefix("UnfinishedWorkListener")

    @JvmField
    val timeoutMillis: Long = TimeUnit.HOURS.toMillis(1)
}
