package app.tasks.overlay

import app.tasks.ui.TaskStore
import app.tasks3.TaskRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import grok.tasks.GrokTask
import host.ActivityHost

class DefaultGrokTaskOverlayComponent(
    componentContext: ComponentContext,
    childFactory: ActivityHost,
    taskStore: TaskStore,
    private val taskRepository: TaskRepository
) : TaskOverlay,
    ComponentContext by componentContext {

    /**
     * This single navigator drives the slot, so at most one overlay (Info or Upsert) is shown at a
     * time.
     */
    internal val slotNavigator = SlotNavigation<TaskOverlayConfig>()

    /**
     * The serializer persists the active config, so both config subclasses must stay registered in
     * the sealed serializer.
     */
    override val childSlot: Value<ChildSlot<TaskOverlayConfig, TaskOverlayChild>> = childSlot(
        source = slotNavigator,
        serializer = TaskOverlayConfig.serializer(),
        handleBackButton = true,
        childFactory = { config: TaskOverlayConfig, childComponentContext: ComponentContext ->
            when (config) {
                is TaskOverlayConfigInfo -> TaskOverlayChild.TaskInfo(
                    component = taskStore.getTaskInfoComponent(
                        task = config.task,
                        componentContext = childComponentContext,
                        navigateToRoot = { slotNavigator.dismiss() },
                        onUpsertClick = { upsert(it) },
                        // A paused or resumed task shows so in the list too, once it reloads.
                        onUpdated = childFactory.refresh,
                    )
                )
                is TaskOverlayConfigUpsert -> TaskOverlayChild.TaskUpsert(
                    component = taskRepository.getTaskUpsertComponent(
                        task = config.task,
                        componentContext = childComponentContext,
                        // A saved task is in the list once it reloads (the list's refresh, handed in as childFactory).
                        navigateBack = { slotNavigator.dismiss(); childFactory.refresh() },
                    )
                )
            }
        },
    )

    /**
     * Activating replaces whatever config is shown, so choosing upsert from Info swaps that screen
     * out instead of stacking on top of it.
     */
    override fun upsert(task: GrokTask?) {
        slotNavigator.activate(TaskOverlayConfigUpsert(task))
    }
}
