/*
 * Maps a fixed integer index to one serializer or helper object, building a fresh instance on
 * every invoke call with no caching. Most branches return kotlinx.serialization serializers for
 * onboarding Thrift types. These are list and map-entry serializers for fields, enum serializers,
 * and sealed-class serializers that route each subtype to its own serializer.
 */
package onboarding.events

import app.lists.ConfigBuilder
import app.onboarding.serializers.ContextualFollowPromptSerializer
import app.onboarding.serializers.FocusedTimelineActionSerializer
import app.onboarding.serializers.ProductConfigInfoSerializer
import app.onboarding.serializers.TriggerableContentSerializer
import app.onboarding.serializers.TriggerableEntryTweetSerializer
import app.onboarding.serializers.ContentTweetContextSerializer
import app.onboarding.serializers.ContentUserContextSerializer
import app.onboarding.subtask.ChoiceSelectionChoiceValueSerializer
import app.onboarding.subtask.SubtaskConfigGenericSerializer
import app.onboarding.subtask.SurveyChoiceSelectionSubtaskSerializer
import horizon.TicketsListEvent
import horizon.TicketsListEventDescriptor
import io.intercom.android.sdk.tickets.list.reducers.a
import builder.OnboardingEventBuilder
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import com.x.thrift.onboarding.task.service.onboarding_client_events.thriftjava.OnboardingEvent
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfigUnknown
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SurveyChoiceSelectionSubtask
import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ContentContextUnknown
import com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo
import com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveTriggerContext
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceException
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntryUnknown

/**
 * Supplies, by index, the serializers and other lazily created instances.
 * The bare companion references make sure the owning class is initialised first.
 */
