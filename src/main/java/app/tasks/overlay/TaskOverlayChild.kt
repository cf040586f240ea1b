/*
 * Each case wraps its own component, so a when over the child reaches the right one, as
 * TasksScreen does.
 */
package app.tasks.overlay

import app.tasks.ui.TaskComponent
import app.tasks3.TaskUpsertComponent

/** The component shown in the task overlay's slot. */
sealed class TaskOverlayChild {
    class TaskInfo(val component: TaskComponent) : TaskOverlayChild()

    class TaskUpsert(val component: TaskUpsertComponent) : TaskOverlayChild()
}
