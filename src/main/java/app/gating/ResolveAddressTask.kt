package app.gating

class ResolveAddressTask(
    private val owner: MediaActionHandler,
    private val region: String,
    private val address: String?,
) {

    /**
     * Delegates the download to the owner's download context for this region and address.
     */
    suspend fun resolve() =
        owner.downloadContext.downloadVideo(
            region,
            address,
        )
}
