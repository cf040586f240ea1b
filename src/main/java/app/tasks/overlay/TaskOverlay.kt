/*
 * Readers watch childSlot to learn which child is shown; upsert takes a task, or null.
 */
package app.tasks.overlay

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import grok.tasks.GrokTask

/** The task overlay: a task's info page or the create/edit form, one at a time. */
interface TaskOverlay {
    val childSlot: Value<ChildSlot<TaskOverlayConfig, TaskOverlayChild>>

    fun upsert(task: GrokTask?)
}
