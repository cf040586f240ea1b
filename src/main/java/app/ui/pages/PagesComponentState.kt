package app.ui.pages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The pager's pages, one a configuration: the scheduled tasks (the tasks component's TasksPage). */
@Serializable
@SerialName("ai.x.grok.tasks.tasks.GrokTasksComponent.TasksPage")
enum class PagesComponentState {
    ACTIVE,
}
