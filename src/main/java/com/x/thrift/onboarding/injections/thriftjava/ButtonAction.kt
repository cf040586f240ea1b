package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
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
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ButtonBehavior.serializer() },
            lazy { ListSerializer(Callback.serializer()) },
            lazy { ClientEventInfo.serializer() },
            lazy { Boolean.serializer() },
            lazy { HorizonIcon.serializer() },
            lazy { CtaButtonStyle.serializer() },
        )
    }
}
