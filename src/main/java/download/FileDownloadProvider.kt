/*
 * A Dagger factory that builds a new DownloadConfig on each get, using the context provided at
 * that moment.
 */
package download

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

class FileDownloadProvider(private val context: Provider<Context>) : Factory<DownloadConfig> {
    override fun get(): DownloadConfig = DownloadConfig(context.get())
}
