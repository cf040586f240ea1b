package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * contentContext is required; reactiveDisplayLocation may be left null.
 */
@Serializable
data class ReactivePromptContext(
    val contentContext: ContentContext,
    val reactiveDisplayLocation: ReactiveDisplayLocation? = null,
) {

    companion object
}
