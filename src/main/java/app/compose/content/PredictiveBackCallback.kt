/*
 * Runs a predictive back gesture: onBackStarted only stores its event, and the first progress
 * event after it builds a DemuxAnimation, publishes an enter and exit transition pair through
 * setItems, then animates the stored event. Later progress events only advance that animation. A
 * press runs the three animate steps, then publishes a plan built from the head and tail of
 * stack.b and calls onDone. A cancel runs the three reset steps and republishes a plan of the
 * unchanged stack.
 */
package app.compose.content

import app.animation.runAnimations
import app.back.BackEvent
import app.back.Subscription2
import app.items.toTransitionMap
import app.stack.AttachmentContextSerializer
import app.transition.TransitionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.demux.DemuxAnimation

private class PredictiveBackCallback(
    private val planner: CallToActionTileContentSerializer,
    private val stack: AttachmentContextSerializer,
    private val scope: CoroutineScope,
    private val hooks: ImageResponseCompanion,
    private val setItems: (LinkedHashMap<Any?, Any?>) -> Unit,
) : Subscription2(0, true) {
    /**
     * Null until the first progress event, and null again after a press or cancel finishes.
     */
    private var animation: DemuxAnimation? = null

    /**
     * Cleared once used, and on press or cancel, so a stale start event never builds an animation.
     */
    private var pendingEvent: BackEvent? = null

    override fun onBackStarted(backEvent: BackEvent) {
        pendingEvent = backEvent
    }

    override fun onBackProgressed(backEvent: BackEvent) {
        // The first progress event after a start builds the animation and the transition items
        pendingEvent?.let { initial ->
            pendingEvent = null
            val targetScreen = hooks.resolveScreen(initial)
            val anim = DemuxAnimation(targetScreen)
            animation = anim

            val from = stack.a
            val stackAppState = stack.b.first()

            // The entering item gets index 0 and the exiting item index 1; if targetScreen is
            // null, both get a null platformContext.
            val transitions =
                arrayOf(
                    planner.transition(
                        from = stackAppState,
                        type = TransitionType.ENTER_BACK,
                        controller = anim.backController,
                        other = from,
                        animateEntry = true,
                        platformContext = targetScreen?.let { RootViewModel(StatsigFeatureGates(it, 0)) },
                    ),
                    planner.transition(
                        from = from,
                        type = TransitionType.EXIT_FRONT,
                        controller = anim.frontController,
                        other = stackAppState,
                        animateEntry = true,
                        platformContext = targetScreen?.let { RootViewModel(StatsigFeatureGates(it, 1)) },
                    ),
                ).toTransitionMap()
            setItems(transitions)

            // The stored start event is animated first, in its own coroutine.
            scope.launch { anim.animate(initial) }
        }
        // Before any started gesture, animation is null and this event is ignored.
        scope.launch { animation?.animate(backEvent) }
    }

    override fun onBackPressed() {
        pendingEvent = null
        scope.launch {
            // A press with no animation calls only onDone and leaves the items unchanged.
            val anim = animation ?: run {
                hooks.onDone()
                return@launch
            }

            runAnimations(
                { anim.animateBackground() },
                { anim.animateForeground() },
                { anim.animateOverlay() },
            )
            animation = null

            val backStack = stack.b
            val pane =
                planner.plan(
                    AttachmentContextSerializer(backStack.first(), backStack.drop(1)),
                    null,
                )
            setItems(pane)

            hooks.onDone()
        }
    }

    override fun onBackCancelled() {
        pendingEvent = null
        scope.launch {
            // A cancel with no animation does nothing and does not call onDone.
            val anim = animation ?: return@launch
            runAnimations(
                { anim.resetBackground() },
                { anim.resetForeground() },
                { anim.resetOverlay() },
            )
            animation = null

            val pane = planner.plan(stack, null)
            setItems(pane)
        }
    }
}
