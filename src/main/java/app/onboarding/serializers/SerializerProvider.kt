/*
 * Returns one object chosen by the integer id fixed at construction, so a single lambda class can
 * act as many separate factories. Most ids give kotlinx.serialization serializers: object
 * serializers for singletons, enum serializers built from an enum's values, sealed-class
 * serializers that pair each subclass with its serializer, and list serializers. Some ids return
 * values that are not serializers, such as a Float, a tasks-page store or a built registry. The
 * provider holds no state besides id, and most branches build a new object on each call. Callers
 * must cast the Any result to the type that belongs to the id they used.
 */
package app.onboarding.serializers

import androidx.lifecycle.p0_2
import app.ui.pages.TasksPage
import app.lists.ConfigBuilder
import app.age.AgeStatus
import app.feed.FeedMode
import app.media.post.GrokImagineSeedConfigMainFeed
import app.media.post.ImageUpload
import app.media.post.ImageUploadSerializer
import app.media.post.MainMediaOnly
import app.media.post.MainMediaOnlySerializer
import app.media.post.OpenPost
import app.media.post.OpenPostSerializer
import app.media.post.RabbitHole
import app.media.post.RabbitHoleSerializer
import app.media.post.SeedConfig
import grok.tasks.ArchivedStatus
import grok.tasks.CompletedStatus
import grok.tasks.DailyRecurrence
import grok.tasks.DailyRecurrenceSerializer
import grok.tasks.FailedSerializer
import app.tasks.FailedStatus
import app.tasks.GrokTaskModelMode
import app.tasks.GrokTaskRecurrence
import grok.tasks.GrokTaskStatus
import app.tasks.IntervalRecurrence
import app.tasks.IntervalRecurrenceSerializer
import app.tasks.MonthlyRecurrence
import grok.tasks.MonthlyRecurrenceSerializer
import grok.tasks.ScheduledSerializer
import app.tasks.ScheduledStatus
import app.tasks.WeeklyRecurrence
import app.tasks.WeeklyRecurrenceSerializer
import grok.tasks.YearlyRecurrence
import grok.tasks.YearlyRecurrenceSerializer
import com.google.android.gms.internal.measurement.O1_2
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.UserActionType
import com.x.thrift.onboarding.task.service.thriftjava.VerificationType
import handlers.ContextualHandler
import image.api.model.ImagineTemplateSerializer
import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import registry.RegistryBuilder
import state.TasksPageStore
import verification.AgeStatusKClass

/**
 * Zero-argument lambda whose result is chosen by [id]: serializers for thrift
 * and task types, theme colors and a few other values.
 */
