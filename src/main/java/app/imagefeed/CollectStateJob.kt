/*
 * Feeds each message from the store's image generator into an ImageResponseCollector built on the
 * same store.
 */
package app.imagefeed

class CollectStateJob(
    private val store: ImageFeedRepository
) {
    suspend fun run() {
        with(store) {
            imageGenerator.messageFlow.collect(ImageResponseCollector(store, 3))
        }
    }
}
