/*
 * Converts OnboardingLikesStartPrompt to and from any kotlinx.serialization format as a
 * four-element structure: a like count, an optional header icon URL, and optional header and body
 * RichText values. The descriptor built in init fixes the element names and the indices 0 to 3.
 * childSerializers, deserialize and serialize all address elements by those same indices, so
 * reordering the addElement calls without changing the others would put values in the wrong
 * fields. Decoding records in a bit mask which elements were read and hands that mask to the
 * constructor. Encoding leaves out elements still at their default unless the format asks for
 * defaults.
 */
package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.OnboardingLikesStartPrompt
import com.x.thrift.onboarding.injections.thriftjava.RichText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OnboardingLikesStartPromptSerializer :
    GeneratedSerializer<OnboardingLikesStartPrompt> {

    override val descriptor: SerialDescriptor

    init {
        // The last argument, 4, is the element count and must equal the number of addElement calls
        // below.
        val serialClassDescImpl = PluginGeneratedSerialDescriptor(
            "com.x.thrift.onboarding.injections.thriftjava.OnboardingLikesStartPrompt",
            this,
            4
        )
        // All four elements are optional, so input that omits any of them decodes without error
        // and keeps the initial values set in deserialize.
        serialClassDescImpl.addElement("likesNeededToCompleteOnboarding", isOptional = true)
        serialClassDescImpl.addElement("headerIconUrl", isOptional = true)
        serialClassDescImpl.addElement("headerText", isOptional = true)
        serialClassDescImpl.addElement("bodyText", isOptional = true)
        descriptor = serialClassDescImpl
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the descriptor indices. Element 0 is a non-null Int, so it has no
        // nullable wrapper, unlike the other three.
        return arrayOf(Int.serializer(), String.serializer().nullable, RichTextSerializer.nullable,
            RichTextSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): OnboardingLikesStartPrompt {
        var likesNeededToCompleteOnboarding = 0
        var headerIconUrl: String? = null
        var headerText: RichText? = null
        var bodyText: RichText? = null
        // Bit n is set once element n is read. For example, input with only headerText and
        // bodyText gives 0x4 | 0x8 = 0xC.
        var seen1 = 0
        val localInput = decoder.beginStructure(descriptor)
        var readingDone = true
        // Elements are taken in whatever order the decoder reports them until DECODE_DONE. Any
        // index outside 0 to 3 throws UnknownFieldException.
        loop@ while (readingDone) {
            when (val i = localInput.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readingDone = false
                0 -> {
                    likesNeededToCompleteOnboarding = localInput.decodeIntElement(descriptor, i)
                    seen1 = seen1 or 0x00000001
                }
                1 -> {
                    // The variable's current value is handed in as the previous value, and
                    // whatever the decoder returns replaces it.
                    headerIconUrl = localInput.decodeNullableSerializableElement(
                        descriptor,
                        i,
                        String.serializer(),
                        headerIconUrl
                    )
                    seen1 = seen1 or 0x00000002
                }
                2 -> {
                    headerText = localInput.decodeNullableSerializableElement(
                        descriptor,
                        i,
                        RichTextSerializer,
                        headerText
                    )
                    seen1 = seen1 or 0x00000004
                }
                3 -> {
                    bodyText = localInput.decodeNullableSerializableElement(
                        descriptor,
                        i,
                        RichTextSerializer,
                        bodyText
                    )
                    seen1 = seen1 or 0x00000008
                }
                else -> throw UnknownFieldException(i)
            }
        }
        localInput.endStructure(descriptor)
        return OnboardingLikesStartPrompt(seen1, likesNeededToCompleteOnboarding, headerIconUrl, headerText, bodyText)
    }

    override fun serialize(
        encoder: Encoder,
        obj: OnboardingLikesStartPrompt
    ) {
        val localOutput = encoder.beginStructure(descriptor)
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 0)
            // An element is written when the format asks for defaults or when its value differs
            // from the default. For example, a count of 0 is skipped by a format that omits
            // defaults, and it reads back as 0 from the initial value in deserialize.
            if (condition || obj.likesNeededToCompleteOnboarding != 0) {
                localOutput.encodeIntElement(
                    descriptor, 0, obj.likesNeededToCompleteOnboarding
                )
            }
        }
        run {

            val condition = localOutput.shouldEncodeElementDefault(descriptor, 1)
            // The nullable fields follow the same rule with null as the default, so a null URL is
            // written only when the format requests defaults.
            if (condition || obj.headerIconUrl != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor, 1,  String.serializer(),
                    obj.headerIconUrl
                )
            }
        }
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 2)
            if (condition || obj.headerText != null) {
                localOutput.encodeNullableSerializableElement(
                    descriptor, 2, RichTextSerializer,
                    obj.headerText
                )
            }
        }
        run {
            val condition = localOutput.shouldEncodeElementDefault(descriptor, 3)
            if (condition || obj.bodyText != null) {
                localOutput.encodeNullableSerializableElement(
                 descriptor,
                3,
                RichTextSerializer,
                obj.bodyText
             )
            }
        }
        // endStructure must come after the last element write so the encoder can close the
        // structure.
        localOutput.endStructure(descriptor)
    }
}
