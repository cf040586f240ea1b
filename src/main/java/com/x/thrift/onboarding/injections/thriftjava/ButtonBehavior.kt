package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ButtonBehavior {
    @Serializable
    data class Dismiss(
        val dismiss: ButtonBehaviorDismiss
    ) : ButtonBehavior() {
        /**
         * This overrides the data-class form so the text names the parent, ButtonBehavior.
         */
        override fun toString(): String = "ButtonBehavior(dismiss=$dismiss)"

        companion object
    }

    @Serializable
    data class Navigate(
        val navigate: ButtonBehaviorNavigate
    ) : ButtonBehavior() {
        /**
         * This overrides the data-class form so the text names the parent, ButtonBehavior.
         */
        override fun toString(): String = "ButtonBehavior(navigate=$navigate)"

        companion object
    }

}

@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Unknown")
object ButtonBehaviorUnknown : ButtonBehavior()