class SerializerProvider(val index: Int) : Function0<Any?> {
  /**
   * The result is Any?, so each caller must cast it to the type its index yields, and index 8
   * yields null.
   */
  override fun invoke(): Any? {
    // Indices 0 to 28 have explicit branches, and any other value, including negatives or 29 and
    // above, falls through to the TriggerableEntry sealed serializer in the else branch.
    val result = when (index) {
      // Branches 0, 1 and 2 build equal-shaped list-of-Long serializers, but each call returns a
      // separate instance.
      0 -> { OnboardingEvent.Companion; ListSerializer(LongSerializer) }
      1 -> { OnboardingEvent.Companion; ListSerializer(LongSerializer) }
      2 -> { OnboardingEvent.Companion; ListSerializer(LongSerializer) }
      3 -> a()
      4 -> ConfigBuilder()
      5 -> {
      // Subclasses and subclassSerializers are paired by position, so both arrays must keep the
      // same length and order. A SurveyChoiceSelectionSubtask at position 1 is written by
      // SurveyChoiceSelectionSubtaskSerializer at position 1, and reordering one array alone would
      // pair it with the wrong serializer.
      val serializer = SealedClassSerializer(
      serialName = "com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig",
      baseClass = SubtaskConfig::class,
      subclasses = arrayOf(
        SubtaskConfig.GenericSubtaskConfig::class,
        SubtaskConfig.SurveyChoiceSelectionSubtask::class,
        SubtaskConfigUnknown::class
      ),
      subclassSerializers = arrayOf(
        SubtaskConfigGenericSerializer, 
        SurveyChoiceSelectionSubtaskSerializer, 
        ObjectSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown", SubtaskConfigUnknown, arrayOf<Annotation>())
      ),
      classAnnotations = arrayOf<Annotation>()
    )
      serializer
    }
      // Builds a new ObjectSerializer that is distinct from the Unknown entry inside branch 5 but
      // carries the same serial name.
      6 -> ObjectSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown", SubtaskConfigUnknown, arrayOf<Annotation>())
      // A list of two selected choices becomes a two-element list, with each element written by
      // ChoiceSelectionChoiceValueSerializer.
      7 -> { SurveyChoiceSelectionSubtask.Companion; ListSerializer(ChoiceSelectionChoiceValueSerializer) }
      8 -> null
      9 -> OnboardingEventBuilder()
      10 -> TicketsListEvent()
      11 -> TicketsListEventDescriptor()
      12 -> {
      // Five ContentContext variants are registered, and the Unknown object sits fourth in both
      // arrays, between TweetContext and UserContext. A new variant must be inserted at the same
      // position in each array.
      val serializer = SealedClassSerializer(
      serialName = "com.x.thrift.onboarding.task.service.thriftjava.ContentContext",
      baseClass = ContentContext::class,
      subclasses = arrayOf(
        ContentContext.ContextualFollowPromptContext::class,
        ContentContext.FocusedTimelineActionContext::class,
        ContentContext.TweetContext::class,
        ContentContextUnknown::class,
        ContentContext.UserContext::class
      ),
      subclassSerializers = arrayOf(
        ContextualFollowPromptSerializer, 
        FocusedTimelineActionSerializer, 
        ContentTweetContextSerializer, 
        ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown", ContentContextUnknown, arrayOf<Annotation>()), 
        ContentUserContextSerializer
      ),
      classAnnotations = arrayOf<Annotation>()
    )
      serializer
    }
      13 -> ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown", ContentContextUnknown, arrayOf<Annotation>())
      // Branches 14 to 18 and 20 each return a list-of-String serializer tied to ProductConfigInfo
      // initialisation.
      14 -> { ProductConfigInfo.Companion; ListSerializer(StringSerializer) }
      15 -> { ProductConfigInfo.Companion; ListSerializer(StringSerializer) }
      16 -> { ProductConfigInfo.Companion; ListSerializer(StringSerializer) }
      17 -> { ProductConfigInfo.Companion; ListSerializer(StringSerializer) }
      18 -> { ProductConfigInfo.Companion; ListSerializer(StringSerializer) }
      // Encodes one map entry whose value is a string list, so the entry "k" to listOf("a", "b")
      // is written as key "k" with value ["a", "b"].
      19 -> { ProductConfigInfo.Companion; MapEntrySerializer(StringSerializer, ListSerializer(StringSerializer)) }
      20 -> { ProductConfigInfo.Companion; ListSerializer(StringSerializer) }
      // Each entry pairs a String key with a whole ProductConfigInfo value encoded by
      // ProductConfigInfoSerializer.
      21 -> { ProductRegistryProductConfigInfoResponse.Companion; MapEntrySerializer(StringSerializer, ProductConfigInfoSerializer) }
      // Built from values(), so the descriptor lists the constants in declaration order.
      22 -> EnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation", ReactiveDisplayLocation.values())
      // Unlike branch 12, this obtains the ContentContext serializer from the companion's
      // serializer() function instead of constructing one.
      23 -> { ReactivePromptContext.Companion; ContentContext.Companion.serializer() }
      24 -> { ReactivePromptContext.Companion; ReactiveDisplayLocation.Companion.serializer() }
      25 -> { ReactiveTriggerContext.Companion; ListSerializer(TriggerableContentSerializer) }
      26 -> EnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode", TaskServiceErrorCode.values())
      27 -> { TaskServiceException.Companion; TaskServiceErrorCode.Companion.serializer() }
      // Reaches the TriggerableEntry serializer through its companion, while the else branch
      // constructs one directly.
      28 -> { TriggerableContent.Companion; TriggerableEntry.Companion.serializer() }
      else -> {
      // Only two variants exist: a Tweet entry is encoded by TriggerableEntryTweetSerializer, and
      // the Unknown object is encoded by an ObjectSerializer. They are paired by array position,
      // as in branch 5.
      val serializer = SealedClassSerializer(
      serialName = "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry",
      baseClass = TriggerableEntry::class,
      subclasses = arrayOf(
        TriggerableEntry.Tweet::class,
        TriggerableEntryUnknown::class
      ),
      subclassSerializers = arrayOf(
        TriggerableEntryTweetSerializer, 
        ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown", TriggerableEntryUnknown, arrayOf<Annotation>())
      ),
      classAnnotations = arrayOf<Annotation>()
    )
      serializer
    }
    }
    return result
  }
}
