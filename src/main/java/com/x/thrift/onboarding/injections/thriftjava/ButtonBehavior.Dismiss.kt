package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ButtonBehavior$Dismiss`(
    val dismiss: ButtonBehaviorDismiss
) : ButtonBehavior() {
    /**
     * This overrides the data-class form so the text names the parent, ButtonBehavior.
     */
    override fun toString(): String = "ButtonBehavior(dismiss=$dismiss)"

    companion object
}
