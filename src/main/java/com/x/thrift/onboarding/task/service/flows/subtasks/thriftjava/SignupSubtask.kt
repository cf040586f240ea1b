/*
 * Holds the texts, hints, links and flags of a sign-up step, and all seventeen of them are
 * optional. The internal constructor takes a bitmask, seen, in which bit 1 shl i stands for
 * element i in declaration order. It keeps an argument only when that bit is set, so an unread
 * element stays null even if a value was passed. For example, seen = 0x4005 keeps primaryText
 * (0x1), nameHint (0x4) and ignoreBirthday (0x4000) and sets the other fourteen to null. The
 * companion lists one serializer per element in the same order.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * The sign-up subtask; every element is optional and defaults to null.
 */
@Serializable
data class SignupSubtask(
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val nameHint: String? = null,
    val phoneHint: String? = null,
    val emailHint: String? = null,
    val phoneEmailHint: String? = null,
    val birthdayHint: String? = null,
    val birthdayExplanation: String? = null,
    val usePhoneText: String? = null,
    val useEmailText: String? = null,
    val jsInstrumentation: JsInstrumentation? = null,
    val loginNextLink: NavigationLink? = null,
    val nextLink: NavigationLink? = null,
    val emailNextLink: NavigationLink? = null,
    val ignoreBirthday: Boolean? = null,
    val useDevicePrefill: Boolean? = null,
    val allowedIdentifiers: SignupIdentifierConfig? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, primaryText: String?, secondaryText: String?, nameHint: String?, phoneHint: String?, emailHint: String?, phoneEmailHint: String?, birthdayHint: String?, birthdayExplanation: String?, usePhoneText: String?, useEmailText: String?, jsInstrumentation: JsInstrumentation?, loginNextLink: NavigationLink?, nextLink: NavigationLink?, emailNextLink: NavigationLink?, ignoreBirthday: Boolean?, useDevicePrefill: Boolean?, allowedIdentifiers: SignupIdentifierConfig?) : this(
        if (seen and 0x1 != 0) primaryText else null,
        if (seen and 0x2 != 0) secondaryText else null,
        if (seen and 0x4 != 0) nameHint else null,
        if (seen and 0x8 != 0) phoneHint else null,
        if (seen and 0x10 != 0) emailHint else null,
        if (seen and 0x20 != 0) phoneEmailHint else null,
        if (seen and 0x40 != 0) birthdayHint else null,
        if (seen and 0x80 != 0) birthdayExplanation else null,
        if (seen and 0x100 != 0) usePhoneText else null,
        if (seen and 0x200 != 0) useEmailText else null,
        if (seen and 0x400 != 0) jsInstrumentation else null,
        if (seen and 0x800 != 0) loginNextLink else null,
        if (seen and 0x1000 != 0) nextLink else null,
        if (seen and 0x2000 != 0) emailNextLink else null,
        if (seen and 0x4000 != 0) ignoreBirthday else null,
        if (seen and 0x8000 != 0) useDevicePrefill else null,
        if (seen and 0x10000 != 0) allowedIdentifiers else null,
    )

    /**
     * childSerializers must stay in declaration order, because index i matches element i and bit 1
     * shl i of seen. It holds ten String serializers, then JsInstrumentation, three
     * NavigationLink, two Boolean, and SignupIdentifierConfig at index 16. Each entry is lazy, so
     * its serializer is looked up only on first access. The whole array is cast unchecked to
     * KSerializer<Any>, so a wrong entry would fail only when it is used. Adding an element needs
     * a constructor parameter, the next bit 0x20000, and an entry at the same position here.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { JsInstrumentation.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { Boolean.serializer() },
            lazy { Boolean.serializer() },
            lazy { SignupIdentifierConfig.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
