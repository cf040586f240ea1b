/*
 * The pending and success statuses are stateless singletons.
 */
package grok.tasks

/**
 * Status of one task result: pending, succeeded, or failed with the server's message.
 */
sealed interface TaskStatus

object PendingStatus : TaskStatus

object SuccessStatus : TaskStatus
