package app.voice2

import Xe.I0_2
import app.voice.SessionUpdate
import app.voice.SessionUpdateWrapper
import ff.c_2
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.Logger2

/**
 * An object responsible for publishing data messages (e.g., session updates).
 * All messages are sent as realtime client events.
 */
object DataPublisher {

  private const val TAG = "DataPublisher"

  /**
   * Sends the event as UTF-8 bytes over the reliable channel under the "realtime_client_event"
   * topic; failures are logged and returned, not thrown.
   */
  suspend fun I0_2.sendClientEvent(event: String): Result<Unit> =
    w.u(
      event.toByteArray(),
      c_2.RELIABLE,
      "realtime_client_event",
      null,
    )
      .onFailure { e -> Logger2.withTag(TAG).error(e.cause) { "Error publishing client event data $event" } }

  /**
   * Wraps the update in SessionUpdateWrapper before JSON encoding, so the sent message is the
   * wrapper object rather than the bare update.
   */
  suspend fun I0_2.sendSessionUpdate(
    from: SessionUpdate,
  ): Result<Unit> {
    Logger2
      .withTag(TAG)
      .debug { "session.update $from" }
    return sendClientEvent(
      event = Json.encodeToString(SessionUpdateWrapper(from)),
    )
      .onSuccess {
        Logger2.debug { "GrokVoiceRpcEventHandler: Successfully sent session_update" }
      }
      .onFailure { e ->
        Logger2.withTag(TAG).error(e.cause) { "Error sending RPC session_update" }
      }
  }
}
