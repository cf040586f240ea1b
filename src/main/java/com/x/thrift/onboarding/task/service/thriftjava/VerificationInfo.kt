package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * verifiedByLink stays null when absent, which keeps an unset value apart from false.
 */
@Serializable
data class VerificationInfo(
        val pinCode : String = "",
        val sentTimeMs : Long = 0,
        val identifierHash : String = "",
        val verifiedByLink: Boolean? = null
)
