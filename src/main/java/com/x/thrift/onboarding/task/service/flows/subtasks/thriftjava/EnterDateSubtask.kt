package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * header_ and nextLink have no defaults, so both must be present when decoding; every other field
 * may be absent and becomes null.
 */
@Serializable
data class EnterDateSubtask(
    val header_: Header,
    val detailText: RichText? = null,
    val hintText: String? = null,
    val selectableInterval: DateInterval? = null,
    val validInterval: DateInterval? = null,
    val minDateError: RichText? = null,
    val maxDateError: RichText? = null,
    val nextLink: NavigationLink,
    val skipLink: NavigationLink? = null,
    val date: SubtaskDataReferenceWrapper? = null
)
