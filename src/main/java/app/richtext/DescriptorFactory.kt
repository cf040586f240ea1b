/*
 * Returns a value chosen by the index fixed at construction, covering small constants, a default
 * style, a new ContentHolder, and serializers or descriptors for sealed hierarchies, enums and
 * singleton objects. Indices 6 through 13 share one branch, and every index not listed, including
 * negatives and anything above 28, falls to the else branch. Indices 16 to 18 build descriptors
 * with no type parameters and hand their element setup to MappingFunction 4, 5 and 6. Branches
 * that call a constructor build a new object on every invoke, so callers that need one shared
 * serializer must keep the result themselves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.richtext

import ai.x.grok.chat.GrokChatComponent.ErrorAction
import com.google.android.gms.internal.measurement.l2_2
import app.settings.list.SharedLinksDataSerializer
import app.settings.list.SharedLinksItemSerializer
import com.x.grok.history.settings.sharedlinks.SharedLinksState
import dev.snipme.highlights.model.CodeHighlight
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import ai.x.navigation.LoginRedirectSource

/**
 * The index is read on every invoke, so one instance always returns the same kind of value.
 */
class DescriptorFactory(
    @JvmField val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (index) {
            0 -> 0
            1 -> m4.n0_2.d
            2 -> RichTextStyle.Default
            3 -> ContentHolder()
            4 -> p3.A_2.s(false)
            // The subclass array and the serializer array are paired by position, so both must
            // list the same number of entries in the same order. The last argument is an empty
            // annotation array.
            5 ->
                SealedClassSerializer(
                    "dev.snipme.highlights.model.CodeHighlight",
                    CodeHighlight::class,
                    arrayOf(re.c_2::class, re.k_2::class),
                    arrayOf(re.a_2.a, re.i_2.a),
                    emptyArray(),
                )
            // All eight indices return the same expression, so callers may use any of them for
            // this value.
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            -> wg.K(re.l_2.a)
            // The date-based serializer knows two subclasses, and index 15 adds a third for the
            // full DateTimeUnit hierarchy. The positions of classes and serializers must stay
            // aligned when either list is edited.
            14 ->
                SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit.DateBased",
                    DateTimeUnit.DateBased::class,
                    arrayOf(lg.e_2::class, lg.g_2::class),
                    arrayOf(rg.c_2.a, rg.h_2.a),
                )
            15 ->
                SealedClassSerializer(
                    "kotlinx.datetime.DateTimeUnit",
                    DateTimeUnit::class,
                    arrayOf(lg.e_2::class, lg.g_2::class, lg.i_2::class),
                    arrayOf(rg.c_2.a, rg.h_2.a, rg.i_2.a),
                )
            // The descriptor for each unit kind gets its elements from the MappingFunction with
            // the matching index: 4 adds "days", 5 adds "months" and 6 adds "nanoseconds".
            16 -> l2_2.g("kotlinx.datetime.DayBased", arrayOf<SerialDescriptor>(), MappingFunction(4))
            17 -> l2_2.g("kotlinx.datetime.MonthBased", arrayOf<SerialDescriptor>(), MappingFunction(5))
            18 -> l2_2.g("kotlinx.datetime.TimeBased", arrayOf<SerialDescriptor>(), MappingFunction(6))
            // values() supplies the ErrorAction constants in declaration order, so reordering that
            // enum changes the order passed here.
            19 -> wg.a0_2.b("ai.x.grok.chat.GrokChatComponent.ErrorAction", ErrorAction.values())
            20 -> LoginRedirectSource.Companion.serializer()
            21 -> p3.A_2.s(false)
            22 -> p3.A_2.s(false)
            23 -> false
            // Data uses its own serializer, while Error and Loading get object serializers with
            // the same serial names as indices 26 and 27. Each call still creates new instances.
            24 ->
                SealedClassSerializer(
                    "com.x.grok.history.settings.sharedlinks.SharedLinksState",
                    SharedLinksState::class,
                    arrayOf(
                        SharedLinksState.Data::class,
                        SharedLinksState.Error::class,
                        SharedLinksState.Loading::class,
                    ),
                    arrayOf(
                        SharedLinksDataSerializer,
                        ObjectSerializer(
                            "com.x.grok.history.settings.sharedlinks.SharedLinksState.Error",
                            SharedLinksState.Error,
                            emptyArray(),
                        ),
                        ObjectSerializer(
                            "com.x.grok.history.settings.sharedlinks.SharedLinksState.Loading",
                            SharedLinksState.Loading,
                            emptyArray(),
                        ),
                    ),
                    emptyArray(),
                )
            // Index 25 wraps the shared-links item serializer, and no other branch reuses that
            // serializer.
            25 -> wg.e_2(SharedLinksItemSerializer)
            26 ->
                ObjectSerializer(
                    "com.x.grok.history.settings.sharedlinks.SharedLinksState.Error",
                    SharedLinksState.Error,
                    emptyArray(),
                )
            // Index 27 builds the same Loading object serializer that index 24 embeds, but as a
            // separate object.
            27 ->
                ObjectSerializer(
                    "com.x.grok.history.settings.sharedlinks.SharedLinksState.Loading",
                    SharedLinksState.Loading,
                    emptyArray(),
                )
            // Index 28 passes ArticleListSeedType constants in declaration order, while the else
            // branch returns that type's companion serializer.
            28 -> wg.a0_2.b("gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType", ArticleListSeedType.values())
            else -> ArticleListSeedType.Companion.serializer()
        }
}
