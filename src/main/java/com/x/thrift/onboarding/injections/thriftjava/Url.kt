package com.x.thrift.onboarding.injections.thriftjava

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
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { UrlType.serializer() },
            lazy { String.serializer() },
            lazy { UrtEndpointOptions.serializer() },
        )
    }
}
