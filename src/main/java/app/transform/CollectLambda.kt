/*
 * Combines the source's updates and start requests through replayValue and collects them with
 * collectLatest, which cancels an unfinished action when a newer value arrives.
 */
package app.transform

import app.zoomable.TransformValue
import app.zoomable.collectProperties
import app.zoomable.replayValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun <T> CoroutineScope.collectLambda(
    source: TransformValue<T>
) {

    combine(
        flow = source.updates,
        flow2 = source.startRequest,
        transform = ::replayValue
    ).collectLatest(action = collectProperties(source = source))
}
