/*
 * Plugs into Retrofit as a converter factory. For each requested type, both directions look up a
 * strategy with ChatUiHelpers.serializerFor, using the module of converterConfig.format, and then
 * wrap it together with the settings. Response bodies get a
 * CommunityFilteredTimelineFieldSerializer, and request bodies get a CoroutineScopeHolder, which
 * also receives mediaType.
 */
package converter

import app.grok.ui.ChatUiHelpers
import app.isolate.CoroutineScopeHolder
import app.lists.BusinessProfileTeamTimelineCompanion
import app.misc.CommunityFilteredTimelineFieldSerializer
import app.network.settings.ConverterSettings
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class SerializationConverterFactory(
    private val mediaType: BusinessProfileTeamTimelineCompanion,
    private val converterConfig: ConverterSettings
) : Converter.Factory() {

    /**
     * The return type is non-null, so this factory never declines a response type and a later
     * factory is not reached for it.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        val deserializationStrategy = ChatUiHelpers.serializerFor(
            converterConfig.format.module,
            type
        )

        return CommunityFilteredTimelineFieldSerializer(
            deserializationStrategy,
            converterConfig
        )
    }

    /**
     * Both annotation arrays are ignored, so only the type decides the strategy.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>?,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val serializationStrategy = ChatUiHelpers.serializerFor(
            converterConfig.format.module,
            type
        )

        return CoroutineScopeHolder(mediaType, serializationStrategy, converterConfig)
    }
}
