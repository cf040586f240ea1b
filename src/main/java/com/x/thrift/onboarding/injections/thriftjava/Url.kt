package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.UrlSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * urlType has no default, so input without it fails to decode.
 */
@Serializable
public data class Url(
    public val urlType: UrlType,
    public val url: String = "",
    public val urtEndpointOptions: UrtEndpointOptions? = null,
) {
    /** For the serializer: [__isset_bitfield] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(__isset_bitfield: Int, urlType: UrlType?, url: String?, urtEndpointOptions: UrtEndpointOptions?) : this(
        requireElement(__isset_bitfield, 0x1, urlType, UrlSerializer.descriptor),
        if (__isset_bitfield and 0x2 != 0) url as String else "",
        if (__isset_bitfield and 0x4 != 0) urtEndpointOptions else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { UrlType.serializer() },
            lazy { String.serializer() },
            lazy { UrtEndpointOptions.serializer() },
        )
    }
}
