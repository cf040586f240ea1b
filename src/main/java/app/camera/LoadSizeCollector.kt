package app.camera

class LoadSizeCollector(private val owner: PhotoViewModel) {
    suspend fun collect(): CameraSetup {
        // Start is read before end, matching CameraSetup's argument order.
        val sf = owner.lifecycle.k()
        val ef = owner.lifecycle.j()
        val startOffset = sf.toInt()
        val endOffset = ef.toInt()
        return CameraSetup(startOffset, endOffset)
    }
}
