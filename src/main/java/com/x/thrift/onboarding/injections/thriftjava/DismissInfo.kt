package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * A null callbacks list and an empty one are distinct states here.
 */
@Serializable
public data class DismissInfo(
  public val callbacks: List<Callback>? = null,
) {
    /** For the serializer: [__isset_bitfield] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(__isset_bitfield: Int, callbacks: List<*>?) : this(
        if (__isset_bitfield and 0x1 != 0) callbacks as List<Callback>? else null,
    )


    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ListSerializer(Callback.serializer()) },
        )
    }
}
