package app.capture

import android.content.Context
import app.analytics.Analytics
import deps.LazyProvider
import di.ContextProvider
import di.Factory
import dispatchers.DispatcherFactory
import fileupload.FileUploadRepository
import imageloader.ApiClient
import inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Factory that resolves each dependency at get() time, so every call builds a new
 * AttachmentUploader with its own state and job list.
 */
class AttachmentUploaderProvider(
    private val context: ContextProvider<Context>,
    private val imageLoader: LazyProvider<ApiClient>,
    private val fileUploadRepository: Provider<FileUploadRepository>,
    private val grokAnalytics: Provider<Analytics>,
    private val scope: ContextProvider<CoroutineScope>

) : Factory<AttachmentUploader> {
    override fun get(): AttachmentUploader {
        // The dispatcher comes from the shared DispatcherFactory and is not injected, so callers
        // cannot swap it through this provider. Tests can pass one to newInstance directly.
        return Companion.newInstance(
            context.get(),
            imageLoader.get(),
            fileUploadRepository.get(),
            grokAnalytics.get(),
            DispatcherFactory.instance.get(),
            scope.get()
        )
    }

    companion object {
        /**
         * Direct construction path with explicit arguments, used by get() and usable without
         * providers.
         */
        fun newInstance(
            context: Context,
            imageLoader: ApiClient,
            fileUploadRepository: FileUploadRepository,
            grokAnalytics: Analytics,
            dispatcher: CoroutineDispatcher,
            scope: CoroutineScope
        ): AttachmentUploader {
            return AttachmentUploader(context, imageLoader, fileUploadRepository, grokAnalytics, dispatcher, scope)
        }
    }
}
