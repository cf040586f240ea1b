/*
 * Suspending entry point that forwards the room handle and session to startRoom.
 */
package app.livekit

import io.livekit.android.room.a_2
import realtime.RealtimeSessionHandle

suspend fun StartRoomSuspend(room: RealtimeSessionHandle, session: a_2) {
    startRoom(room, session)
}
