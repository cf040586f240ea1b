package app.flow2

import kotlinx.coroutines.withContext

/**
 * 图片状态更新器
 * 功能: 在 dispatcher 上查询 MediaStore, 将 MediaContentImage 列表写入 imagesState
 */
class AlbumStateUpdater(
    private val repository: MediaStoreRepository
) {
    suspend fun update() {
        // The query runs on the repository dispatcher and replaces imagesState with its result.
        repository.imagesState.value =
            withContext(repository.dispatcher) {
                MediaStoreImageQuery(repository).query()
            }
    }
}
