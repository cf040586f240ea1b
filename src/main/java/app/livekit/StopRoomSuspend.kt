/*
 * Suspending entry point that forwards the room handle and session to stopRoom.
 */
package app.livekit

import io.livekit.android.room.a_2
import realtime.RealtimeSessionHandle

suspend fun StopRoomSuspend(room: RealtimeSessionHandle, session: a_2) {
    stopRoom(room, session)
}
