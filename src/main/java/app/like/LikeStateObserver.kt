package app.like

/**
 * Loads the persisted like state into the repository's local store.
 */
class LikeStateObserver(
    private val repository: GrokMediaLikeRepository,
) {
    /**
     * Suspends until the local store has finished loading its persisted likes.
     */
    suspend operator fun invoke() {
        repository.localStore.load()
    }
}
