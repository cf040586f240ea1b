/*
 * Overlay config for showing one task, compared by value.
 */
package app.tasks.overlay

import grok.tasks.GrokTask
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config.Info")
class TaskOverlayConfigInfo(val task: GrokTask) : TaskOverlayConfig {

    /**
     * Two Info configs are equal exactly when their tasks are equal, whichever instances hold
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskOverlayConfigInfo) {
            return false
        }
        return task == other.task
    }

    /**
     * Matches equals by hashing only the task.
     */
    override fun hashCode(): Int = task.hashCode()

    override fun toString(): String = "Info(task=$task)"
}
