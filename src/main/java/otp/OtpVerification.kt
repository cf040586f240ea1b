package otp

import app.tasks.overlay.TaskOverlay
import app.tasks.overlay.TaskOverlayChild
import app.tasks.overlay.TaskOverlayConfig
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import grok.tasks.GrokTask

/** TaskStateStub's task overlay (its [kind] 3): it opens nothing, its slot stays empty. */
class OtpVerification(val kind: Int) : TaskOverlay {
    override val childSlot: Value<ChildSlot<TaskOverlayConfig, TaskOverlayChild>> = MutableValue(ChildSlot())

    override fun upsert(task: GrokTask?) {}
}
