package network

import android.content.Context
import dagger.internal.Factory
import errors.AttachmentMessageUtil
import javax.inject.Provider

/**
 * Each get() call builds a new AttachmentMessageUtil from the current provided Context.
 */
class ContextBoundFactory(private val context: Provider<Context>) : Factory<AttachmentMessageUtil> {
    override fun get(): AttachmentMessageUtil =
        provide(
            context = context.get(),
        )

    companion object {
        fun provide(context: Context): AttachmentMessageUtil = AttachmentMessageUtil(context)
    }
}
