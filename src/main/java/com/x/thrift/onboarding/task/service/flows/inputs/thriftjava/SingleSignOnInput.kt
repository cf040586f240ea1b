package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.Serializable

/**
 * link defaults to an empty string and the rest to null, so any field may be left out.
 */
@Serializable
data class SingleSignOnInput(
  val link: String = "",
  val state: String? = null,
  val idToken: String? = null,
  val provider: SignOnProvider? = null,
  val displayName: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?, state: String?, idToken: String?, provider: SignOnProvider?, displayName: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) state else null,
        if (seen and 0x4 != 0) idToken else null,
        if (seen and 0x8 != 0) provider else null,
        if (seen and 0x10 != 0) displayName else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { SignOnProvider.serializer() },
            lazy { String.serializer() },
        )
    }
}
