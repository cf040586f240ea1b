/*
 * Collects settingsHolder.eventFlow.x with a FlowCollectorLambda built from owner, context, cache,
 * onUpdate and the constant 3, so run suspends until that collection finishes or is cancelled.
 */
package app.image

import android.content.Context
import app.chat.screen.FlowCollectorLambda
import app.imagine.feed.ImageFeedComponent2
import app.ui.menu.PermissionLauncher
import app.composer.m4_2
import p3.i0_2

class SettingsFlowCollector(
    private val settingsHolder: ImageFeedComponent2,
    private val owner: m4_2,
    private val context: Context,
    private val cache: PermissionLauncher,
    private val onUpdate: i0_2<() -> Unit>
) {
    suspend fun run() {
        settingsHolder.eventFlow.x.collect(
            FlowCollectorLambda(owner, context, cache, onUpdate, 3)
        )
    }
}
