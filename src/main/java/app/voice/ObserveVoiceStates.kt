/*
 * Passes each room event to a kind-2 VoiceEventCollector, suspending while it collects.
 */
package app.voice

import io.livekit.android.room.Room

internal suspend fun observeVoiceStates(
    session: Room,
    controller: DefaultGrokVoiceController,
) {
    session.events.events.collect(VoiceEventCollector(controller, 2))
}
