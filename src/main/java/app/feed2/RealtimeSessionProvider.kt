package app.feed2

import android.content.Context
import app.analytics.Analytics
import app.flow2.MediaStoreRepositoryProvider
import app.permission.AppLifecycle
import kotlinx.coroutines.CoroutineScope
import ne.b_2
import ne.c_2
import of.a_2

/**
 * Builds a new PermissionRepository on every get(), resolving each dependency at that moment
 * rather than holding one instance.
 */
class RealtimeSessionProvider(
  private val appLifecycle: a_2<AppLifecycle>,
  private val context: b_2<Context>,
  private val mediaStoreRepositoryProvider: MediaStoreRepositoryProvider,
  private val grokAnalytics: a_2<Analytics>,
  private val scope: a_2<@JvmSuppressWildcards CoroutineScope>,
) : c_2<PermissionRepository> {

  override fun get(): PermissionRepository {
    return PermissionRepository(
      lifecycle = appLifecycle.get(),
      context = context.a,
      mediaStore = mediaStoreRepositoryProvider.get(),
      analytics = grokAnalytics.get(),
      scope = scope.get(),
    )
  }

  companion object
}
