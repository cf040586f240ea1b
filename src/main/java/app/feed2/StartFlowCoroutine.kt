/*
 * Requests more images by calling refresh on the controller's repository.
 */
package app.feed2

class StartFlowCoroutine(
    private val controller: FeedController
) {
    suspend operator fun invoke() {
        controller.repository.refresh()
    }
}
