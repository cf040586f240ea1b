/*
 * Maps an integer index, fixed at construction, to one value, so an instance can be passed
 * wherever a no-argument function returning Any? is expected. Every invoke call builds its result
 * afresh, and nothing is cached. Many indices combine serial names, classes and KSerializer
 * arguments for media, survey, search-suggestion and realtime websocket models. Indices 1 and 2
 * pass fixed lists of Coil service loader targets through l_2 to V8.h_2.M, and a few indices
 * return plain values.
 */
package compose.trace

import Nf.l_2
import app.chat.search.BingSearchSuggestionGroupSerializer
import app.chat.search.BingSearchSuggestionSerializer
import app.grok.realtime.ContentType
import app.grok.realtime.EventType
import app.grok.realtime.ItemType
import app.models.DailyRecurrenceCompanion
import app.models.MediaContent
import app.models.MediaContentGif
import app.models.MediaContentGifSerializer
import app.models.MediaContentImage
import app.models.MediaContentImageSerializer
import app.models.MediaContentVideo
import app.models.MediaContentVideoSerializer
import app.models.PersistentListSerializer
import app.models.TaggedUserSerializer
import app.survey.model.ChatSurveyElement
import app.survey.model.GrokSurveyElementThumbsSerializer
import app.survey.model.GrokSurveyValueSerializer
import app.survey.model.GrokThumbsValueSerializer
import app.survey.model.InputType
import app.survey.model.Likert
import app.survey.model.LikertSerializer
import app.survey.model.TextBox
import app.survey.model.TextBoxSerializer
import app.survey.model.ThumbType
import app.survey.model.Thumbs
import coil3.gif.internal.GifDecoderServiceLoaderTarget
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.video.internal.MediaDataSourceFetcherServiceLoaderTarget
import coil3.video.internal.VideoFrameDecoderServiceLoaderTarget
import java.util.ServiceConfigurationError
import kotlinx.serialization.KSerializer
import models.media.CopyrightViolation
import models.media.CopyrightViolationSerializer
import models.media.MediaUnavailabilityReason
import models.media.MediaUnavailabilityReason.Deleted
import models.media.MediaUnavailabilityReason.Dmcaed
import models.media.MediaUnavailabilityReason.Geoblocked
import qf.q_2
import wg.X_2
import wg.a0_2
import wg.m0_2

/**
 * Returns the serializer or value picked by [index] each time it is invoked.
 */
