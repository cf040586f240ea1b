package app.chat.ui

import androidx.compose.runtime.MutableState
import chat.AgentMessage
import kotlinx.coroutines.delay

// Publishes the current time once a second, forever, while the message uses deep search
private suspend fun pollingStateJob(state: AgentMessage, flow: Pf.h_2?, resultState: MutableState<Pf.h_2>) {
    // Without deep search or a flow the job returns at once, so nothing is ever published.
    if (state.hasDeepSearch() && flow != null) {
        delay(1000L)
        while (true) {
            // Runs until the coroutine is cancelled; the loop never exits on its own.
            resultState.value = Pf.j_2.a.d()
            delay(1000L)
        }
    }
}
