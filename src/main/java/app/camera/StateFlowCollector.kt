/*
 * Waits for the frame upload config, then collects its status flow into a serializer.
 */
package app.camera

class StateFlowCollector(private val owner: PhotoViewModel) {
    suspend fun collect() {
        owner.loadJob.await().status.collect(ClientEventInfoSerializer(owner, 2))
    }
}
