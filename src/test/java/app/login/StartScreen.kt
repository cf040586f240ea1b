/*
 * Helpers for Robolectric tests that start GrokActivity as a device would and act on its Compose
 * screen. FromTheStart resets library state around each test. startActivity and finish bracket the
 * activity's life. awaitValue advances the main looper and applies snapshot writes until a
 * condition yields a value. The semantics readers take the screen's root or every window's roots,
 * collect texts and find the innermost matching node, which fingerTap or click then acts on. Tests
 * are expected to use the rule, start the activity, await, act, and call finish so that no queued
 * main-thread work reaches the next test.
 */
package app.login

import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.provider.FirebaseInitProvider
import java.nio.ShortBuffer
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowChoreographer

// The started activity's screen as the user sees it (the Compose semantics tree), for the tests that run from the start.

/**
 * The class set-up of a test that runs the app as it starts on a device (a rule declared after the stand-ins it stops):
 * Firebase started by its content provider, and a default handler for uncaught exceptions (Mixpanel's crash handler,
 * GrokAnalytics, exits the process on an uncaught exception when none is set). After each test the frame clock runs again
 * if the test paused it (ShadowChoreographer.setPaused(true), so that idling ends while an endless animation or a popup
 * that follows its anchor is on the screen): a frame still due on a paused clock would stay scheduled in the next test's
 * choreographer, which then draws no more. Then [stop] ends what the test started (its activity, its stand-ins).
 * Before each test, what an earlier test's application left in library statics is forgotten, as a new process would:
 * FileProvider's roots (kept by authority; Robolectric gives each test a data folder of its own, so a file shared now would
 * lie outside them) and the WorkManager (made with the earlier application's workers, graph and stand-ins). Compose's
 * main-thread dispatcher (AndroidUiDispatcher.Main, made once a JVM) runs again: work dispatched to it after an earlier
 * test's last idle (an image loaded late) lost its handler message and frame callback with that test's looper, and it posts
 * none while it counts them pending: no later window of the JVM composed again.
 * With native graphics, the native runtime's JNI classes are looked up here, on the main thread, as Android does at the
 * process's start: Robolectric looks them up on their first use, and two pictures decoded at once on the image loader's
 * threads (ImageDecoder from a file descriptor) race in that lookup, one thread's JNIEnv used on the other (the JVM aborts:
 * "Class not found: java/nio/FloatBuffer", or hangs short of a safepoint).
 */
class FromTheStart(private val stop: () -> Unit = {}) : ExternalResource() {
    // Runs when the rule is constructed, which JUnit does for each test's new instance, so every
    // reset below happens before each test.
    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
        // Sets a handler only when none is set, so a handler installed elsewhere stays in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Both the delegate and the static default instance are cleared, so the next lookup cannot
        // return the earlier test's WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // The dispatcher is the ContinuationInterceptor element of AndroidUiDispatcher.Main's
        // context.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as CoroutineDispatcher
        // While either flag is true the dispatcher posts no new handler message or frame callback,
        // so both are reset by reflection.
        for (pending in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            ui.javaClass.getDeclaredField(pending).apply { isAccessible = true }.setBoolean(ui, false)
        }
        // An empty task dispatched after the reset makes the dispatcher schedule fresh work on
        // this test's looper.
        ui.dispatch(EmptyCoroutineContext) {}
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE)
            // A 1x1 ARGB_8888 bitmap holds 4 bytes and a 2-element ShortBuffer holds 4 bytes, so
            // the copy succeeds while forcing the native buffer-class lookups onto the main
            // thread.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ShortBuffer.allocate(2))
    }

    override fun after() {
        if (ShadowChoreographer.isPaused()) {
            ShadowChoreographer.setPaused(false)
            // 100 ms of looper time lets the frame that was due on the paused clock run before
            // teardown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // Runs only after the clock has been restored, so stopping the activity does not leave a
        // frame behind.
        stop()
    }
}

