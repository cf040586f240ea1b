package app.transcript

/**
 * Coroutine Job that applies the view model's filter for the given state.
 */
class ApplyFilterJob(
    private val state: TranscriptState,
    private val viewModel: TranscriptViewModel,
    private val force: Boolean,
) {
    /**
     * The force flag is passed through unchanged to the view model's filter.
     */
    suspend fun run() {
        TranscriptViewModel.applyFilter(viewModel, state, force)
    }
}
