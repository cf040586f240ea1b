/*
 * Builds AttachmentUploader instances for Dagger by resolving each injected Provider on every get
 * call and passing in the dispatcher from a new IoContextProvider.
 */
package app.capture

import android.content.Context
import app.analytics.Analytics
import app.providers.IoContextProvider
import coil3.ImageLoader
import dagger.internal.Factory
import fileupload.ImageProcessor
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class AttachmentUploaderProvider(
    private val context: Provider<Context>,
    private val imageLoader: Provider<ImageLoader>,
    private val fileUploadRepository: Provider<ImageProcessor>,
    private val grokAnalytics: Provider<Analytics>,
    private val scope: Provider<CoroutineScope>

) : Factory<AttachmentUploader> {
    /**
     * Each call yields a new uploader with its own state and job list, so code that must see the
     * same uploads has to keep one instance.
     */
    override fun get(): AttachmentUploader {
        // The dispatcher is the shared IO dispatcher and is not injected, so callers
        // cannot swap it through this provider. Tests can pass one to newInstance directly.
        return Companion.newInstance(
            context.get(),
            imageLoader.get(),
            fileUploadRepository.get(),
            grokAnalytics.get(),
            IoContextProvider().get(),
            scope.get()
        )
    }

    companion object {
        /**
         * A plain constructor call that takes every dependency directly, dispatcher included,
         * without going through Providers.
         */
        fun newInstance(
            context: Context,
            imageLoader: ImageLoader,
            fileUploadRepository: ImageProcessor,
            grokAnalytics: Analytics,
            dispatcher: CoroutineDispatcher,
            scope: CoroutineScope
        ): AttachmentUploader {
            return AttachmentUploader(context, imageLoader, fileUploadRepository, grokAnalytics, dispatcher, scope)
        }
    }
}
