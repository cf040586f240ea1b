/*
 * A serializable union of button behaviours with dismiss and navigate variants, each wrapping one
 * required value, plus an Unknown object declared beside the sealed class.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import onboarding.injection.serializers.ButtonBehaviorDismissWrapperSerializer
import onboarding.injection.serializers.ButtonBehaviorNavigateWrapperSerializer
import kotlinx.serialization.Serializable

@Serializable
sealed class ButtonBehavior {
    @Serializable
    data class Dismiss(
        val dismiss: ButtonBehaviorDismiss
    ) : ButtonBehavior() {
        /**
         * For the serializer: seen, the element's bit 0x1, the nullable value and the wrapper
         * descriptor go to requireElement, whose result fills the required field.
         */
        internal constructor(seen: Int, dismiss: ButtonBehaviorDismiss?) : this(requireElement(seen, 0x1, dismiss, ButtonBehaviorDismissWrapperSerializer.descriptor))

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
         * Same scheme as Dismiss, with the navigate wrapper's descriptor.
         */
        internal constructor(seen: Int, navigate: ButtonBehaviorNavigate?) : this(requireElement(seen, 0x1, navigate, ButtonBehaviorNavigateWrapperSerializer.descriptor))

        /**
         * This overrides the data-class form so the text names the parent, ButtonBehavior.
         */
        override fun toString(): String = "ButtonBehavior(navigate=$navigate)"

        companion object
    }

}

/**
 * A top-level sealed subtype whose serial name nests under the union's qualified name.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Unknown")
object ButtonBehaviorUnknown : ButtonBehavior()
