package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * mediaId stays null when absent, so callers must handle a missing upload.
 */
@Serializable
data class UploadImageInput(val link: InputLinkType, val mediaId: Long? = null)
