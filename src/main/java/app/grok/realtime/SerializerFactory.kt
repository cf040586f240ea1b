/*
 * Maps the integer x to one kotlinx serializer: builtin list and string-map serializers, enums
 * with custom wire names, enums named by their constants, sealed hierarchies whose unknown case is
 * a singleton object, and companion serializers. The only state is the immutable x, so instances
 * need no call order and can be invoked any number of times. The file-wide suppression is what
 * lets the calls into kotlinx.serialization.internal compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.realtime

import com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Dismiss
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Navigate
import com.x.thrift.onboarding.injections.thriftjava.ButtonBehaviorUnknown
import com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle
import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.DismissAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionUnknown
import com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.InjectionEntry
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Builds the serializer selected by index on demand; some of the helpers used are internal to the serialization runtime.
@OptIn(InternalSerializationApi::class)
class SerializerFactory(val x: Int) : Function0<Any> {
    /**
     * Implementing Function0 lets an instance serve wherever a no-argument factory is expected,
     * such as a lazy initializer.
     */
    override fun invoke(): Any {
        // Values 0 to 28 pick specific serializers; any other value, negatives included, falls to
        // the HorizonIcon enum serializer in the else branch.
        return when (x) {
            0 -> ListSerializer(ContentContext.serializer())
            // String-to-string map, the same shape as RealtimeParameters.flags.
            1 -> MapSerializer(String.serializer(), String.serializer())
            // Wire names pair with ResponseType.values() by position: the first declared constant
            // is written as json, the second as image and the third as error; the nulls attach no
            // annotations.
            2 -> createAnnotatedEnumSerializer(
                "ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType",
                ResponseType.values(),
                arrayOf("json", "image", "error"),
                arrayOf(null, null, null)
            )
            // Same positional pairing for ErrorCode, so its four constants in declaration order
            // take these four wire names, and each array needs one entry per constant.
            3 -> createAnnotatedEnumSerializer(
                "ai.x.grok.image.websocket.model.ErrorCode",
                ErrorCode.values(),
                arrayOf("invalid_argument", "network_error", "image_query_rejected", "rate_limit_exceeded"),
                arrayOf(null, null, null, null)
            )
            // Builds the same ResponseType serializer as index 2.
            4 -> createAnnotatedEnumSerializer(
                "ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType",
                ResponseType.values(),
                arrayOf("json", "image", "error"),
                arrayOf(null, null, null)
            )
            // Identical to indexes 2 and 4.
            5 -> createAnnotatedEnumSerializer(
                "ai.x.grok.image.websocket.model.RealtimeResponse.ResponseType",
                ResponseType.values(),
                arrayOf("json", "image", "error"),
                arrayOf(null, null, null)
            )
            6 -> ConversationReducer.a()
            7 -> ConversationReducer.b()
            // Companion serializer of AttachmentPosition; index 9 builds a separate enum
            // serializer for the same type.
            8 -> AttachmentPosition.Companion.serializer()
            // Writes each AttachmentPosition constant under its declared name, with no custom wire
            // names.
            9 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.AttachmentPosition",
                AttachmentPosition.values()
            )
            // Indexes 10 and 11 both return the RosettaColor companion serializer.
            10 -> RosettaColor.Companion.serializer()
            11 -> RosettaColor.Companion.serializer()
            12 -> ButtonBehavior.Companion.serializer()
            // Indexes 13, 19, 24 and 26 all produce this same InjectionEntry list serializer.
            13 -> ListSerializer(InjectionEntry.Companion.serializer())
            14 -> HorizonIcon.Companion.serializer()
            15 -> CtaButtonStyle.Companion.serializer()
            // Encoding dispatches on the concrete subtype and decoding on the serial name; the
            // unknown case is an object whose serializer writes no fields and always decodes to
            // the single ButtonBehaviorUnknown instance.
            16 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior",
                ButtonBehavior::class,
                arrayOf(
                    Dismiss::class,
                    Navigate::class,
                    ButtonBehaviorUnknown::class
                ),
                arrayOf(
                    Dismiss.serializer(),
                    Navigate.serializer(),
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Unknown",
                        ButtonBehaviorUnknown,
                        emptyArray()
                    )
                )
            )
            // Standalone copy of the object serializer inside index 16, with the same serial name,
            // so both encode the unknown case identically.
            17 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ButtonBehavior.Unknown",
                ButtonBehaviorUnknown,
                emptyArray()
            )
            // CtaButtonStyle written by constant names, unlike the companion serializer from index
            // 15.
            18 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle",
                CtaButtonStyle.values()
            )
            19 -> ListSerializer(InjectionEntry.Companion.serializer())
            20 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.FacepileActionType",
                FacepileActionType.values()
            )
            // FeedbackAction with two subtypes; an incoming subtype name matching neither
            // serializer makes decoding throw.
            21 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction",
                FeedbackAction::class,
                arrayOf(
                    DismissAction::class,
                    FeedbackActionUnknown::class
                ),
                arrayOf(
                    DismissAction.serializer(),
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown",
                        FeedbackActionUnknown,
                        emptyArray()
                    )
                )
            )
            // Same object serializer as the unknown branch of index 21.
            22 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown",
                FeedbackActionUnknown,
                emptyArray()
            )
            // Each element goes through FeedbackAction's companion serializer.
            23 -> ListSerializer(FeedbackAction.Companion.serializer())
            24 -> ListSerializer(InjectionEntry.Companion.serializer())
            25 -> TimelineKey.Companion.serializer()
            26 -> ListSerializer(InjectionEntry.Companion.serializer())
            // HalfCoverDisplayType companion serializer; index 28 builds the enum serializer from
            // constant names instead.
            27 -> HalfCoverDisplayType.Companion.serializer()
            28 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType",
                HalfCoverDisplayType.values()
            )
            else -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.HorizonIcon",
                HorizonIcon.values()
            )
        }
    }
}
