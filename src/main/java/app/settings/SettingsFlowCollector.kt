/*
 * Collects every value of the given flow into a SettingsEventCollector built from the context, the
 * four repositories and a fixed argument. collect suspends until the flow completes or the calling
 * coroutine is cancelled.
 */
package app.settings

import android.content.Context
import collectors.SettingsEventCollector
import kotlinx.coroutines.flow.Flow
import p3.i0_2

class SettingsFlowCollector(
    private val _flowResult: Flow<Any>,
    private val context: Context,
    private val settingsRepository: i0_2<*>,
    private val featureRepository: i0_2<*>,
    private val analyticsRepository: i0_2<*>,
    private val userRepository: i0_2<*>,
) {
    suspend fun collect() {
        _flowResult.collect(
            SettingsEventCollector(
                context,
                settingsRepository,
                featureRepository,
                analyticsRepository,
                userRepository,
                2,
            )
        )
    }
}
