package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class `ButtonBehavior$Navigate`(
    val navigate: ButtonBehaviorNavigate
) : ButtonBehavior() {
    /**
     * This overrides the data-class form so the text names the parent, ButtonBehavior.
     */
    override fun toString(): String = "ButtonBehavior(navigate=$navigate)"

    companion object
}
