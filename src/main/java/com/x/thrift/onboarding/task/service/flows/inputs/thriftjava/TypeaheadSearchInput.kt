package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.TypeaheadSearchInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * If selectedItemId is absent, it becomes an empty string rather than null.
 */
@Serializable
data class TypeaheadSearchInput(
    val link: InputLinkType,
    val selectedItemId: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, selectedItemId: String?) : this(
        requireElement(seen, 0x1, link, TypeaheadSearchInputSerializer.descriptor),
        if (seen and 0x2 != 0) selectedItemId as String else "",
    )
}
