/*
 * Tests ImagineSocketListener by feeding it OkHttp callbacks by hand, with an inert socket and no
 * network. A connection and a session are wired together, and the factory's current socket is set
 * to NoSocket. The open, message and close callbacks are then checked against the session's
 * connectionStateFlow and messageFlow. The test shows that an unparseable frame yields no message
 * and that typed frames arrive in order. It also shows that a close from a socket other than the
 * current one leaves the state unchanged.
 */
package imagine.socket

import app.grok.realtime.ErrorCode
import app.grok.realtime.ErrorResponse
import app.grok.realtime.ImageResponse
import app.grok.realtime.RealtimeResponse
import app.provider2.DefaultProvider
import image.api.model.ConnectionAvailable
import image.api.model.ConnectionLost
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.RecordingAnalytics

class ImagineSocketListenerTest {

    /**
     * Every operation succeeds and does nothing; request() only supplies a URL so that a Response
     * can be built around it.
     */
    private object NoSocket : WebSocket {
        override fun request(): Request = Request.Builder().url("https://api.example/").build()
        override fun queueSize(): Long = 0
        override fun send(text: String): Boolean = true
        override fun send(bytes: ByteString): Boolean = true
        override fun close(code: Int, reason: String?): Boolean = true
        override fun cancel() = Unit
    }

    @Test
    fun framesReachTheSessionAsTypedMessagesAndTheCurrentSocketsOpenCloseDriveTheConnectionState() = runBlocking {
        val connection = ImagineSocketConnection(OkHttpSocketFactory(OkHttpClient()), DefaultProvider.instance.get())
        val session = ImagineSocketSession(connection, CoroutineScope(Dispatchers.Default), Dispatchers.Default, TimeSource.Monotonic, RecordingAnalytics())
        // The session is set as the connection's listener before any callback is fed to the socket
        // listener.
        connection.listener = session
        // The socket connect() opened; an earlier one that a reconnect replaced still closes late.
        connection.socketFactory.socket = NoSocket
        // Delegating to NoSocket gives the same behaviour under a different object identity, so
        // this stands for an older socket that a reconnect replaced.
        val replaced = object : WebSocket by NoSocket {}
        val listener = ImagineSocketListener(connection)
        // Code 101 is the HTTP status for a protocol switch, which is how a WebSocket handshake
        // answers.
        val response = Response.Builder().request(NoSocket.request()).protocol(Protocol.HTTP_1_1).code(101).message("Switching").build()

        listener.onOpen(NoSocket, response)
        assertEquals(ConnectionAvailable, session.connectionStateFlow.value)

        // The collector is started, and yield lets it subscribe before any frame is fed. take(2)
        // ends after two messages, so if "not json" produced a message, messages[0] would not be
        // the image.
        val received = async { session.messageFlow.take(2).toList() }
        yield()
        listener.onMessage(NoSocket, "not json")
        // The frame carries a field the model does not name ("extra"), yet it still parses into an
        // ImageResponse whose imageId comes from "id".
        listener.onMessage(NoSocket, """{"type":"image","blob":"","url":"u","job_id":"j","request_id":"r","section_id":null,"order":0,"id":"i","model_name":"m","extra":1}""")
        listener.onMessage(NoSocket, """{"type":"error","err_code":"rate_limit_exceeded","err_msg":"slow down","request_id":"r"}""")
        val messages: List<RealtimeResponse> = received.await()
        assertEquals("i", (messages[0] as ImageResponse).imageId)
        assertEquals(ErrorCode.RATE_LIMIT_EXCEEDED, (messages[1] as ErrorResponse).errorCode)

        // A close from the replaced socket must not change the state, because it is not the
        // factory's current socket.
        listener.onClosed(replaced, 1000, "replaced")
        assertEquals(ConnectionAvailable, session.connectionStateFlow.value)
        listener.onClosed(NoSocket, 1000, "done")
        assertEquals(ConnectionLost, session.connectionStateFlow.value)
        // Once the connection is lost, awaitWithTimeout returns a failure within its 50 ms limit.
        assertTrue(session.awaitWithTimeout(kotlin.time.Duration.parse("50ms")).isFailure)
    }
}
