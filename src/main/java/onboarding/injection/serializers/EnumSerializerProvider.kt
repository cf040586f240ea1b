/*
 * Maps a numeric index to a kotlinx.serialization serializer for the onboarding injection types.
 * The serializer comes back untyped, so each caller must cast it to the KSerializer it expects.
 * The file-level suppression and opt-in are needed because createSimpleEnumSerializer,
 * ObjectSerializer and SealedClassSerializer are internal library API. Several types appear twice,
 * once through the companion serializer() and once built directly, as with RichTextFormat at
 * indices 0 and 1. Every branch other than the companion calls constructs a new serializer on each
 * invoke, so a caller that wants one shared instance must keep the result itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package onboarding.injection.serializers

import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.RichTextFormat
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.TileContent.CallToAction
import com.x.thrift.onboarding.injections.thriftjava.TileContent.Standard
import com.x.thrift.onboarding.injections.thriftjava.TileContentUnknown
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Tweet
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntryUnknown
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.GraphQLRemote
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Immediate
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Remote
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecutionUnknown
import com.x.thrift.onboarding.injections.thriftjava.TweetAction
import com.x.thrift.onboarding.injections.thriftjava.UrlType
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlin.reflect.KClass

// Lazily supplies the serializers of the onboarding injection types, one per index.
class EnumSerializerProvider(val index: Int) : () -> Any?{
  /**
   * Indices 0 through 28 each select one serializer; any other value, negatives included, falls
   * through to a list-of-Long serializer instead of throwing.
   */
  override fun invoke(): Any? =
    when(index) {
      0 -> RichTextFormat.serializer()
      // Builds the enum serializer directly from the given serial name and every constant returned
      // by values(), so each constant is encoded under its Kotlin name.
      1 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RichTextFormat",
          RichTextFormat.values())
      2 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RosettaColor",
          RosettaColor.values())
      3 -> HorizonIcon.serializer()
      4 -> SettingsListCoverDisplayType.serializer()
      5 -> ListSerializer(SettingsValueSerializer)
      6 -> ListSerializer(CallbackSerializer)
      7 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType",
          SettingsListCoverDisplayType.values())
      8 -> SettingsValueType.serializer()
      9 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.SettingsValueType",
          SettingsValueType.values())
      10 -> TileContent.serializer()
      // The subclass array and the serializer array are paired by position: CallToAction goes with
      // TileContentCallToActionSerializer, Standard with TileContentStandardSerializer, and
      // TileContentUnknown with the object serializer. Reordering one array without the other
      // would pair a class with the wrong serializer. The final empty array gives the base type no
      // class annotations.
      11 -> SealedClassSerializer(
          "com.x.thrift.onboarding.injections.thriftjava.TileContent",
          TileContent::class,
          arrayOf<KClass<out TileContent>>(CallToAction::class, Standard::class, TileContentUnknown::class),
          arrayOf<KSerializer<out TileContent>>(TileContentCallToActionSerializer, TileContentStandardSerializer,
              ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown",
                  TileContentUnknown, emptyArray())),
          emptyArray())
      // A separate instance of the same object serializer embedded at index 11, which encodes
      // TileContentUnknown as an empty structure.
      12 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown",
          TileContentUnknown, emptyArray())
      13 -> ListSerializer(TileSerializer)
      14 -> TimelineEntry.serializer()
      // Same positional pairing as index 11: Tweet goes with TimelineEntryTweetSerializer and
      // TimelineEntryUnknown with its object serializer.
      15 -> SealedClassSerializer(
          "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry",
          TimelineEntry::class,
          arrayOf<KClass<out TimelineEntry>>(Tweet::class, TimelineEntryUnknown::class),
          arrayOf<KSerializer<out TimelineEntry>>(TimelineEntryTweetSerializer,
              ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown",
                  TimelineEntryUnknown, emptyArray())),
          emptyArray())
      16 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown",
          TimelineEntryUnknown, emptyArray())
      17 -> TimelineReactionExecution.serializer()
      // Four subclasses are again paired by position, GraphQLRemote, Immediate, Remote and then
      // the unknown object, in the same order in both arrays.
      18 -> SealedClassSerializer(
          "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution",
          TimelineReactionExecution::class,
          arrayOf<KClass<out TimelineReactionExecution>>(GraphQLRemote::class, Immediate::class, Remote::class,
              TimelineReactionExecutionUnknown::class),
          arrayOf<KSerializer<out TimelineReactionExecution>>(TimelineReactionGraphQLRemoteWrapperSerializer,
              TimelineReactionExecutionImmediateSerializer, TimelineReactionExecutionRemoteSerializer,
              ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown",
                  TimelineReactionExecutionUnknown, emptyArray())),
          emptyArray())
      19 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown",
          TimelineReactionExecutionUnknown, emptyArray())
      20 -> ListSerializer(ReactiveTrigger.serializer())
      21 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.TweetAction",
          TweetAction.values())
      22 -> TweetAction.serializer()
      23 -> InNetworkStatus.serializer()
      24 -> UrlType.serializer()
      25 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.UrlType",
          UrlType.values())
      26 -> MapSerializer(String.serializer(), String.serializer())
      27 -> TimelineKey.serializer()
      // The last mapped index. UserFacepileDisplayType gets only this directly built enum
      // serializer and no companion-serializer index, as RosettaColor does at index 2.
      28 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType",
          UserFacepileDisplayType.values())
      else -> ListSerializer(Long.serializer())
    }
}
