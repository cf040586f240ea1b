/*
 * Dagger factory for MediaStoreRepository. Context and scope come from providers, while the
 * dispatcher comes from a new IoContextProvider created on each get().
 */
package app.flow2

import android.content.Context
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class MediaStoreRepositoryProvider(
    val context: Provider<Context>,
    val scope: Provider<CoroutineScope>
) : Factory<MediaStoreRepository> {
    /**
     * The cast requires IoContextProvider.get() to return a CoroutineDispatcher; any other context
     * makes get() throw ClassCastException.
     */
    override fun get(): MediaStoreRepository =
        newInstance(context.get(), scope.get(), IoContextProvider().get() as CoroutineDispatcher)

    companion object {
        fun newInstance(
            context: Context,
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher
        ): MediaStoreRepository = MediaStoreRepository(context, scope, dispatcher)
    }
}
