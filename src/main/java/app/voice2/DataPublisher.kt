/*
 * Room extensions that publish text events as reliable data under the "realtime_client_event"
 * topic. sendSessionUpdate wraps a SessionUpdate in SessionUpdateWrapper, encodes it to JSON and
 * sends it through sendClientEvent.
 */
package app.voice2

import io.livekit.android.room.Room
import io.livekit.android.room.track.DataPublishReliability
import app.voice.SessionUpdate
import app.voice.SessionUpdateWrapper
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * An object responsible for publishing data messages (e.g., session updates).
 * All messages are sent as realtime client events.
 */
object DataPublisher {

  private const val TAG = "DataPublisher"

  /**
   * The event string is sent as bytes, and the Result is returned so callers can chain on it. On
   * failure only e.cause is logged, with the full event text in the message.
   */
  suspend fun Room.sendClientEvent(event: String): Result<Unit> =
    localParticipant.publishData(
      event.toByteArray(),
      DataPublishReliability.RELIABLE,
      "realtime_client_event",
      null,
    )
      .onFailure { e -> Logger.withTag(TAG).e(e.cause) { "Error publishing client event data $event" } }

  suspend fun Room.sendSessionUpdate(
    from: SessionUpdate,
  ): Result<Unit> {
    Logger
      .withTag(TAG)
      .d { "session.update $from" }
    // Success and failure are logged here as well as inside sendClientEvent, so one failed send
    // logs two errors.
    return sendClientEvent(
      event = Json.encodeToString(SessionUpdateWrapper(from)),
    )
      .onSuccess {
        Logger.d { "GrokVoiceRpcEventHandler: Successfully sent session_update" }
      }
      .onFailure { e ->
        Logger.withTag(TAG).e(e.cause) { "Error sending RPC session_update" }
      }
  }
}
