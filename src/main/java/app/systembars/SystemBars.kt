/*
 * Changes the window's system bars only while a lifecycle owner is resumed. Both public
 * composables pass SystemBarsWhileResumed a function that changes the insets controller and
 * returns its own undo. The helper applies that function on ON_RESUME, runs the undo on ON_PAUSE,
 * and runs it again from onDispose.
 */
package app.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** While [lifecycleOwner] is resumed the system bars show light icons over the dark lights-out screen. */
@Composable
fun LightsOutSystemBars(lifecycleOwner: LifecycleOwner) {
    SystemBarsWhileResumed(lifecycleOwner) { controller ->
        val lightStatus = controller.isAppearanceLightStatusBars
        val lightNavigation = controller.isAppearanceLightNavigationBars
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
        return@SystemBarsWhileResumed {
            controller.isAppearanceLightStatusBars = lightStatus
            controller.isAppearanceLightNavigationBars = lightNavigation
        }
    }
}

/** While [lifecycleOwner] is resumed the system bars hide; a swipe shows them for a moment. */
@Composable
fun ImmersiveSystemBars(lifecycleOwner: LifecycleOwner) {
    SystemBarsWhileResumed(lifecycleOwner) { controller ->
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // The undo only shows the bars again; the swipe behaviour set above stays on the
        // controller.
        return@SystemBarsWhileResumed { controller.show(WindowInsetsCompat.Type.systemBars()) }
    }
}

/** Applies [apply] to the window's bars on resume and undoes it (with what it returns) on pause and on leaving. */
@Composable
private fun SystemBarsWhileResumed(
    lifecycleOwner: LifecycleOwner,
    apply: (WindowInsetsControllerCompat) -> () -> Unit,
) {
    val activity = LocalContext.current.findActivity() ?: return
    // Keyed on activity and owner, so a change to either disposes this effect first, which removes
    // the old observer and undoes any change.
    DisposableEffect(activity, lifecycleOwner) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        var undo: (() -> Unit)? = null
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && undo == null) {
                undo = apply(controller)
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                undo?.invoke()
                undo = null
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving composition while still resumed restores the bars, because the removed
            // observer will get no ON_PAUSE.
            undo?.invoke()
        }
    }
}

/**
 * Walks ContextWrapper base contexts until it reaches an Activity, or a context that is neither,
 * which gives null; tailrec keeps deep wrapping off the stack.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
