/*
 * Builds a new ImageCacheStore on each get() from the current Context and a freshly constructed
 * IoContextProvider's value.
 */
package app.imagefeed

import android.content.Context
import app.providers.IoContextProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ImageServiceProvider @Inject constructor(
    private val contextProvider: Provider<Context>
) : Provider<ImageCacheStore> {
    override fun get(): ImageCacheStore {
        return ImageCacheStore(contextProvider.get(), IoContextProvider().get())
    }
}
