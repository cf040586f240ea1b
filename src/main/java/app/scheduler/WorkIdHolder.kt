/*
 * Wraps a single generational work id in an object of its own.
 */
package app.scheduler

import androidx.work.impl.model.WorkGenerationalId

class WorkIdHolder(@JvmField val workId: WorkGenerationalId)
