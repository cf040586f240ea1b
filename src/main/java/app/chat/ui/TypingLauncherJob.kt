package app.chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private fun typingLauncherJob(previousText: String, scope: CoroutineScope, textState: MutableState<String>, jobState: MutableState<Job?>, visibleTextState: MutableState<Boolean>) {
    // Only a changed text starts a new animation; equal text leaves any running job alone.
    if (textState.value != previousText) {
        // An existing job, finished or still active, does not prevent a new launch
        // The old job is not cancelled here; the new one replaces it in state.
        jobState.value = scope.launch {
            typingAnimationJob(previousText, textState, visibleTextState)
        }
    }
}
