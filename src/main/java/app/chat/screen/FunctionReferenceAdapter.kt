/*
 * Maps a no-argument callback onto one of many receiver actions, chosen by the kind fixed at
 * construction. Kind 1 sends pending focus changes: it walks from the active target up through the
 * owners, tells each registered listener it meets its new state, then marks every listener not
 * reached as Inactive and clears the pending sets. Kinds 4 to 6 return Booleans about the current
 * thread, and kind 8 builds a content capture handle on newer platforms. The remaining kinds
 * close, refresh, run or invalidate their receiver.
 */
package app.chat.screen

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import capture.ContentCaptureHandle
import capturecompat.ContentCaptureApi29
import checks.NodeChecks
import delegates.ScreenDelegate
import entries.EntryProvider
import focus.BooleanPreference
import focus.FocusInvalidator
import focus.FocusListenerNode
import focus.FocusNode
import fragments.ScreenFragment
import modifier.ChainNode
import nodes.TailNode
import nodes.findOwner
import registry.EventRegistry
import rendering.RenderHost
import app.customize.Session
import sessions.SessionImpl
import threads.ThreadChecker
import trips.TripController
import validation.Validator
import viewcompat.ContentCaptureApi30

class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val adapter = receiver as FocusHolder
            FocusNode.requestFocus(adapter.focusTarget)
        }
        1 -> {
            val node = receiver as FocusInvalidator
            val snapshot = node.controller
            val backing = snapshot.activeTarget
            val refs = node.pendingTargets
            val diff = node.pendingListeners
            // With no active target, every pending listener is told it is Inactive.
            if (backing == null) {
                val keys = diff.elements
                val bytes = diff.metadata
                val last = bytes.size - 2
                // Scan the set's control bytes, eight slots per word, for occupied entries
                if (last >= 0) {
                    var idx = 0
                    while (true) {
                        var block = bytes[idx]
                        if ((block.inv() shl 7) and block and -9187201950435737472L != -9187201950435737472L) {
                            val sub = 8 - ((idx - last).inv() ushr 31)
                            for (k in 0 until sub) {
                                if ((block and 255L) < 128L) {
                                    (keys[(idx shl 3) + k] as FocusListenerNode).onFocusChanged(BooleanPreference.Inactive)
                                }
                                block = block shr 8
                            }
                            if (sub != 8) break
                        }
                        if (idx == last) break
                        idx++
                    }
                }
            } else {
                // A detached target notifies no listeners, but the reset check and the clearing
                // below still run.
                if (backing.attached) {
                    // A target that is itself pending is invalidated before its state is read.
                    if (refs.contains(backing)) backing.invalidateFocus()
                    val pref = backing.currentState()
                    // The ancestor walk requires the target's node to be attached, which is a
                    // separate check from the target's own attached flag.
                    if (!backing.node.attached) NodeChecks.fail("visitAncestors called on an unattached node")
                    var cursor: ChainNode? = backing.node
                    var ancestor = findOwner(backing)
                    var depth = 0
                    while (ancestor != null) {
                        val coordinator = ancestor.chain.head as ChainNode
                        // An owner whose aggregate kinds share no bit with the mask is skipped
                        // whole, without walking its nodes.
                        if ((coordinator.aggregateKindSet and 5120) != 0) {
                            while (cursor != null) {
                                val mask = cursor.kindSet
                                if ((mask and 5120) != 0) {
                                    // depth counts how many nodes with the 1024 bit have been
                                    // passed from the target upward; listeners at depth 0 or 1 get
                                    // the target's own state and higher ones get ActiveParent, so
                                    // a listener above two such nodes reads ActiveParent.
                                    if ((mask and 1024) != 0) depth++
                                    if (cursor is FocusListenerNode) {
                                        if (diff.contains(cursor)) {
                                            if (depth <= 1) {
                                                cursor.onFocusChanged(pref)
                                            } else {
                                                cursor.onFocusChanged(BooleanPreference.ActiveParent)
                                            }
                                            // Removing each notified listener leaves in diff only
                                            // the listeners the walk never reached, which the scan
                                            // below marks Inactive; a listener met twice is
                                            // notified once.
                                            diff.remove(cursor)
                                        }
                                    }
                                }
                                cursor = cursor.parent
                            }
                        }
                        ancestor = ancestor.parentOwner()
                        // The walk through the next owner starts at its tail node and climbs
                        // through parent links.
                        cursor = ancestor?.chain?.tail as TailNode?
                    }
                    val keys = diff.elements
                    val bytes = diff.metadata
                    val last = bytes.size - 2
                    if (last >= 0) {
                        var idx = 0
                        while (true) {
                            var block = bytes[idx]
                            if ((block.inv() shl 7) and block and -9187201950435737472L != -9187201950435737472L) {
                                val sub = 8 - ((idx - last).inv() ushr 31)
                                for (k in 0 until sub) {
                                    if ((block and 255L) < 128L) {
                                        (keys[(idx shl 3) + k] as FocusListenerNode).onFocusChanged(BooleanPreference.Inactive)
                                    }
                                    block = block shr 8
                                }
                                if (sub != 8) break
                            }
                            if (idx == last) break
                            idx++
                        }
                    }
                }
            }
            // Focus is reset when nothing is active, or when the root target ended up Inactive.
            if (snapshot.activeTarget == null || snapshot.rootTarget.currentState() == BooleanPreference.Inactive) {
                snapshot.resetFocus()
            }
            // Both pending sets and the scheduled flag are reset on every path, including the one
            // for a detached target.
            refs.clear()
            diff.clear()
            node.scheduled = false
            Unit
        }
        2 -> {
            val activity = receiver as ComponentActivity
            // Returns the activity's configuration-change flag as the result.
            activity.isChangingConfigurations()
        }
        3 -> {
            val registry = receiver as EventRegistry
            val credential = registry.connection
            credential?.getListener()?.release()
            registry.connection = null
            Unit
        }
        4 -> {
            val key = ThreadChecker.currentThreadName()
            // True only on threads whose name starts with this prefix, compared case-sensitively;
            // kind 5 does the same with another prefix.
            key.startsWith("Firebase Background Thread #", false)
        }
        5 -> {
            val key = ThreadChecker.currentThreadName()
            key.startsWith("Firebase Blocking Thread #", false)
        }
        6 -> {
            // True on any thread other than the main looper's thread.
            !Looper.getMainLooper().isCurrentThread()
        }
        7 -> {
            val validator = receiver as Validator
            validator.validate()
        }
        8 -> {
            val view = receiver as View
            // Enabling needs API 30 and the session lookup needs API 29; the result is null below
            // 29 or when the view has no session.
            if (Build.VERSION.SDK_INT >= 30) {
                ContentCaptureApi30.enable(view)
            }
            val hierarchy = if (Build.VERSION.SDK_INT >= 29) {
                val internalContentCaptureSession = ContentCaptureApi29.sessionOf(view)
                if (internalContentCaptureSession != null) {
                    ContentCaptureHandle(internalContentCaptureSession, view)
                } else {
                    null
                }
            } else {
                null
            }
            hierarchy
        }
        9 -> {
            val fragment = receiver as ScreenFragment
            fragment.close()
            Unit
        }
        10 -> {
            val delegate = receiver as ScreenDelegate
            delegate.close()
            Unit
        }
        11 -> {
            val runnable = receiver as Function0<*>
            runnable.invoke()
            Unit
        }
        12 -> {
            val runnable = receiver as Function0<*>
            runnable.invoke()
            Unit
        }
        13 -> {
            val entryProvider = receiver as EntryProvider
            entryProvider.refresh()
            Unit
        }
        14 -> {
            val trip = receiver as TripController
            trip.update()
            Unit
        }
        15 -> {
            val session = receiver as Session
            (session as SessionImpl).end()
            Unit
        }
        16 -> {
            val composer = receiver as RenderHost
            composer.invalidate()
            Unit
        }
        else -> {
            val composer = receiver as RenderHost
            composer.invalidate()
            Unit
        }
    }
}
