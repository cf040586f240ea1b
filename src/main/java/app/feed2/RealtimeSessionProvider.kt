/*
 * A Factory that builds a PermissionRepository, resolving each injected Provider at call time and
 * passing the results as named constructor arguments.
 */
package app.feed2

import android.content.Context
import app.analytics.Analytics
import app.flow2.MediaStoreRepositoryProvider
import app.permission.AppLifecycle
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

class RealtimeSessionProvider(
  private val appLifecycle: Provider<AppLifecycle>,
  private val context: Provider<Context>,
  private val mediaStoreRepositoryProvider: MediaStoreRepositoryProvider,
  private val grokAnalytics: Provider<Analytics>,
  private val scope: Provider<@JvmSuppressWildcards CoroutineScope>,
) : Factory<PermissionRepository> {

  /**
   * Each call builds a new repository instance, and the media store is fetched again from
   * mediaStoreRepositoryProvider on every call.
   */
  override fun get(): PermissionRepository {
    return PermissionRepository(
      lifecycle = appLifecycle.get(),
      context = context.get(),
      mediaStore = mediaStoreRepositoryProvider.get(),
      analytics = grokAnalytics.get(),
      scope = scope.get(),
    )
  }

  companion object
}
