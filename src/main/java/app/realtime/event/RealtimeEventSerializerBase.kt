package app.realtime.event

import kotlin.reflect.KClass
import wg.H_2

class RealtimeEventSerializerBase(
    kClass: KClass<*>
) : H_2(kClass) {
    /**
     * Shared instance bound to RealtimeEvent, reused instead of building one per call.
     */
    companion object {
        @JvmField
        val serializer = RealtimeEventSerializerBase(RealtimeEvent::class)
    }
}
