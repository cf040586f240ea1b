package app.transcript

/**
 * Coroutine Job that refreshes the view model for the given state.
 */
class RefreshJob(
    private val state: TranscriptState,
    private val viewModel: TranscriptViewModel,
) {
    /**
     * Suspends until the view model has refreshed for this state.
     */
    suspend fun run() {
        viewModel.refresh(state)
    }
}
