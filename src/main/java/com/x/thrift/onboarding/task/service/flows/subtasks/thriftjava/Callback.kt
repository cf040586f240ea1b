package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.CallbackSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Only trigger lacks a default, so input without it fails to decode.
 */
@Serializable
data class Callback(
    val trigger: CallbackTriggerType,
    val endpoint: String? = null,
    val scribeConfig: ScribeConfig? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, trigger: CallbackTriggerType?, endpoint: String?, scribeConfig: ScribeConfig?) : this(
        requireElement(seen, 0x1, trigger, CallbackSerializer.descriptor),
        if (seen and 0x2 != 0) endpoint else null,
        if (seen and 0x4 != 0) scribeConfig else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { CallbackTriggerType.serializer() },
            lazy { String.serializer() },
            lazy { ScribeConfig.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
