/*
 * Follows NavigationSetup's push-unless-on-top pattern with its own kind table: 0 pushes a feed
 * entry with showCloseAll true, 1 a SuperGrokArgs entry from a String, and any other value a feed
 * entry with showCloseAll false.
 */
package app.navigation3

import com.arkivanov.decompose.router.stack.StackNavigator
import ai.x.navigation.ImageFeedArgs
import ai.x.navigation.GrokRootNavigationArgs
import ai.x.navigation.SuperGrokArgs
import app.media.post.SeedConfig

class NavigationStackSetup(
    @JvmField val navigator: StackNavigator<GrokRootNavigationArgs>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The kind numbers passed to the filters and to StackChangeCheck do not change behaviour,
     * since each filter applies the same push-unless-on-top rule for any kind and StackChangeCheck
     * ignores both stacks.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val seedConfig = p1 as SeedConfig
                val args = ImageFeedArgs(seedConfig = seedConfig, showCloseAll = true)
                val transformer = TopEntryFilterSeed(args, 1)
                val onComplete = StackChangeCheck(8)
                navigator.navigate(transformer, onComplete)
            }
            1 -> {
                val source = p1 as String
                val args = SuperGrokArgs(source = source)
                val transformer = TopEntryFilter(args, 1)
                val onComplete = StackChangeCheck(11)
                navigator.navigate(transformer, onComplete)
            }
            else -> {
                val seedConfig = p1 as SeedConfig
                val args = ImageFeedArgs(seedConfig = seedConfig, showCloseAll = false)
                val transformer = TopEntryFilterSeed(args, 2)
                val onComplete = StackChangeCheck(13)
                navigator.navigate(transformer, onComplete)
            }
        }
    }
}
