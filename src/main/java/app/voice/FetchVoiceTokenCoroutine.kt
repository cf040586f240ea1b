/*
 * Fetches a voice session token from the URL in the controller's room settings, passing fixed
 * session options and the caller's reason to the client.
 */
package app.voice

import app.realtime.RealtimeSessionHandle
import app.session.SessionOptions

class FetchVoiceTokenCoroutine(private val client: RealtimeSessionHandle, private val controller: DefaultGrokVoiceController,private val reason: String) {
    suspend fun run(): Any? {
        val url = controller.getRoomConfig().settings.url
        return client.fetchToken(SessionOptions(54, true, true), url, reason)
    }
}
