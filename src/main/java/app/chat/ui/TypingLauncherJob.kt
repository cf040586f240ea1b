package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun typingLauncherJob(previousText: String, scope: CoroutineScope, textState: MutableState<String>, jobState: MutableState<Job?>, visibleTextState: MutableState<Boolean>) {
    // Only a changed text starts a new animation; equal text leaves any running job alone.
    if (textState.value != previousText) {
        // An existing job that is no longer active prevents a new launch
        if (jobState.value != null) {
            val job = jobState.value
            // A launch happens only when no job is stored or the stored job is still active.
            if (job == null || !job.isActive) return
        }
        // The old job is not cancelled here; the new one replaces it in state.
        jobState.value = scope.launch {
            typingAnimationJob(previousText, textState, visibleTextState)
        }
    }
}
