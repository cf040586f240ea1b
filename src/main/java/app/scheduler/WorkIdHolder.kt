package app.scheduler

import work.WorkId

/**
 * Holds a single work id as the value stored for that id in TrackingMap.
 */
class WorkIdHolder(@JvmField val workId: WorkId)
