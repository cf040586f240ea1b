package grok.tasks

/**
 * Id of one run of a task.
 */
@JvmInline
value class GrokTaskResultId(val value: String)
