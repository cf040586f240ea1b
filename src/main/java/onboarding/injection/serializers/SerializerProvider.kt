/*
 * Maps an integer id to a kotlinx.serialization serializer for the onboarding injection types:
 * enums, sealed hierarchies, their Unknown singletons, lists and a string map. Because the class
 * implements Function0, an instance can be passed anywhere a () -> KSerializer<*> is expected, and
 * each invoke call evaluates the branch for the id it was built with. Several ids yield equivalent
 * serializers: 9 to 12 and 22 each build a list of CallbackSerializer, and 13 and 14 each build a
 * list of LongSerializer. Ids 0 to 28 each have a branch, and every other value, negative ones
 * included, falls through to ReferenceObject.serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType
import com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReactionUnknown
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTriggerUnknown
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObjectUnknown
import com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

public class SerializerProvider(public val `$id`: Int) : kotlin.Function0<kotlinx.serialization.KSerializer<*>> {
  override fun invoke(): KSerializer<*> = when (`$id`) {
      // Ids 0 and 3 both cover ImageDisplayType, and 1 and 2 both cover ImageAnimationType. One id
      // of each pair uses the enum's companion serializer(), and the other builds a plain enum
      // serializer from values() under the full class name. The same pairing holds for 21/23 and
      // 27/28.
      0 -> ImageDisplayType.serializer()
      1 -> ImageAnimationType.serializer()
      2 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType",
          ImageAnimationType.values())
      3 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType",
          ImageDisplayType.values())
      // The subclasses and subclassSerializers arrays are matched by position, so both must keep
      // the same length and order. Here FullCover, HalfCover, SettingsListCover and the Unknown
      // singleton pair with the four serializers in turn.
      4 -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction",
          baseClass =
          com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction::class,
          subclasses = arrayOf(
          com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.FullCover::class,
          com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.HalfCover::class,
          com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.SettingsListCover::class,
          ImmediateReactionUnknown::class),
          subclassSerializers =
          arrayOf(ImmediateReactionFullCoverSerializer, ImmediateReactionHalfCoverSerializer,
          ImmediateReactionSettingsListCoverSerializer,
          ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown",
          ImmediateReactionUnknown, arrayOf<Annotation>())),
          classAnnotations = arrayOf<Annotation>())
      // Serializes the Unknown singleton as an object with no elements; the same serializer is
      // also embedded in the sealed serializer of id 4.
      5 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown",
          ImmediateReactionUnknown, arrayOf<Annotation>())
      6 -> ArrayListSerializer(ImmediateReaction.serializer())
      7 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus",
          InNetworkStatus.values())
      // Ids 6, 8 to 14 and 22 wrap an element serializer in ArrayListSerializer, which decodes
      // into an ArrayList.
      8 -> ArrayListSerializer(InjectionPipelineResultSerializer)
      9 -> ArrayListSerializer(CallbackSerializer)
      10 -> ArrayListSerializer(CallbackSerializer)
      11 -> ArrayListSerializer(CallbackSerializer)
      12 -> ArrayListSerializer(CallbackSerializer)
      13 -> ArrayListSerializer(LongSerializer)
      14 -> ArrayListSerializer(LongSerializer)
      15 -> FacepileActionType.serializer()
      16 -> UserFacepileDisplayType.serializer()
      // Three subclasses and three serializers, matched by position as in id 4.
      17 -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger",
          baseClass =
          com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger::class,
          subclasses = arrayOf(
          com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TimelineItemReactiveTriggers::class,
          com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TweetReactiveTrigger::class,
          ReactiveTriggerUnknown::class),
          subclassSerializers =
          arrayOf(TimelineItemReactiveTriggersSerializer, TweetReactiveTriggerSerializer,
          ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown",
          ReactiveTriggerUnknown, arrayOf<Annotation>())),
          classAnnotations = arrayOf<Annotation>())
      18 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown",
          ReactiveTriggerUnknown, arrayOf<Annotation>())
      // Seven subclasses pair by position with seven serializers. For example, the fifth,
      // ReferenceObjectUnknown, pairs with the inline ObjectSerializer, and Url and User pair with
      // ReferenceObjectUrlSerializer and ReferenceObjectUserSerializer.
      19 -> SealedClassSerializer("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject",
          baseClass =
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject::class, subclasses =
          arrayOf(
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Cashtag::class,
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Hashtag::class,
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Mention::class,
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.TwitterList::class,
          ReferenceObjectUnknown::class,
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Url::class,
          com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.User::class), subclassSerializers =
          arrayOf(CashtagSerializer, HashtagSerializer, ReferenceObjectMentionSerializer,
          ReferenceObjectTwitterListSerializer,
          ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown",
          ReferenceObjectUnknown, arrayOf<Annotation>()), ReferenceObjectUrlSerializer,
          ReferenceObjectUserSerializer),
          classAnnotations = arrayOf<Annotation>())
      20 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown",
          ReferenceObjectUnknown, arrayOf<Annotation>())
      21 -> RelevancePromptDisplayType.serializer()
      22 -> ArrayListSerializer(CallbackSerializer)
      23 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType",
          RelevancePromptDisplayType.values())
      // LinkedHashMapSerializer decodes into a LinkedHashMap, keeping entries in input order.
      24 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
      25 -> TimelineKey.serializer()
      26 -> ArrayListSerializer(RichTextSerializer)
      27 -> RichTextAlignment.serializer()
      // Id 28 is the last explicit branch; any other id, such as 29 or -1, reaches the else branch
      // and gets ReferenceObject.serializer().
      28 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment",
          RichTextAlignment.values())
      else -> ReferenceObject.serializer()
  }
}
