package app.gating

class ResolveAddressTask(
    private val owner: MediaActionHandler,
    private val region: String,
    private val address: String?,
) {

    /**
     * Delegates the download to the owner's video download controller for this region and address.
     */
    suspend fun resolve() =
        owner.videoDownloadController.downloadVideo(
            region,
            address,
        )
}
