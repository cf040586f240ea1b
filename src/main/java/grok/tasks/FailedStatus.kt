/*
 * Failed task status with an optional message, printed as Failed(message=...).
 */
package grok.tasks

data class FailedStatus(val message: String?) : TaskStatus {
    override fun toString(): String = "Failed(message=$message)"
}
