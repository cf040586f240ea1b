/*
 * Pairs one OkHttp client with a mutable socket slot that its callers set.
 */
package imagine.socket

import okhttp3.OkHttpClient
import okhttp3.WebSocket

/** The client that opens the image WebSocket, and the socket it opened last (null when closed). */
class OkHttpSocketFactory(val client: OkHttpClient) {
    var socket: WebSocket? = null
}
