/*
 * Holds the gallery image list as a StateFlow, plus a ContentObserver that refreshes it. The
 * change callback, updateThumbnails and reload all run the same MediaStoreImageQuery on dispatcher
 * and overwrite imagesState. unregisterObserver detaches the observer only while registered is
 * true.
 */
package app.flow2

import android.content.Context
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.models.MediaContentImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 图片状态仓库
 * 功能: 持有图片列表的 MutableStateFlow 与系统图库 ContentObserver
 */
class MediaStoreRepository(
    val context: Context,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
) {
    /** 图片列表状态 */
    val imagesState = MutableStateFlow(emptyList<MediaContentImage>())

    /**
     * 系统图库内容变更观察者
     * 回调在主线程 Handler 上执行
     */
    val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // Each notification launches a separate coroutine in scope, so several queries can
        // overlap, and the last one to finish sets imagesState.
        override fun onChange(selfChange: Boolean) {
            scope.launch { AlbumStateUpdater(this@MediaStoreRepository).update() }
        }
    }

    suspend fun updateThumbnails() = ThumbnailsStateUpdater(this).update()

    suspend fun reload() = AlbumStateUpdater(this).update()

    /** 观察者是否处于已注册状态 */
    val registered = AtomicBoolean(false)

    /**
     * 注销 ContentObserver: 防止重复注销
     * 仅在已注册后执行, 通过 AtomicBoolean getAndSet 保证幂等
     */
    fun unregisterObserver() {
        // Of two concurrent callers, only the one that reads true reaches
        // unregisterContentObserver.
        if (!registered.getAndSet(false)) return
        context.contentResolver.unregisterContentObserver(contentObserver)
    }

    /**
     * contentUri is computed once, when the companion is first used, and is shared by the query
     * and every per-image URI.
     */
    companion object {
        /** 图库 URI: Android 10+ 使用 external 卷的 URI, 否则使用传统外部存储 URI */
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
    }
}
