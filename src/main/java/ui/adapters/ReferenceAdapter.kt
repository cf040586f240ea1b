/*
 * Reads one property of a receiver object, choosing it by caseId. The property can be a Compose
 * State value, a settings cache, a ChatState field, a LiveKit Room field, or the receiver's simple
 * class name. The constructors pass a name and JVM signature to the Kotlin reflection base class.
 * get() chooses what to read from caseId alone, so the metadata only describes the read when a
 * constructor pairs them.
 */
package ui.adapters

import androidx.compose.runtime.State
import app.loader.ChatState
import io.livekit.android.room.Room
import kotlin.jvm.internal.PropertyReference0Impl
import settings.SettingsStore

class ReferenceAdapter : PropertyReference0Impl {
    val caseId: Int

    constructor(
        flags: Int,
        caseId: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String
    ) : super(receiver, owner, name, signature, flags) {
        this.caseId = caseId
    }

    /**
     * For Room receivers, caseId 9 is named remoteParticipants and 10 is named state, and any
     * other id is named activeSpeakers; get() reads activeSpeakers only for id 8.
     */
    constructor(
        receiver: Room,
        caseId: Int
    ) : this(
        0,
        caseId,
        Room::class.java,
        receiver,
        when (caseId) {
            9 -> "remoteParticipants"
            10 -> "state"
            else -> "activeSpeakers"
        },
        when (caseId) {
            9 -> "getRemoteParticipants()Ljava/util/Map;"
            10 -> "getState()Lio/livekit/android/room/Room\$State;"
            else -> "getActiveSpeakers()Ljava/util/List;"
        }
    )

    constructor(
        receiver: fg.j_2
    ) : this(
        1,
        11,
        ag.D_2::class.java,
        receiver,
        "classSimpleName",
        "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;"
    )

    /**
     * Each case casts receiver to the type it reads from, so a receiver of another type throws
     * ClassCastException. Ids outside 0 to 14 fall through to reading a State value.
     */
    override fun get(): Any? = when (caseId) {
        0 -> (receiver as State<*>).value
        1 -> (receiver as State<*>).value
        2 -> (receiver as SettingsStore).cache
        3 -> (receiver as ChatState).count
        4 -> (receiver as ChatState).items
        5 -> (receiver as ChatState).pending
        6 -> (receiver as ChatState).items
        7 -> (receiver as ChatState).count
        8 -> (receiver as Room).activeSpeakers
        9 -> (receiver as Room).remoteParticipants
        10 -> (receiver as Room).state
        11 -> receiver.javaClass.simpleName
        12 -> (receiver as State<*>).value
        13 -> (receiver as State<*>).value
        14 -> (receiver as State<*>).value
        else -> (receiver as State<*>).value
    }
}
