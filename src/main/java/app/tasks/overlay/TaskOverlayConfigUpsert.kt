/*
 * Overlay config for the upsert screen, carrying a task that may be null.
 */
package app.tasks.overlay

import grok.tasks.GrokTask
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config.Upsert")
class TaskOverlayConfigUpsert(val task: GrokTask?) : TaskOverlayConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskOverlayConfigUpsert) {
            return false
        }
        // Two null tasks compare equal, so any two configs without a task match.
        return task == other.task
    }

    /**
     * Null hashes to 0.
     */
    override fun hashCode(): Int = task?.hashCode() ?: 0

    override fun toString(): String = "Upsert(task=$task)"
}
