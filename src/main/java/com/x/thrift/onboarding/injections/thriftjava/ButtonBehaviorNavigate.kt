package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.ButtonBehaviorNavigateSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * url has no default, so every navigate behavior must carry one.
 */
@Serializable
data class ButtonBehaviorNavigate(
    val url: Url
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, url: Url?) : this(
        requireElement(seen, 0x1, url, ButtonBehaviorNavigateSerializer.descriptor),
    )

    companion object
}
