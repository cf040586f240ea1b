package app.flow2

import android.content.Context
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class MediaStoreRepositoryProvider(
    val context: ne.b_2<Context>,
    val scope: ne.b_2<CoroutineScope>
) : ne.c_2<MediaStoreRepository> {
    /**
     * The dispatcher provider's value is cast to CoroutineDispatcher; a different type fails here
     * with ClassCastException.
     */
    override fun get(): MediaStoreRepository =
        newInstance(context.a, scope.a, AppDispatchers.dispatcherProvider.get() as CoroutineDispatcher)

    companion object {
        fun newInstance(
            context: Context,
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher
        ): MediaStoreRepository = MediaStoreRepository(context, scope, dispatcher)
    }
}
