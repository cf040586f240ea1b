package app.camera

import app.provider.CameraProvider
import app.task2.CommunityFilteredTimelineFieldSerializer

class ContextLoader(private val owner: PhotoViewModel) {
    suspend fun load(): Any? {
        // Reads owner.context at call time, so whatever context is current gets used.
        return CommunityFilteredTimelineFieldSerializer.fromContext(CameraProvider.Companion, owner.context)
    }
}
