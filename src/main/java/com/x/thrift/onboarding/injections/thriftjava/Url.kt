package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * urlType has no default, so input without it fails to decode.
 */
@Serializable
public data class Url(
    public val urlType: UrlType,
    public val url: String = "",
    public val urtEndpointOptions: UrtEndpointOptions? = null,
)
