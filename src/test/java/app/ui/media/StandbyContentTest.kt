/*
 * Builds the media library destination's child through StandbyChildHelperFactory, as the root
 * graph does, and draws its content in a bare activity under the LIGHTS_OUT theme. It then walks
 * the unmerged Compose semantics tree for progress information. An indeterminate progress
 * indicator must be among what it finds, which is the loading placeholder.
 */
package app.ui.media

import ai.x.navigation.MediaLibraryArgs
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import children.StandbyChildHelperFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import dagger.internal.InstanceFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standby.StandbyComponentFactoryImpl
import app.theme.AppTheme
import theme.Theme

@RunWith(RobolectricTestRunner::class)
class StandbyContentTest {
    /**
     * Collects ProgressBarRangeInfo from the node and all of its descendants, depth first. An
     * empty list means no progress indicator is shown.
     */
    private fun progress(node: SemanticsNode): List<ProgressBarRangeInfo> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)) + node.children.flatMap { progress(it) }

    @Test
    fun aDestinationNotYetBuiltShowsTheLoadingPlaceholder() {
        // As the root graph makes the child of the media library's destination.
        val helper = StandbyChildHelperFactory(InstanceFactory.create(StandbyComponentFactoryImpl())).get()
        val child = helper.create(MediaLibraryArgs(), DefaultComponentContext(LifecycleRegistry()), StackNavigation())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The spinner turns for ever: frames run only when the clock moves, so idling ends.
        ShadowChoreographer.setPaused(true)
        activity.setContent { AppTheme(Theme.LIGHTS_OUT) { child.content(Modifier) } }
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the ComposeView, and its first child is the Compose
        // root view. That root's unmerged semantics keep each node's own properties.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val shown = progress((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // The collected list is the failure message, so a miss shows what was found instead.
        assertTrue(shown.toString(), ProgressBarRangeInfo.Indeterminate in shown)
    }
}
