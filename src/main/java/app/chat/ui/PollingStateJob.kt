package app.chat.ui

import androidx.compose.runtime.MutableState
import chat.AgentMessage
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.delay

// Publishes the current time once a second, forever, while the message uses deep search
@OptIn(ExperimentalTime::class)
private suspend fun pollingStateJob(state: AgentMessage, flow: Instant?, resultState: MutableState<Instant>) {
    // Without deep search or a flow the job returns at once, so nothing is ever published.
    if (state.hasDeepSearch() && flow != null) {
        delay(1000L)
        while (true) {
            // Runs until the coroutine is cancelled; the loop never exits on its own.
            resultState.value = Clock.System.now()
            delay(1000L)
        }
    }
}
