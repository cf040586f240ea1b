package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Unlike its sibling inputs, link here is a plain String defaulting to empty.
 */
@Serializable
data class UploadMediaInput(val link: String = "")
