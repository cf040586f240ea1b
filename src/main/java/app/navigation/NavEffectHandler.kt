/*
 * Kind 0 builds the child for a root navigation state from a RootNavState and a ComponentContext,
 * with target as the ActivityPermissionsHost and captured as the LaunchState. Loading maps to
 * LoadingChild. For Loaded, it tracks deep-link analytics, settles the pending deep link from the
 * launch state or the install referrer, and reuses or rebuilds the retained RootComponent kept in
 * the host's ComponentCache. It then returns CreatedComponents. Any other kind throws
 * IllegalArgumentException.
 */
package app.navigation

import app.analytics.AnalyticsEvent
import ai.x.navigation.GrokDeepLink
import app.di.GrokComponentHolder
import app.di.RootComponent
import app.launch.LaunchState
import app.referrer.deepLinkFromReferrer
import app.root.RootRouter
import app.startup.Initializers
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Two-argument function whose [kind] selects what it does with [target] and [captured].
 */
class NavEffectHandler(
    val kind: Int,
    val target: Any?,
    val captured: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // Builds the child for a root navigation state.
                val args = first as RootNavState
                val ctx = second as ComponentContext
                val host = target as ActivityPermissionsHost
                when (args) {
                    is Loading -> LoadingChild

                    is Loaded -> {
                        // captured is cast only for Loaded, so Loading never touches it.
                        val launchState = captured as LaunchState
                        val deepLink = launchState.deepLink
                        val analytics = host.grokAnalytics
                        if (deepLink != null) {
                            if (deepLink is GrokDeepLink.Voice) {
                                // Only Voice and Imagine links are tracked; any other deep link
                                // passes through without an event.
                                analytics.get().track(AnalyticsEvent.VOICE_MODE_NOTIFICATION_TAP)
                            } else if (deepLink is GrokDeepLink.Imagine) {
                                val action = when (deepLink) {
                                    is GrokDeepLink.Imagine.VideoFromImage -> "video_from_image"
                                    is GrokDeepLink.Imagine.OpenPost -> "open_post"
                                    // Landing sends the literal string "null" as the action, not a
                                    // missing value.
                                    GrokDeepLink.Imagine.Landing -> "null"
                                }
                                analytics.get().track(
                                    AnalyticsEvent.IMAGE_FEED_DEEP_LINK,
                                    mapOf("action" to action)
                                )
                            }
                        }
                        // The referrer is consulted only when the launch brought no deep link. For
                        // example, a Voice link together with a referrer ignores the referrer and
                        // does not track it.
                        if (launchState.deepLink == null) {
                            val installReferrer = args.installReferrer
                            // Without a referrer, the deep link is set to null and stays null.
                            launchState.deepLink =
                                if (installReferrer != null) deepLinkFromReferrer(installReferrer) else null
                            if (installReferrer != null) {
                                analytics.get().track(AnalyticsEvent.ANDROID_INSTALL_REFERRER, installReferrer)
                            }
                        }
                        // The pending deep link is handed to the root component only once.
                        val pendingDeepLink = launchState.deepLink
                        if (pendingDeepLink != null) {
                            // The local pendingDeepLink keeps the value for this call, while later
                            // invocations, such as recreating the child, see null.
                            launchState.deepLink = null
                        }
                        val userComponent = host.userComponentProvider.getUserComponent(args.userId)
                        val cache = host.componentCache
                        // A change of user is detected by comparing against the cached user
                        // component, so rebuilding the child for the same user keeps the retained
                        // component.
                        if (userComponent != cache.userComponent) {
                            // Another user: drop the components built for the previous one.
                            cache.userComponent = userComponent
                            val previous = cache.retainedComponent
                            if (previous != null) {
                                val scope: CoroutineScope? = previous.coroutineScope.get()
                                // The previous retained component's scope is cancelled so its work
                                // stops before it is replaced; a null scope is skipped.
                                scope?.cancel()
                            }
                            cache.retainedComponent = null
                        }
                        var retainedComponent = cache.retainedComponent
                        // This is null on the first build and right after a user switch, and is
                        // reused otherwise.
                        if (retainedComponent == null) {
                            retainedComponent = RootComponent(
                                userComponent.parentComponent,
                                userComponent.self,
                                host.activityOwner,
                                host.permissionRequester,
                            )
                            cache.retainedComponent = retainedComponent
                            for (initializer in (retainedComponent.activityObservers.get() as Initializers).items) {
                                // Each initializer is forced once per new retained component, for
                                // its side effects; the result is discarded.
                                initializer.get()
                            }
                        }
                        val router = retainedComponent.rootContentFactory.get().rootScreenProvider.get() as RootRouter
                        // A new holder is made on every call with the current context and deep
                        // link, even when the retained component is reused.
                        val rootComponent = GrokComponentHolder(ctx, pendingDeepLink, router)
                        CreatedComponents(rootComponent, userComponent, retainedComponent)
                    }
                }
            }

            // Kinds 1 and 2 (Compose's layout measure and text field menu lambdas, merged here by the shrinker) and the
            // last kind (a screen component lambda whose classes exist nowhere and that nothing makes) are left out.
            else -> throw IllegalArgumentException("NavEffectHandler kind $kind")
        }
    }
}
