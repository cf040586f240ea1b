package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * feedbackMessage is optional, so ButtonBehaviorDismiss() with no arguments is valid.
 */
@Serializable
data class ButtonBehaviorDismiss(
    val feedbackMessage: RichText? = null
) {
    companion object
}
