package app.transcript

/**
 * Repeatedly waits for the next event in the initial pass and stores in the view model's
 * state whether that event is not done.
 *
 * @param viewModel The TranscriptViewModel whose state is updated
 */
class StateFlowCollectJob(
    private val viewModel: TranscriptViewModel,
) {
    /**
     * Never returns normally; the loop ends only when the coroutine is cancelled or next throws.
     * The state holds true while the latest event is not done.
     */
    suspend fun run(subscription: Subscription) {
        while (true) {
            val event = subscription.next(SubscriptionState.Initial)
            viewModel.state.value = !isDone(event)
        }
    }
}
