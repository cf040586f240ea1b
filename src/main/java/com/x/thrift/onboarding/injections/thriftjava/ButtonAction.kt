package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * buttonBehavior and clientEventInfo have no default and must be given; text defaults to "".
 */
@Serializable
data class ButtonAction(
    val text: String = "",
    val buttonBehavior: ButtonBehavior,
    val callbacks: List<Callback>? = null,
    val clientEventInfo: ClientEventInfo,
    val dismissOnClick: Boolean? = null,
    val icon: HorizonIcon? = null,
    val buttonStyle: CtaButtonStyle? = null
) {
    companion object
}