public class SerializerProvider(
    public val index: Int,
) : () -> Any? {
    /**
     * No index is rejected: 29 and above, and any negative index, fall through to the ItemType
     * branch, while 0 and 26 both give null.
     */
    override fun invoke(): Any? = when (index) {
        0 -> null

        // The service loader targets are listed directly instead of being discovered at runtime.
        1 -> {
            // Only building the targets and the iterator is inside try. Any Throwable there
            // becomes a ServiceConfigurationError with the same message and the original as cause,
            // the error type java.util.ServiceLoader raises for a broken provider. Failures in the
            // later l_2 and V8.h_2.M calls pass through unwrapped.
            val iterator = try {
                listOf<B8.d_2>(
                    MediaDataSourceFetcherServiceLoaderTarget(),
                    OkHttpNetworkFetcherServiceLoaderTarget(),
                ).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            V8.h_2.M(l_2.V(l_2.P(iterator)))
        }

        2 -> {
            // Same shape and error wrapping as index 1, but for the two decoder targets, typed as
            // B8.c_2.
            val iterator = try {
                listOf<B8.c_2>(
                    GifDecoderServiceLoaderTarget(),
                    VideoFrameDecoderServiceLoaderTarget(),
                ).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            V8.h_2.M(l_2.V(l_2.P(iterator)))
        }

        // The subclass array and the serializer array are written in the same order (Gif, Image,
        // Video), so keep them aligned when adding a subclass. The apply block then sets b on the
        // built object from an empty annotation array.
        3 -> sg.e_2(
            "com.x.models.MediaContent",
            MediaContent::class,
            arrayOf(
                MediaContentGif::class,
                MediaContentImage::class,
                MediaContentVideo::class,
            ),
            arrayOf<KSerializer<*>>(
                MediaContentGifSerializer,
                MediaContentImageSerializer,
                MediaContentVideoSerializer,
            ),
        ).apply { b = q_2.r0(emptyArray<Annotation>()) }

        // Indices 4 and 7 give the same thing, a new PersistentListSerializer per call, and so do
        // 5, 6 and 8 with wg.e_2(TaggedUserSerializer).
        4 -> PersistentListSerializer()
        5 -> wg.e_2(TaggedUserSerializer)
        6 -> wg.e_2(TaggedUserSerializer)
        7 -> PersistentListSerializer()
        8 -> wg.e_2(TaggedUserSerializer)
        // Likert, TextBox and Thumbs line up position by position with their serializers, where
        // Thumbs pairs with GrokSurveyElementThumbsSerializer.
        9 -> wg.e_2(
            sg.e_2(
                "ai.x.grok.chat.model.GrokSurveyElement",
                ChatSurveyElement::class,
                arrayOf(
                    Likert::class,
                    TextBox::class,
                    Thumbs::class,
                ),
                arrayOf<KSerializer<*>>(
                    LikertSerializer,
                    TextBoxSerializer,
                    GrokSurveyElementThumbsSerializer,
                ),
            ).apply { b = q_2.r0(emptyArray<Annotation>()) },
        )

        10 -> wg.e_2(m0_2.a)
        11 -> wg.e_2(GrokSurveyValueSerializer)
        // Indices 12 and 14 both start from InputType. Index 12 uses its companion serializer(),
        // and 14 passes all entries under another serial name to a0_2.b. Indices 15 and 16 do the
        // same for ThumbType.
        12 -> InputType.serializer()
        13 -> wg.e_2(GrokThumbsValueSerializer)
        14 -> a0_2.b(
            "ai.x.grok.chat.model.GrokTextBoxSize",
            InputType.values(),
        )

        15 -> ThumbType.serializer()
        16 -> a0_2.b(
            "ai.x.grok.chat.model.SurveyThumbsType",
            ThumbType.values(),
        )

        17 -> MediaUnavailabilityReason.serializer()
        18 -> sg.e_2(
            "com.x.models.media.MediaUnavailabilityReason",
            MediaUnavailabilityReason::class,
            arrayOf(
                CopyrightViolation::class,
                Deleted::class,
                Dmcaed::class,
                Geoblocked::class,
            ),
            arrayOf<KSerializer<*>>(
                CopyrightViolationSerializer,
                X_2(
                    "com.x.models.media.MediaUnavailabilityReason.Deleted",
                    Deleted,
                    emptyArray<Annotation>(),
                ),
                X_2(
                    "com.x.models.media.MediaUnavailabilityReason.Dmcaed",
                    Dmcaed,
                    emptyArray<Annotation>(),
                ),
                X_2(
                    "com.x.models.media.MediaUnavailabilityReason.Geoblocked",
                    Geoblocked,
                    emptyArray<Annotation>(),
                ),
            ),
        ).apply { b = q_2.r0(emptyArray<Annotation>()) }

        // Indices 19 to 21 repeat the X_2 calls inside index 18, qualified-name strings included,
        // so renaming one of these objects means editing both places.
        19 -> X_2(
            "com.x.models.media.MediaUnavailabilityReason.Deleted",
            Deleted,
            emptyArray<Annotation>(),
        )

        20 -> X_2(
            "com.x.models.media.MediaUnavailabilityReason.Dmcaed",
            Dmcaed,
            emptyArray<Annotation>(),
        )

        21 -> X_2(
            "com.x.models.media.MediaUnavailabilityReason.Geoblocked",
            Geoblocked,
            emptyArray<Annotation>(),
        )

        22 -> wg.e_2(BingSearchSuggestionSerializer)
        23 -> wg.e_2(BingSearchSuggestionGroupSerializer)
        // Indices 24 and 25 return the plain values Unit and true.
        24 -> Unit
        25 -> true
        26 -> null
        // Six wire names and six null annotation slots are passed beside ContentType.values(),
        // which Kotlin returns in declaration order. When entries change, keep all three lengths
        // in step.
        27 -> a0_2.a(
            "ai.x.grok.image.websocket.model.RealtimeContent.InputType",
            ContentType.values(),
            arrayOf(
                "input_audio",
                "input_video",
                "input_text",
                "input_scroll",
                "update_session",
                "reset",
            ),
            arrayOfNulls<Array<Annotation>>(
                size = 6,
            ),
        )

        // Twenty-seven event names sit beside a 27-slot null array and EventType.values(), so
        // adding or removing an event changes all three.
        28 -> a0_2.a(
            "ai.x.grok.image.websocket.model.RealtimeEvent.EventType",
            EventType.values(),
            arrayOf(
                "conversation.item.create",
                "response.create",
                "session.update",
                "session.updated",
                "input_audio_buffer.append",
                "input_audio_buffer.committed",
                "input_audio_buffer.speech_started",
                "input_audio_buffer.speech_stopped",
                "input_image.update",
                "conversation.created",
                "conversation.item.input_audio_transcription.completed",
                "response.created",
                "response.content_part.added",
                "response.output_item.added",
                "response.text.delta",
                "response.text.done",
                "response.audio_transcript.delta",
                "response.audio_transcript.done",
                "response.audio.delta",
                "response.search.result",
                "response.grok.output",
                "response.audio.delta.playback_completed",
                "response.audio.done",
                "response.done",
                "response.server_error",
                "ping",
                "error",
            ),
            arrayOfNulls<Array<Annotation>>(
                size = 27,
            ),
        )

        else -> a0_2.a(
            "ai.x.grok.image.websocket.model.RealtimeItem.ItemType",
            ItemType.values(),
            arrayOf(
                "conversation",
            ),
            arrayOfNulls<Array<Annotation>>(
                size = 1,
            ),
        )
    }
}
