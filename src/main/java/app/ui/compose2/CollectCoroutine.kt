/*
 * Builds a coroutine body that collects the controller's interaction stream into a
 * TrackingCollector, which gets a fresh ItemTracker, the value 5 and the controller. The body
 * suspends in collect until the flow ends or the scope is cancelled.
 */
package app.ui.compose2

import collectors.TrackingCollector
import items.ItemTracker
import kotlinx.coroutines.CoroutineScope

fun FeedbackController.collectCoroutine(): suspend CoroutineScope.() -> Unit = {
    val tracker = ItemTracker()
    this@collectCoroutine.interactionSource.interactions.collect(
        TrackingCollector(5, tracker, this@collectCoroutine)
    )
}
