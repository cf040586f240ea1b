/*
 * Starts the feed over by calling fetchLatest on the controller's repository.
 */
package app.feed2

class RefreshFlowCoroutine(
    private val controller: FeedController
) {
    suspend operator fun invoke() {
        controller.repository.fetchLatest()
    }
}