/** GrokActivity started for [intent] as Android starts it (created, started, shown). */
internal fun startActivity(intent: Intent): ActivityController<GrokActivity> =
    Robolectric.buildActivity(GrokActivity::class.java, intent).create().start().visible()

/**
 * Ends the activity and runs what its screen left queued on the main thread: Compose's main dispatcher outlives the test,
 * and work left in it would stall the next test's screens.
 */
internal fun finish(controller: ActivityController<GrokActivity>) {
    // Stop before destroy, the order Android uses.
    controller.stop().destroy()
    // Applies snapshot writes made during teardown, so any recomposition they schedule runs within
    // the idle below.
    Snapshot.sendApplyNotifications()
    // Two seconds of looper time also flushes delayed tasks, not just immediate ones.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

/**
 * Same wait with a generic message for a timeout.
 */
internal fun <T : Any> awaitValue(get: () -> T?): T = awaitValue({ "timed out" }, get)

/** Runs the main looper until [get] gives a value; [timedOut] says, after a minute, what the test waited on. */
internal fun <T : Any> awaitValue(timedOut: () -> String, get: () -> T?): T {
    // A wall-clock deadline, because idleFor only moves the looper's fake clock and could not end
    // the loop on its own.
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        // State written outside composition is applied (as Compose's test rule does while it waits), and the main
        // looper's clock moves on, so frames (recomposition) and delayed tasks run.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        get()?.let { return it }
        // check throws IllegalStateException with the timedOut text once a real minute has passed.
        check(System.currentTimeMillis() < end, timedOut)
        // A real pause lets work on other threads, such as I/O, progress between looper idles.
        Thread.sleep(20)
    }
}

/**
 * Unit stands for "done", since awaitValue waits for any non-null value.
 */
internal fun awaitUntil(done: () -> Boolean) { awaitValue { if (done()) Unit else null } }

internal fun root(activity: GrokActivity): SemanticsNode {
    // The activity's ComposeView is the first child of the content frame; the cast fails if the
    // content is not Compose.
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    // The unmerged tree keeps each node's own texts and actions instead of folding them into
    // parents.
    return (content.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
}

/**
 * The screen laid out first, as Compose's test rule lays it out while it waits: Robolectric draws no frames, so a change
 * that only asks for a new frame (a page's content replaced inside the pager) is measured, and a Scaffold's content
 * composed, only when laid out.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun laidOut(activity: GrokActivity): SemanticsNode {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    (content.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
    return root(activity)
}

/** The Compose roots of every window: the activity's and a popup's, a menu's or a sheet's. */
internal fun windowRoots(): List<SemanticsNode> {
    // WindowManagerGlobal is reached by reflection, and its mViews list holds the root view of
    // every window.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    // toList copies the list before it is walked.
    return views.toList().flatMap(::composeRoots)
}

/**
 * Each branch stops at its first ViewRootForTest, so every window's Compose root is taken once.
 */
private fun composeRoots(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

internal fun texts(activity: GrokActivity): List<String> = texts(root(activity))

/**
 * Depth-first: a node's own texts come first, then its children's in order.
 */
internal fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/**
 * Children are searched before the node itself, so the deepest match wins; a clickable button
 * inside a clickable card that both hold the label returns the button.
 */
internal fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    node.children.firstNotNullOfOrNull { find(it, match) } ?: node.takeIf(match)

/** A finger's tap at [node]'s place in the window: a press and a release dispatched to the activity's window. */
internal fun fingerTap(activity: GrokActivity, node: SemanticsNode) {
    // The point tapped is the centre of the node's bounds in window coordinates.
    val at = node.boundsInWindow.center
    val time = SystemClock.uptimeMillis()
    // Down and up share one timestamp, so the pair reads as a tap and not a long press.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
    }
}

/** Taps the clickable node that holds [label]. */
internal fun click(activity: GrokActivity, label: String) {
    // Invokes the OnClick action directly instead of touching the screen. The label may sit in a
    // descendant's text, and !! fails the test when no clickable node holds it.
    find(root(activity)) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) }!!
        .config[SemanticsActions.OnClick].action!!.invoke()
}