class SerializerProvider(val id: Int) : () -> Any {
    /**
     * The result is typed Any, so a caller that passes the wrong id only finds out at its own
     * cast. Any id without a branch, including negative ids, falls to else and gets a new
     * ConfigBuilder.
     */
    override fun invoke(): Any {
        when (id) {
            // Writes the TriggerableEntry.Unknown singleton as an empty structure under this
            // serial name and decodes it back to that same instance; the empty array means no
            // class annotations are attached.
            0 -> return ObjectSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
                TriggerableEntry.Unknown, arrayOf()
            )
            // Builds an enum serializer that encodes each constant by name; id 2 instead returns
            // the enum's own serializer(), so this type is reachable in two forms.
            1 -> return createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TweetActionType",
                TweetActionType.values()
            )
            2 -> return TweetActionType.serializer()
            3 -> return createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.UserActionType",
                UserActionType.values()
            )
            4 -> return UserActionType.serializer()
            // Serializer for a List of String; id 20 yields an equivalent one.
            5 -> return ArrayListSerializer(StringSerializer)
            6 -> return createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.VerificationType",
                VerificationType.values()
            )
            7 -> return O1_2.a(-2, null, null, 6)
            // The class array and the serializer array are matched by position, so DailyRecurrence
            // uses DailyRecurrenceSerializer, MonthlyRecurrence uses MonthlyRecurrenceSerializer,
            // and so on. Reordering one array without the other would attach the wrong serializer
            // to a subclass. Id 28 builds the same serializer.
            8 -> return SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskRecurrence",
                GrokTaskRecurrence::class,
                arrayOf(
                    DailyRecurrence::class, MonthlyRecurrence::class,
                    WeeklyRecurrence::class, IntervalRecurrence::class,
                    YearlyRecurrence::class
                ),
                arrayOf(
                    DailyRecurrenceSerializer, MonthlyRecurrenceSerializer,
                    WeeklyRecurrenceSerializer, IntervalRecurrenceSerializer,
                    YearlyRecurrenceSerializer
                ),
                arrayOf()
            )
            // Archived and Completed are singletons encoded as empty objects, while Failed and
            // Scheduled have their own serializers; entries pair by position as in id 8. Ids 13
            // and 14 return the two singleton serializers on their own.
            9 -> return SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskStatus",
                GrokTaskStatus::class,
                arrayOf(
                    ArchivedStatus::class, CompletedStatus::class,
                    FailedStatus::class, ScheduledStatus::class
                ),
                arrayOf(
                    ObjectSerializer(
                        "ai.x.grok.tasks.GrokTaskStatus.Archived",
                        ArchivedStatus, arrayOf()
                    ),
                    ObjectSerializer(
                        "ai.x.grok.tasks.GrokTaskStatus.Completed",
                        CompletedStatus, arrayOf()
                    ),
                    FailedSerializer,
                    ScheduledSerializer
                ),
                arrayOf()
            )
            // Enum serializer that encodes by constant name; id 12 returns GrokTaskModelMode's own
            // serializer() instead.
            10 -> return createSimpleEnumSerializer(
                "ai.x.grok.tasks.GrokTaskModelMode",
                GrokTaskModelMode.values()
            )
            // Encodes kotlinx.datetime's DayOfWeek by constant name, for example MONDAY.
            11 -> return createSimpleEnumSerializer(
                "kotlinx.datetime.DayOfWeek",
                DayOfWeek.values()
            )
            12 -> return GrokTaskModelMode.serializer()
            13 -> return ObjectSerializer(
                "ai.x.grok.tasks.GrokTaskStatus.Archived",
                ArchivedStatus, arrayOf()
            )
            14 -> return ObjectSerializer(
                "ai.x.grok.tasks.GrokTaskStatus.Completed",
                CompletedStatus, arrayOf()
            )
            // Returns a boxed Float rather than a serializer, so a caller for this id must cast to
            // Float.
            18 -> return 0.9f
            // The MainFeed subclass is a singleton written as an empty object; the other
            // subclasses use the serializers at the same positions in the second array, so both
            // arrays must stay the same length and order.
            19 -> return SealedClassSerializer(
                "ai.x.grok.image.args.GrokImagineSeedConfig",
                SeedConfig::class,
                arrayOf(
                    GrokImagineSeedConfigMainFeed::class,
                    RabbitHole::class, ImageUpload::class,
                    MainMediaOnly::class, OpenPost::class,
                    ImageUpload::class, MainMediaOnly::class,
                    RabbitHole::class
                ),
                arrayOf(
                    ObjectSerializer(
                        "ai.x.grok.image.args.GrokImagineSeedConfig.MainFeed",
                        GrokImagineSeedConfigMainFeed, arrayOf()
                    ),
                    RabbitHoleSerializer, ImageUploadSerializer,
                    MainMediaOnlySerializer, OpenPostSerializer,
                    ImageUploadSerializer, MainMediaOnlySerializer,
                    RabbitHoleSerializer
                ),
                arrayOf()
            )
            20 -> return ArrayListSerializer(StringSerializer)
            // List serializer whose elements are handled by ImagineTemplateSerializer.
            21 -> return ArrayListSerializer(ImagineTemplateSerializer)
            // The descriptor takes its serial name from the given string, not from AgeStatus's own
            // class name.
            22 -> return createSimpleEnumSerializer(
                "ai.x.grok.ageverification.AgeVerificationStatus",
                AgeStatus.values()
            )
            // Polymorphic serializer with no annotations; encoding or decoding a FeedMode only
            // works for subclasses registered in the serializers module in use.
            23 -> return PolymorphicSerializer(FeedMode::class, arrayOf())
            // Returns a new TasksPageStore built with 0 and the ACTIVE page, not a serializer.
            24 -> return TasksPageStore(0, TasksPage.ACTIVE)
            25 -> return createSimpleEnumSerializer(
                "ai.x.grok.tasks.tasks.GrokTasksComponent.TasksPage",
                TasksPage.values()
            )
            26 -> return p0_2()
            // The single registration must run on the builder before build(), which is why it sits
            // inside also; the built registry maps AgeStatusKClass to a ContextualHandler.
            27 -> return RegistryBuilder(0)
                .also { it.register(AgeStatusKClass::class, ContextualHandler(11)) }
                .build()
            28 -> return SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskRecurrence",
                GrokTaskRecurrence::class,
                arrayOf(
                    DailyRecurrence::class, MonthlyRecurrence::class,
                    WeeklyRecurrence::class, IntervalRecurrence::class,
                    YearlyRecurrence::class
                ),
                arrayOf(
                    DailyRecurrenceSerializer, MonthlyRecurrenceSerializer,
                    WeeklyRecurrenceSerializer, IntervalRecurrenceSerializer,
                    YearlyRecurrenceSerializer
                ),
                arrayOf()
            )
            else -> return ConfigBuilder()
        }
    }
}
